package vip.bless.ijob.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.moudle.person.bean.VersionUpgradeBea;
import vip.bless.ijob.utils.DensityUtils;

/**
 * Offers a newer version: shows its version and content; confirm opens the download page in the
 * browser, cancel just closes. Both report through the dialog callback.
 */
public class AppUpdateDialog extends BaseFragmentDialog {

    TextView titleTv;
    TextView contentTv;

    private VersionUpgradeBea versionBean;

    /**
     * The bean travels in the arguments under "params", as in JoinWeChatDialog, so it survives
     * recreation of the dialog.
     */
    public static AppUpdateDialog newInstance(VersionUpgradeBea bean) {
        AppUpdateDialog dialog = new AppUpdateDialog();
        Bundle extra = new Bundle();
        extra.putSerializable("params", bean);
        dialog.setArguments(extra);
        return dialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(), 300));
        setOutCancel(false);
        titleTv = view.findViewById(R.id.tv_title);
        contentTv = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickCancel();
                }
            }
        });
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download itself is left to the browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getUrl())));
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickConfirm(versionBean);
                }
            }
        });
    }

    @Override
    protected void initData(Context context) {
        versionBean = (VersionUpgradeBea) getArguments().getSerializable("params");
        if (versionBean == null) {
            dismiss();
            return;
        }
        titleTv.setText("发现新版本 " + versionBean.getName());
        contentTv.setText(versionBean.getContent());
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_app_update;
    }
}
