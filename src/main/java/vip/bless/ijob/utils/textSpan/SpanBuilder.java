/*
 * A small fluent builder for one piece of text. It records an optional colour and, in build,
 * returns a SpannableStringBuilder whose whole length carries that colour.
 */
package vip.bless.ijob.utils.textSpan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * One piece of styled text: SpanBuilder.Builder("text").drawTextColor(color).build()
 */
public class SpanBuilder {

    private final String text;

    /**
     * Boxed so that null can mean no colour was set; in that case build returns the plain text
     * with no span.
     */
    private Integer textColor;

    private SpanBuilder(String text) {
        this.text = text;
    }

    public static SpanBuilder Builder(String text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder drawTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (textColor != null) {
            // The span covers the whole text. EXCLUSIVE_EXCLUSIVE means text later inserted at
            // either end does not take the colour.
            builder.setSpan(new ForegroundColorSpan(textColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
