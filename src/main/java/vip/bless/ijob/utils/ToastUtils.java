package vip.bless.ijob.utils;

import android.widget.Toast;

import vip.bless.ijob.base.BaseApplication;

/**
 * Short toast on the application context, so it can be used from dialogs and callbacks.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(BaseApplication.sInstance, text, Toast.LENGTH_SHORT).show();
    }
}
