package vip.bless.ijob.moudle.hire.bean;

/**
 * A share channel in the share sheet: detail holds the ShareSDK platform name, normalIcon the
 * icon resource.
 */
public class GeneralItemBean {

    private int id;
    private String title;
    private String detail;
    private int normalIcon;

    public GeneralItemBean(int id, String title, String detail, int normalIcon) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.normalIcon = normalIcon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public int getNormalIcon() {
        return normalIcon;
    }
}
