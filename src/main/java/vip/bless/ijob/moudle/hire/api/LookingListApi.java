/*
 * Builds a paged, filterable query for the work list. It has the same fields, setters and wire
 * names as HireListApi but targets /indexV2/getWorkList. Callers chain setters for skill, keyword,
 * coordinates, order, area code, page and page size before sending. Any int field that is never
 * set stays 0, and any String field that is never set stays null.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class LookingListApi implements IRequestApi {
    @HttpRename("skill_pid")
    private int skillPid;

    @HttpRename("skill_id")
    private int skillId;

    @HttpRename("keyword")
    private String keywords;

    private int page;

    /**
     * Coordinates and order are kept as strings and passed on exactly as the caller formats them.
     */
    private String lng;
    private String lat;
    private String order;

    private int areaCode;


    /**
     * Sent as pagesize; skill_pid, skill_id and keyword are renamed the same way.
     */
    @HttpRename("pagesize")
    private int pageSize;

    public LookingListApi setSkillPid(int skillPid) {
        this.skillPid = skillPid;
        return this;
    }

    public LookingListApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }


    public LookingListApi setOrder(String order) {
        this.order = order;
        return this;
    }

    public LookingListApi setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public LookingListApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public LookingListApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public LookingListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public LookingListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LookingListApi setAreaCode(int areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/indexV2/getWorkList";
    }
}
