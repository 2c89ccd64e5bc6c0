/*
 * Request with no parameters that names the /upgrade/getWechatGroup endpoint and has no fields to
 * send.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class GetWeChatInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/upgrade/getWechatGroup";
    }
}
