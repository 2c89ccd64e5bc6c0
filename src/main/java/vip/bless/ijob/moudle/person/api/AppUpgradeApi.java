package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Parameterless request for the latest version; the installed version code is compared on the
 * client.
 */
public final class AppUpgradeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/update";
    }
}
