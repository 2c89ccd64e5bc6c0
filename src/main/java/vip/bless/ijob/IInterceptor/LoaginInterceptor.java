/*
 * Gates ARouter navigation by login state: a route whose postcard extra equals 101 is interrupted
 * with an error when UserPermission reports no login, and any other route, or a logged-in user, is
 * allowed to continue.
 */
package vip.bless.ijob.IInterceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import vip.bless.ijob.base.manager.UserPermission;

/**
 * 拦截
 */
@Interceptor(priority = 1, name = "登录拦截")
public class LoaginInterceptor implements IInterceptor {
    //上下文
    Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        //拦截的类型
        if (postcard.getExtra() == 101) {
            //通过自身业务逻辑计算  是否拦截  onInterrupt   onContinue
            if (!UserPermission.getInstance().isLogin()) {
                callback.onInterrupt(new RuntimeException("账号未登录"));
                return;
            }
        }
        // Each path ends in exactly one of onContinue or onInterrupt, which is why the interrupt
        // branch returns before reaching this call.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
