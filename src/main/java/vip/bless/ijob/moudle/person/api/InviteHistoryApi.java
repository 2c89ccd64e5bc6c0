package vip.bless.ijob.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * The users who signed up with the user's invitation code, one page at a time.
 */
public final class InviteHistoryApi implements IRequestApi {

    private int page;

    @HttpRename("pagesize")
    private int pageSize;

    public InviteHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public InviteHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/getMyInvitedList";
    }
}
