package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Removes the bound Alipay account.
 */
public final class AliUnbindApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/user/unbindAliPay";
    }
}
