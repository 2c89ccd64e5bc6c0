/*
 * Base activity with shared setup for every screen. onCreate sets pan-style keyboard handling,
 * injects ARouter route fields and registers with EventBus unless isRegisteredEventBus is
 * overridden to return false. Each setContentView overload binds ButterKnife views and then
 * applies the white, dark-icon status bar, so bindings exist only after a subclass sets its
 * content. It also acts as an OnHttpListener for requests and shows failure messages as toasts. It
 * handles the session-expiry EventBus event by offering a re-login dialog. In onDestroy it
 * unregisters from EventBus and cancels network work through NetWorkUtils, keyed by this activity.
 */
package vip.bless.ijob.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.launcher.ARouter;
import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.model.Response;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.bless.ijob.R;
import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.moudle.login.LoginManager;
import vip.bless.ijob.network.NetWorkUtils;
import vip.bless.ijob.utils.EventBusUtils;
import vip.bless.ijob.utils.KeyboardUtils;

public class BaseActivity extends AppCompatActivity implements OnHttpListener {

    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 键盘弹出时平移窗口内容，避免输入框被遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Fills the @Autowired fields of the concrete subclass from the launching intent, so those
        // fields are ready once super.onCreate returns.
        ARouter.getInstance().inject(this);

        // Defaults to true (see isRegisteredEventBus); a subclass that returns false never joins
        // the bus.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views it looks up only exist
        // after the layout is attached.
        ButterKnife.bind(this);
        configurationStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
        configurationStatusBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
        configurationStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration made in onCreate.
        EventBusUtils.unregister(this);

        // Passes this activity to NetWorkUtils so that work keyed by it is cancelled once the
        // screen is gone.
        NetWorkUtils.cancel(this);

    }

    @Optional
    @OnClick(R.id.ib_nav_back)
    void onBackClickView() {
        // 结束当前界面
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only ACTION_DOWN, so the keyboard check runs once per gesture; the event still
        // goes to super, so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);// 处理软键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    protected <T> void handleError(Response<T> response) {
        String errorMsg = response.getException().getMessage();
        // The message comes from the exception carried by the OkGo response, shown as a centered
        // toast.
        showToast(errorMsg);
    }

    protected void showToast(CharSequence msg) {
        SmartToast.showInCenter(msg);
    }


    protected void configurationStatusBar(){
        // Keyboard handling is turned off here, so the SOFT_INPUT_ADJUST_PAN mode from onCreate
        // keeps that job; fitsSystemWindows keeps content below the white status bar.
        ImmersionBar.with(this).keyboardEnable(false).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * Runs on the main thread because it shows a dialog; event codes other than 100002 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.getCode()){
            // 登录信息过期
            case 100002:
                final NormalTipDialog dialog = new NormalTipDialog()
                        .setTitleText("提示")
                        .setContentText("您的账号信息已过期，请重新登录")
                        .setConfirmText("立即登录");
                dialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object data) {
                        // Confirming starts login with this activity as context; cancelling leaves
                        // the dialog's default dismissal as the only effect.
                        LoginManager loginManager = new LoginManager(BaseActivity.this);
                        loginManager.startLoginAuth();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager());
                break;

        }
    }

    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {
        // A failure whose message is exactly the token-verification text gets no toast; every
        // other failure message is shown.
        if(!e.getMessage().equals("token验证失败")){
            ToastUtils.s(this, e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
