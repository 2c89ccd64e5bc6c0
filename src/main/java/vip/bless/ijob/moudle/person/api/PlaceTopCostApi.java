package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Top placement plans for one kind of post: type 1 hiring post, 2 worker's post.
 */
public final class PlaceTopCostApi implements IRequestApi {

    private int type;

    public PlaceTopCostApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getTopList";
    }
}
