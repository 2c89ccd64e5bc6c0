package vip.bless.ijob.moudle.person.bean;

import java.io.Serializable;

/**
 * Latest version from the server. Serializable, so AppUpdateDialog can keep it in its arguments.
 * code is compared with the installed version code; name is the version name shown; url is the
 * download page.
 */
public class VersionUpgradeBea implements Serializable {

    private int code;
    private String name;
    private String content;
    private String url;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
