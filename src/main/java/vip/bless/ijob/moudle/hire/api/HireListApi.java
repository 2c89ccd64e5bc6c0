/*
 * Builds a paged, filterable query for the recruit list. Callers chain setters for the skill
 * parent and child, keyword, coordinates, sort order, area code, page and page size. The object is
 * then sent to the path from getApi. Any int field that is never set stays 0, and any String field
 * that is never set stays null.
 */
package vip.bless.ijob.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class HireListApi implements IRequestApi {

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
     * Sent as pagesize; the last of three fields whose wire names differ from the Java names, with
     * skill_pid and skill_id above.
     */
    @HttpRename("pagesize")
    private int pageSize;

    public HireListApi setSkillPid(int skillPid) {
        this.skillPid = skillPid;
        return this;
    }

    public HireListApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }


    public HireListApi setOrder(String order) {
        this.order = order;
        return this;
    }

    public HireListApi setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public HireListApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public HireListApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public HireListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public HireListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public HireListApi setAreaCode(int areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/indexV2/getRecruitList";
    }
}
