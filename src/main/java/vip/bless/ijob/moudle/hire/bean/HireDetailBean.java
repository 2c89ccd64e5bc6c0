package vip.bless.ijob.moudle.hire.bean;

import java.io.Serializable;

/**
 * A hiring post, as /indexV2/getRecruitDetail and the hiring lists send it. status: 3 taken, 4
 * and 5 closed; status_name is the server's label for status. is_view 1 means this user has
 * unlocked the contact. Serializable, so it can ride in ShareParams.
 */
public class HireDetailBean implements Serializable {

    private int id;
    private int status;
    private String status_name;
    private String skill_parent_name;
    private String skill_child_name;
    private int worker_num;
    private String wage_day;
    private int experience;
    private int duration;
    private String is_put_up;
    private String address;
    private String remark;
    private String user_mobile;
    private int is_view;
    private boolean is_collect;
    /**
     * Unix time in seconds.
     */
    private long createtime;
    private String time_ago;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public int getWorker_num() {
        return worker_num;
    }

    public String getWage_day() {
        return wage_day;
    }

    public int getExperience() {
        return experience;
    }

    public int getDuration() {
        return duration;
    }

    public String getIs_put_up() {
        return is_put_up;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public int getIs_view() {
        return is_view;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getTime_ago() {
        return time_ago;
    }
}
