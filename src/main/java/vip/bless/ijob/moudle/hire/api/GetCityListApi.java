/*
 * Request with no parameters whose only content is the area-list endpoint path.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class GetCityListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getAreaList";
    }
}
