/*
 * A bottom-bar tab item built in code as three layered children: an icon that fills the item, a
 * pill with a count, and a small dot. The last two sit above the icon's centre and to its right.
 * The checked state picks the selected or default drawable. The count and the dot replace each
 * other, so showing one hides the other.
 */
package vip.bless.ijob.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab that shows only an icon (the publish tab), with a message count or dot at its top
 * right.
 */
public class OnlyIconItemView extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mMessages;
    private final View mDot;

    /**
     * Both may still be null when setChecked runs; the ImageView then simply shows nothing.
     */
    private Drawable mDefaultDrawable;
    private Drawable mSelectedDrawable;
    private boolean mChecked;

    public OnlyIconItemView(Context context) {
        super(context);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(4);
        mIcon.setPadding(padding, padding, padding, padding);
        // The icon fills the item, with 4 dp of padding, and CENTER_INSIDE only ever shrinks the
        // drawable to fit.
        addView(mIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mMessages = new TextView(context);
        mMessages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mMessages.setTextColor(Color.WHITE);
        mMessages.setGravity(Gravity.CENTER);
        mMessages.setMinWidth(dp(16));
        mMessages.setBackground(badge(GradientDrawable.RECTANGLE));
        mMessages.setVisibility(GONE);
        // Under CENTER_HORIZONTAL, FrameLayout adds leftMargin to the centred position. This moves
        // the badge's centre 18 dp right of the item's centre, putting it at the icon's upper
        // right.
        LayoutParams messagesLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        messagesLp.leftMargin = dp(18);
        addView(mMessages, messagesLp);

        mDot = new View(context);
        mDot.setBackground(badge(GradientDrawable.OVAL));
        mDot.setVisibility(GONE);
        LayoutParams dotLp = new LayoutParams(dp(8), dp(8), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The dot gets the same 18 dp shift plus 2 dp down from the top; it is smaller than the 16
        // dp count pill.
        dotLp.leftMargin = dp(18);
        dotLp.topMargin = dp(2);
        addView(mDot, dotLp);
    }

    public void setDefaultDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        // Re-applies the current checked state, so a drawable set after setChecked still shows
        // right away.
        setChecked(mChecked);
    }

    public void setSelectedDrawable(Drawable drawable) {
        mSelectedDrawable = drawable;
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageDrawable(checked ? mSelectedDrawable : mDefaultDrawable);
    }

    @Override
    public void setMessageNumber(int number) {
        // A positive count hides the dot. Zero or less hides only the count and leaves the dot's
        // visibility as it was.
        if (number > 0) {
            mDot.setVisibility(GONE);
            mMessages.setVisibility(VISIBLE);
            // Counts above 99 are capped in the text: 100 shows as "99+", while 42 shows as "42".
            mMessages.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            mMessages.setVisibility(GONE);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // Showing the dot hides the count. Passing false hides only the dot and leaves the count
        // alone.
        if (hasMessage) {
            mMessages.setVisibility(GONE);
        }
        mDot.setVisibility(hasMessage ? VISIBLE : GONE);
    }

    /**
     * The item has no text; its content description stands for it.
     */
    @Override
    public String getTitle() {
        CharSequence description = getContentDescription();
        // If no content description is set, the title is the empty string rather than null.
        return description != null ? description.toString() : "";
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding to the nearest pixel: at density 2.75, 18 dp gives
        // 49.5 plus 0.5, which is 50 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable badge(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(0xFFF44336);
        // Only the pill gets rounded corners. With a radius of 8 dp and a height of 16 dp its ends
        // become full semicircles, and the oval shape draws the dot as a circle.
        if (shape == GradientDrawable.RECTANGLE) {
            drawable.setCornerRadius(dp(8));
        }
        return drawable;
    }
}
