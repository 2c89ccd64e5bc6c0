/*
 * Request with no parameters whose only content is the banner-list endpoint path.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class BannerApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getBannerList";
    }
}
