package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Binds the Alipay account that withdrawals are paid to, with the account holder's real name.
 */
public final class AliBindApi implements IRequestApi {

    private String account;

    private String realname;

    public AliBindApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public AliBindApi setRealname(String realname) {
        this.realname = realname;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/bindAliPay";
    }
}
