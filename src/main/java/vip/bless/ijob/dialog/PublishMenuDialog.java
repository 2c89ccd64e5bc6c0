/*
 * Full-screen, undimmed publish menu with two choices laid over a container view. Tapping the
 * container dismisses the dialog and reports a cancel to the callback, if one is set. Either
 * choice dismisses the dialog and then routes through ARouter to one of two publish screens. A
 * LoginNavigationCallbackImpl built from the host activity is passed with that navigation.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;

public class PublishMenuDialog extends BaseFragmentDialog {

    @BindView(R.id.rl_zhaoggong)
    RelativeLayout zhaoGongRl;
    @BindView(R.id.rl_zhaoghuo)
    RelativeLayout zhaoHuoRl;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setmDimAmount(0f);

    }

    @Override
    protected void initData(Context context) {
        // The window is sized to the whole display, so the container covers the screen around the
        // two options.
        setmWidth(DensityUtils.getDisplayWidth(context));
        setmHeight(DensityUtils.getDisplayHeight(context));
    }

    @OnClick({R.id.container, R.id.rl_zhaoggong, R.id.rl_zhaoghuo})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.container:
                // The dialog is dismissed before the callback runs, so the cancel signal arrives
                // after the menu has closed.
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickCancel();
                }
                break;
            case R.id.rl_zhaoggong:
                dismiss();
                // The host activity must be an AppCompatActivity; any other host makes this cast
                // throw a ClassCastException.
                ARouter.getInstance().build("/person/activity/first").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
            case R.id.rl_zhaoghuo:
                dismiss();
                ARouter.getInstance().build("/person/activity/publish/looking").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_publish_menu;
    }
}
