package vip.bless.ijob.moudle.person.api;

import com.hjq.http.config.IRequestApi;

/**
 * Asks the server to text a verification code to mobile.
 */
public final class SendCodeApi implements IRequestApi {

    private String mobile;

    public SendCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String getApi() {
        return "/sms/send";
    }
}
