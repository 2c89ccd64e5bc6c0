/*
 * Builds the request that publishes a worker's post. The chained setters fill the fields, which go
 * out as request parameters. Renamed fields use the keys given in @HttpRename, and the rest use
 * their Java names. Values that are never set stay at 0 or null.
 */
package vip.bless.ijob.moudle.publish.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * A worker's post. Skill keys as in LookingListApi; the phone goes out as mobile and the note as
 * remark, the key the post comes back with.
 */
public final class LookingPublishApi implements IRequestApi {

    @HttpRename("skill_pid")
    private int pSkillId;

    @HttpRename("skill_id")
    private int skillId;

    /**
     * The worker's name, sent under the key name.
     */
    private String name;

    @HttpRename("mobile")
    private String phone;

    @HttpRename("remark")
    private String note;

    /**
     * Sent under experience as an integer; no range is enforced here.
     */
    private int experience;

    private String address;
    /**
     * Latitude and longitude travel as strings, so the caller chooses their precision.
     */
    private String lat;
    private String lng;
    /**
     * Sent under the key areaCode, as in the listing request.
     */
    private String areaCode;

    public LookingPublishApi setpSkillId(int pSkillId) {
        this.pSkillId = pSkillId;
        return this;
    }

    public LookingPublishApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }

    public LookingPublishApi setName(String name) {
        this.name = name;
        return this;
    }

    public LookingPublishApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LookingPublishApi setNote(String note) {
        this.note = note;
        return this;
    }

    public LookingPublishApi setExperience(int experience) {
        this.experience = experience;
        return this;
    }

    public LookingPublishApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public LookingPublishApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public LookingPublishApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public LookingPublishApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    @Override
    public String getApi() {
        // The path that stores a worker's post.
        return "/index/releaseWorkInfo";
    }
}
