package vip.bless.ijob.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * One-click sign-in: sends the carrier SDK's login token as loginToken; the server answers with
 * the user and its own token.
 */
public final class QuickLoginApi implements IRequestApi {

    private String loginToken;

    public QuickLoginApi setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/jglogin";
    }
}
