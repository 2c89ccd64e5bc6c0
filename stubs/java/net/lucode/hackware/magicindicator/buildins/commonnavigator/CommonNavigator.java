// Stand-in for MagicIndicator 1.7.0 (hackware1993, net.lucode.hackware.magicindicator), which is served
// only from JitPack, not from a registry reached here: a row of title views from a CommonNavigatorAdapter,
// with the adapter's indicator drawn behind them. In adjust mode the titles share the width equally;
// otherwise they keep their own width and the row scrolls sideways to show the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its row of titles and indicator in code on every init and keeps the last selection and
 * scroll state to re-apply after a rebuild or layout. Unlike MagicIndicator's CommonNavigator,
 * this stub has no skim-over, scroll-pivot, indicator-on-top or reselect-when-layout settings.
 * After a layout it only hands the indicator the new positions and the stored scroll, so titles
 * are not selected again and the row does not scroll again.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;

    /** Selected title, -1 for none. */
    private int mSelectedIndex = 0;
    /** Last scroll state reported, re-applied after a rebuild or layout. */
    private int mScrollPosition = 0;
    private float mScrollOffset = 0f;
    private float mLastScrollSum = 0f;

    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    /** Builds the row again from the adapter and puts the last selection and scroll back on it. */
    private void init() {
        removeAllViews();
        mScrollView = null;
        mTitleContainer = null;
        mIndicator = null;
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout row = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        row.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (titleView instanceof View) {
                // In adjust mode every title gets weight 1. In MagicIndicator the weight comes
                // from the adapter's getTitleWeight for each title, and this stub's adapter has no
                // such method.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        dispatchSelection();
        dispatchTitleScroll(mScrollPosition, mScrollOffset, true);
    }

    private int titleCount() {
        return mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
    }

    private IPagerTitleView titleAt(int index) {
        View child = mTitleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    private void dispatchSelection() {
        int total = titleCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == mSelectedIndex) {
                title.onSelected(i, total);
            } else {
                title.onDeselected(i, total);
            }
        }
    }

    /**
     * The title at position leaves by the offset and the next one enters by it; every other title is
     * fully left.
     */
    private void dispatchTitleScroll(int position, float offset, boolean leftToRight) {
        int total = titleCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onLeave(i, total, offset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, total, offset, leftToRight);
            } else {
                title.onLeave(i, total, 1f, leftToRight);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastScrollSum;
        mLastScrollSum = sum;
        if (mTitleContainer == null) {
            return;
        }
        dispatchTitleScroll(position, positionOffset, leftToRight);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        if (position < 0) {
            // Nothing selected: no title may stay highlighted by an earlier scroll.
            mScrollPosition = -1;
            mScrollOffset = 0f;
        }
        if (mTitleContainer == null) {
            return;
        }
        dispatchSelection();
        if (position < 0) {
            dispatchTitleScroll(-1, 0f, true);
            if (mIndicator != null) {
                mIndicator.onPageScrolled(-1, 0f, 0);
            }
        }
        if (mScrollView != null && position >= 0 && position < titleCount()) {
            View selected = mTitleContainer.getChildAt(position);
            int target = selected.getLeft() + selected.getWidth() / 2 - mScrollView.getWidth() / 2;
            mScrollView.smoothScrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) v;
                data.mContentLeft = v.getLeft() + measurable.getContentLeft();
                data.mContentTop = v.getTop() + measurable.getContentTop();
                data.mContentRight = v.getLeft() + measurable.getContentRight();
                data.mContentBottom = v.getTop() + measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            mIndicator.onPageScrolled(mScrollPosition, mScrollOffset, 0);
        }
    }
}
