/*
 * Hides the soft keyboard when a touch lands outside the focused text field. It does this by
 * comparing the touch point with the field's position and size in its window, and then asking the
 * input method service to close the keyboard for that field's window.
 */
package vip.bless.ijob.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 点击输入框以外的区域时收起软键盘
     *
     * @param ev          the ACTION_DOWN event
     * @param focusedView the view holding focus, may be null
     */
    public static void hideKeyboard(MotionEvent ev, View focusedView, Activity activity) {
        // Anything that is not an EditText returns early, null included, so the keyboard is left
        // as it is.
        if (!(focusedView instanceof EditText)) {
            return;
        }
        // The window coordinates give the field's top-left corner. The touch counts as inside only
        // when it is strictly between the edges, so a touch exactly on a border hides the
        // keyboard.
        int[] location = new int[2];
        focusedView.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        boolean inside = ev.getX() > left && ev.getX() < left + focusedView.getWidth()
                && ev.getY() > top && ev.getY() < top + focusedView.getHeight();
        if (!inside) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null; in that case nothing is hidden.
            if (manager != null) {
                manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
