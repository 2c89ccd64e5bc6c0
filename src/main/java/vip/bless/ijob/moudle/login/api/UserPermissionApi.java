package vip.bless.ijob.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no parameters: the token header tells the server whose profile, quotas and permission
 * counters to send.
 */
public final class UserPermissionApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/user/getUserInfo";
    }
}
