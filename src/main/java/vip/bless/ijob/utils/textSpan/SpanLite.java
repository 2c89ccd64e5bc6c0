/*
 * Collects styled pieces into one SpannableStringBuilder in the order they are appended, then sets
 * the joined result on the TextView when active is called.
 */
package vip.bless.ijob.utils.textSpan;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Joins styled pieces and puts them on a TextView: SpanLite.with(tv).append(...).append(...).active()
 */
public class SpanLite {

    private final TextView textView;

    /**
     * Keeps growing across calls; calling active again shows everything appended so far, not just
     * the newest pieces.
     */
    private final SpannableStringBuilder content = new SpannableStringBuilder();

    private SpanLite(TextView textView) {
        this.textView = textView;
    }

    public static SpanLite with(TextView textView) {
        return new SpanLite(textView);
    }

    public SpanLite append(SpannableStringBuilder text) {
        content.append(text);
        return this;
    }

    /**
     * Nothing is shown on the TextView until this is called.
     */
    public void active() {
        textView.setText(content);
    }
}
