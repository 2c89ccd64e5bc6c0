/*
 * Request with no parameters whose only content is the notice endpoint path.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class NoticeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getNotice";
    }
}
