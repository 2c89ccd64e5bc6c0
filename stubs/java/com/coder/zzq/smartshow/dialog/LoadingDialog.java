// Stand-in for SmartShow (com.coder.zzq.smartshow, zhiqiang-series smart-show), which no registry
// serves: a loading dialog, a plain android Dialog holding a ProgressBar and, with withMsg(true), the
// text 加载中.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {

    private boolean mLarge;
    private boolean mWithMsg = true;
    private Dialog mDialog;

    /** Uses the large spinner. */
    public LoadingDialog large() {
        mLarge = true;
        return this;
    }

    /** Whether the text is shown under the spinner. */
    public LoadingDialog withMsg(boolean withMsg) {
        mWithMsg = withMsg;
        return this;
    }

    /** Shows the dialog over the activity; false when the activity is gone or finishing. */
    public boolean showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            mDialog = createDialog(activity);
        }
        mDialog.show();
        return true;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog(Activity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 20);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(activity, null,
                mLarge ? android.R.attr.progressBarStyleLarge : android.R.attr.progressBarStyle));
        if (mWithMsg) {
            TextView message = new TextView(activity);
            message.setText("加载中");
            message.setTextColor(Color.WHITE);
            message.setPadding(0, padding / 2, 0, 0);
            box.addView(message);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
