package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Asks to withdraw money (yuan, as typed) from the invitation balance.
 */
public final class TixianApi implements IRequestApi {

    private String money;

    public TixianApi setMoney(String money) {
        this.money = money;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/applyWithDrawal";
    }
}
