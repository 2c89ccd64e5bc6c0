/*
 * Reacts to the outcome of ARouter navigations started from one activity. When a route with extra
 * 101 is interrupted, it opens the login flow and gives it a runnable that rebuilds the same path
 * with the original extras and navigates again, using this object as the callback. Any other
 * interrupted route is resent through the green channel, which skips interceptors. Found, lost and
 * arrival events are ignored.
 */
package vip.bless.ijob.IInterceptor;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import vip.bless.ijob.moudle.login.LoginManager;

public class LoginNavigationCallbackImpl implements NavigationCallback {
    AppCompatActivity activity;

    public LoginNavigationCallbackImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(final Postcard postcard) {
        Log.i("拦截", "跳转");
        // The 101 value matches the extra that LoaginInterceptor checks, so only routes stopped
        // for login reach the login flow.
        if (postcard.getExtra() == 101) {
            //执行拦截
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginManager loginManager = new LoginManager(activity);
                    // Once logged in, the route that asked for login is taken again.
                    loginManager.startLoginAuth(new Runnable() {
                        @Override
                        public void run() {
                            // Passing this callback again means that if the retried route is
                            // interrupted once more, the login prompt is shown again.
                            ARouter.getInstance().build(postcard.getPath()).with(postcard.getExtras())
                                    .navigation(activity, LoginNavigationCallbackImpl.this);
                        }
                    });
                }
            });
        } else {
            ARouter.getInstance().build(postcard.getPath()).greenChannel().navigation();
        }
    }

}
