package vip.bless.ijob.moudle.hire.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A job category from /index/getSkillList. Top-level categories carry their sub-categories in
 * children. localIcon is set on the client only (the "more" entry); 0 means none.
 */
public class CategoryBean implements Serializable {

    private int id;
    private String title;
    private String short_title;
    private String icon1;
    private List<CategoryBean> children;
    private int localIcon;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getIcon1() {
        return icon1;
    }

    public List<CategoryBean> getChildren() {
        return children;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }
}
