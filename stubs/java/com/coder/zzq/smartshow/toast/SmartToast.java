// Stand-in for SmartShow (com.coder.zzq.smartshow, zhiqiang-series smart-show), which no registry
// serves: short toasts through android.widget.Toast; a new toast replaces the one still showing.
package com.coder.zzq.smartshow.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

public final class SmartToast {

    private static Toast sToast;

    private SmartToast() {
    }

    /** Shows the message in the middle of the screen; posted to the main thread when called off it. */
    public static void showInCenter(final CharSequence msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showInCenter(msg);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(SmartShow.getContext(), msg, Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
