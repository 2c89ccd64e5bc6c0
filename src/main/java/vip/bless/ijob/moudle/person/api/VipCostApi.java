package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Parameterless request; every call asks for the same list of VIP plans.
 */
public final class VipCostApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getVipList";
    }
}
