package vip.bless.ijob.moudle.person.bean;

/**
 * One invited user (/user/getMyInvitedList): masked phone, the reward earned (yuan, a string) and
 * the sign-up time (unix seconds).
 */
public class InviteBean {

    private String nickname;
    private String mobile;
    private String money;
    private long createtime;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public long getCreatetime() {
        return createtime;
    }
}
