package vip.bless.ijob.moudle.order.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * One page of one of the user's order lists. The list is chosen by its path (ApiServices
 * url_my_hire, url_my_check, url_my_looking or url_my_receive), which is not sent as a parameter.
 */
public final class OrderListApi implements IRequestApi {

    @HttpIgnore
    private String api;

    private int page;

    @HttpRename("pagesize")
    private int pageSize;

    public OrderListApi setApi(String api) {
        this.api = api;
        return this;
    }

    public OrderListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public OrderListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return api;
    }
}
