package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * type selects the collection tab: 1 hiring posts, 2 workers' posts.
 */
public final class CollectListApi implements IRequestApi {

    private int type;

    public CollectListApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getMyCollection";
    }
}
