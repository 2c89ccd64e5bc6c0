/*
 * Holds one worker's post as the server's answer fills it. The fields have no setters, so they are
 * set only when an answer is parsed. The getters feed the list rows and the share card, and
 * toString gives a short form for logs.
 */
package vip.bless.ijob.moudle.hire.bean;

import java.io.Serializable;

/**
 * A worker's post, as /indexV2/getWorkDetail and the looking lists send it. is_auth: 1 verified,
 * 2 pending. status_name is the server's label for status. Serializable, so it can ride in
 * ShareParams.
 */
public class LookingDetailBean implements Serializable {

    private int id;
    private int status;
    private String status_name;
    private String name;
    private int is_auth;
    private String skill_parent_name;
    private String skill_child_name;
    /**
     * province, city and area are separate names that callers join with nothing between, e.g.
     * "广东省" + "深圳市" + "南山区" gives "广东省深圳市南山区".
     */
    private String province;
    private String city;
    private String area;
    /**
     * A count of years; ZhaoHuoFrament appends 年 to it, so 3 shows as "3年".
     */
    private int experience;
    private String remark;
    private String user_mobile;
    private int is_view;
    private boolean is_collect;
    /**
     * Unix time in seconds.
     */
    private long createtime;
    /**
     * A ready-made label from the server, shown as is on each row.
     */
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

    public String getName() {
        return name;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public int getExperience() {
        return experience;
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

    @Override
    public String toString() {
        // Leaves out remark, user_mobile and time_ago. skill joins the parent and child names with
        // " - ", and city joins the three place names with nothing between, so a missing part
        // prints as null: a null province with "深圳市" and "南山区" gives "null深圳市南山区".
        return "LookingDetailBean{" +
                "id=" + id +
                ", status=" + status +
                ", status_name='" + status_name + '\'' +
                ", name='" + name + '\'' +
                ", is_auth=" + is_auth +
                ", skill='" + skill_parent_name + " - " + skill_child_name + '\'' +
                ", city='" + province + city + area + '\'' +
                ", experience=" + experience +
                ", is_view=" + is_view +
                ", is_collect=" + is_collect +
                ", createtime=" + createtime +
                '}';
    }
}
