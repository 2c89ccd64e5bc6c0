package vip.bless.ijob.moudle.person.bean;

/**
 * One collected post. type 1 is a hiring post and fills the skill_name_* fields, wage_day,
 * worker_num and duration; type 2 is a worker's post and fills skill_*_name, status_name,
 * experience, province, realname and user_mobile. Values shown with setText are strings.
 */
public class CollectBean {

    private int type;
    private int id;
    private String skill_name_parent;
    private String skill_name_child;
    private String remark;
    private int worker_num;
    private int duration;
    private String city;
    private String address;
    private String wage_day;
    private String skill_parent_name;
    private String skill_child_name;
    private String status_name;
    private int experience;
    private String province;
    private String realname;
    private String user_mobile;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getSkill_name_parent() {
        return skill_name_parent;
    }

    public String getSkill_name_child() {
        return skill_name_child;
    }

    public String getRemark() {
        return remark;
    }

    public int getWorker_num() {
        return worker_num;
    }

    public int getDuration() {
        return duration;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getWage_day() {
        return wage_day;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public int getExperience() {
        return experience;
    }

    public String getProvince() {
        return province;
    }

    public String getRealname() {
        return realname;
    }

    public String getUser_mobile() {
        return user_mobile;
    }
}
