package vip.bless.ijob.moudle.hire.bean;

/**
 * One banner slide from /index/getBannerList; picture is the image URL the banner loads.
 */
public class BannerBean {

    private String picture;

    public String getPicture() {
        return picture;
    }
}
