/*
 * Builds the paged request for the withdrawal history. The caller sets page and pageSize through
 * the chained setters, and both fields go out as request parameters to the path getApi returns.
 */
package vip.bless.ijob.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * The user's withdrawal requests, newest first, one page at a time.
 */
public final class TixianHistoryApi implements IRequestApi {

    private int page;

    /**
     * The server reads this value under the key pagesize, so the camel-case field is renamed on
     * the wire.
     */
    @HttpRename("pagesize")
    private int pageSize;

    public TixianHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public TixianHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/getMyWithDrawalList";
    }
}
