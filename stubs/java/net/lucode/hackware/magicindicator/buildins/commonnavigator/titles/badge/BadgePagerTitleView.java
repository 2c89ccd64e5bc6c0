// Stand-in for MagicIndicator 1.7.0 (hackware1993, net.lucode.hackware.magicindicator), which is served
// only from JitPack, not from a registry reached here: wraps an inner title and lays a badge view over it, placed by
// the x and y BadgeRules from the inner title's text bounds. With auto-cancel on (the default) the
// badge goes away once its title is selected. Selection and scroll go on to the inner title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (mInnerPagerTitleView instanceof View) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            // Index 0 keeps the badge drawn on top.
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    /**
     * Any anchor is accepted here. MagicIndicator's setXBadgeRule throws IllegalArgumentException
     * for an anchor that is not an x position, and its setYBadgeRule does the same for one that is
     * not a y position.
     */
    public void setXBadgeRule(BadgeRule xBadgeRule) {
        mXBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        mYBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null) {
            return;
        }
        if (mXBadgeRule != null) {
            int x = anchorPosition(mXBadgeRule.getAnchor()) + mXBadgeRule.getOffset();
            mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        }
        if (mYBadgeRule != null) {
            int y = anchorPosition(mYBadgeRule.getAnchor()) + mYBadgeRule.getOffset();
            mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
        }
    }

    private int anchorPosition(BadgeAnchor anchor) {
        switch (anchor) {
            case CONTENT_RIGHT:
                return getContentRight();
            case CONTENT_TOP:
            default:
                return getContentTop();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    /** The inner title's text bounds when it can tell them, else the whole view. */
    @Override
    public int getContentLeft() {
        // In this stub the bounds are in this view's own coordinates, and the fallbacks are 0 and
        // the view's width or height. MagicIndicator adds getLeft() or getTop() to the inner
        // bounds, and otherwise falls back to getLeft(), getTop(), getRight() and getBottom().
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft() : 0;
    }

    @Override
    public int getContentTop() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop() : 0;
    }

    @Override
    public int getContentRight() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight() : getWidth();
    }

    @Override
    public int getContentBottom() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom() : getHeight();
    }
}
