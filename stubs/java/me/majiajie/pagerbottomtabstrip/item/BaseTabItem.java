// Stand-in for PagerBottomTabStrip 2.4.0 (tyzlmjj, me.majiajie.pagerbottomtabstrip), whose androidX build
// is not served by a registry reached here: one item of the bottom bar. The bar checks and unchecks it;
// messages show as a number or a dot.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the item as selected or not. */
    public abstract void setChecked(boolean checked);

    /** Shows a message count; 0 or less hides it. */
    public abstract void setMessageNumber(int number);

    /** Shows or hides a message dot without a number. */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
