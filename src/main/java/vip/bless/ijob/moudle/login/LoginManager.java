package vip.bless.ijob.moudle.login;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.login.api.QuickLoginApi;
import vip.bless.ijob.moudle.login.bean.UserBean;
import vip.bless.ijob.utils.ToastUtils;

/**
 * One-click sign-in: the carrier SDK (JVerification) signs the phone in and hands back a login
 * token, /user/jglogin turns it into our user. The user is stored and its token becomes the token
 * header of later requests, and the screen that asked for login is reached through the runnable
 * its caller hands in. A failed or cancelled sign-in only shows a toast.
 */
public class LoginManager {

    private AppCompatActivity activity;

    public LoginManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void startLoginAuth() {
        startLoginAuth(null);
    }

    /**
     * Called on the UI thread. afterLogin (may be null) runs once the user is stored.
     */
    public void startLoginAuth(final Runnable afterLogin) {
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(activity.getApplicationContext());
        }
        // Without mobile data the carrier can't identify the number.
        if (!JVerificationInterface.checkVerifyEnable(activity)) {
            ToastUtils.show("当前网络环境不支持一键登录");
            return;
        }
        JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                Log.i("一键登录", code + " " + operator);
                // The SDK may answer off the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 6000: content is the login token; any other code: content is the reason.
                        if (code == 6000) {
                            quickLogin(content, afterLogin);
                        } else {
                            ToastUtils.show(content);
                        }
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.i("一键登录页", cmd + " " + msg);
            }
        });
    }

    /**
     * 用极光token换取用户信息
     */
    private void quickLogin(String loginToken, final Runnable afterLogin) {
        EasyHttp.post(activity)
                .api(new QuickLoginApi().setLoginToken(loginToken))
                .request(new HttpCallback<HttpData<UserBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<UserBean> result) {
                        UserBean userBean = result.getData();
                        UserManager.getInstance().saveUserInfo(userBean);
                        // The header was read once at start, so it is replaced here.
                        EasyConfig.getInstance().addHeader("token", userBean.getToken());
                        ToastUtils.show("登录成功");
                        if (afterLogin != null) {
                            afterLogin.run();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
