package vip.bless.ijob.moudle.hire.bean;

import java.io.Serializable;

/**
 * What a share carries: texts and links for the share channel, and params, the post shown on the
 * share card (a HireDetailBean or a LookingDetailBean). Serializable, so it goes through a Bundle.
 */
public class ShareParams implements Serializable {

    private int dataType;
    private String title;
    private String content;
    private String imageUrl;
    private String url;
    private Serializable params;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Serializable getParams() {
        return params;
    }

    public void setParams(Serializable params) {
        this.params = params;
    }
}
