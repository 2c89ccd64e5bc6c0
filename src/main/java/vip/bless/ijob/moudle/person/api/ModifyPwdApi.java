package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Sets a new password for mobile; captcha is the code SendCodeApi had texted to it.
 */
public final class ModifyPwdApi implements IRequestApi {

    private String mobile;

    private String captcha;

    private String password;

    public ModifyPwdApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ModifyPwdApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public ModifyPwdApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/resetpwd";
    }
}
