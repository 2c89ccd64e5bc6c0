/*
 * Asks for city information by area code: setAdCode stores the code, which is sent under the
 * parameter name areaCode, and returns this for chaining.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class GetCityApi implements IRequestApi {

    @HttpRename("areaCode")
    private String adCode;

    public GetCityApi setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getCityInfo";
    }
}
