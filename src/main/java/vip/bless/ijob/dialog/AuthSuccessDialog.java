package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;

/**
 * Tells the user that the real-name auth was submitted and is being reviewed. It closes only
 * through its button, which reports to onClickConfirm.
 */
public class AuthSuccessDialog extends BaseFragmentDialog {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(), 300));
        setOutCancel(false);
    }

    /**
     * The texts are fixed in the layout; only the button needs wiring.
     */
    @Override
    protected void initData(Context context) {
        rootView.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickConfirm("");
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_auth_success;
    }
}
