package vip.bless.ijob.moudle.login.bean;

/**
 * The signed-in user as /user/jglogin returns it. UserManager keeps it (as JSON in MMKV); token
 * goes out as the token header of every request.
 */
public class UserBean {

    private String token;
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }
}
