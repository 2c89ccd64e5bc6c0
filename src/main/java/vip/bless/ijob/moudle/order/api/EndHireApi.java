package vip.bless.ijob.moudle.order.api;

import com.hjq.http.config.IRequestApi;

/**
 * Ends one of the user's own hiring posts; id is the post's id.
 */
public final class EndHireApi implements IRequestApi {

    private int id;

    public EndHireApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/CloseMyRecruit";
    }
}
