package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no parameters: the server cancels the account that the token header names.
 */
public final class AccountCancellationApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/user/cancellation";
    }
}
