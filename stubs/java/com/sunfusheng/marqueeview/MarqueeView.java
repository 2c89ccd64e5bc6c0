// Stand-in for MarqueeView 1.4.1 (sunfusheng, com.sunfusheng.marqueeview), which no registry reached here
// serves: a ViewFlipper that shows one line per item (a CharSequence, or an IMarqueeItem's message) and
// flips upwards to the next every few seconds while there is more than one.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 1000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** Shows these items from the first one on, replacing what was shown. */
    public void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        if (messages == null) {
            return;
        }
        for (T item : messages) {
            addView(createTextView(item));
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(T item) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        CharSequence text = null;
        if (item instanceof CharSequence) {
            text = (CharSequence) item;
        } else if (item instanceof IMarqueeItem) {
            text = ((IMarqueeItem) item).marqueeMessage();
        }
        textView.setText(text);
        return textView;
    }
}
