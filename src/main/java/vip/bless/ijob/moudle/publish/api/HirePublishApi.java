/*
 * Builds the request that publishes a hiring post. The caller chains the setters, each of which
 * returns this, and the fields become request parameters. @HttpRename gives the server's key
 * wherever it differs from the Java name. Fields that are never set keep their defaults: 0 for the
 * ints and null for the strings.
 */
package vip.bless.ijob.moudle.publish.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * A hiring post. The keys are those the post comes back with in the lists and the detail
 * (skill_pid, worker_num, wage_day, is_put_up, remark, ...); areaCode keeps its name as in
 * HireListApi.
 */
public final class HirePublishApi implements IRequestApi {

    /**
     * Goes out as skill_pid and is paired with skillId, which goes out as skill_id.
     */
    @HttpRename("skill_pid")
    private int pSkillId;

    @HttpRename("skill_id")
    private int skillId;

    /**
     * Sent as text under start_date. The caller decides the date format; nothing here checks it.
     */
    @HttpRename("start_date")
    private String startDate;

    /**
     * Sent as worker_num; the Java name is spelled as it stands.
     */
    @HttpRename("worker_num")
    private int workderNum;

    /**
     * Sent under its own name, duration.
     */
    private int duration;

    /**
     * Wage per day.
     */
    @HttpRename("wage_day")
    private int wage;

    /**
     * Sent as the plain key experience, an integer taken as given.
     */
    private int experience;

    /**
     * 1 with board and lodging, 0 without.
     */
    @HttpRename("is_put_up")
    private int accommodation;

    /**
     * The note goes out as remark.
     */
    @HttpRename("remark")
    private String note;

    /**
     * Coordinates and address are strings passed through unchanged; no range check is made here.
     */
    private String lat;
    private String lng;
    private String address;
    /**
     * Unlike the other fields, this one has no rename, so the key is exactly areaCode.
     */
    private String areaCode;

    public HirePublishApi setpSkillId(int pSkillId) {
        this.pSkillId = pSkillId;
        return this;
    }

    public HirePublishApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }

    public HirePublishApi setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public HirePublishApi setWorkderNum(int workderNum) {
        this.workderNum = workderNum;
        return this;
    }

    public HirePublishApi setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public HirePublishApi setWage(int wage) {
        this.wage = wage;
        return this;
    }

    public HirePublishApi setExperience(int experience) {
        this.experience = experience;
        return this;
    }

    public HirePublishApi setAccommodation(int accommodation) {
        this.accommodation = accommodation;
        return this;
    }

    public HirePublishApi setNote(String note) {
        this.note = note;
        return this;
    }

    public HirePublishApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public HirePublishApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public HirePublishApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public HirePublishApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    /**
     * The path of the endpoint that stores the post; its answer carries the new post's id.
     */
    @Override
    public String getApi() {
        return "/index/releaseRecruitInfo";
    }
}
