package vip.bless.ijob.moudle.login.bean;

/**
 * The user's record from /user/getUserInfo: profile, auth and VIP state, the free, daily and paid
 * counters UserPermission checks, the prices of paid actions (strings, e.g. "2.00") and the
 * invitation balance.
 */
public class DataPermissionBean {

    // 1: views and publishing need real-name auth first (sent as a string)
    private String is_need_auth;
    // 0 none, 1 verified, 2 pending, 3 rejected
    private int is_auth;
    // 0 none, 1 VIP, 2 senior VIP
    private int is_vip;
    // 1: a user without VIP must open it before viewing
    private int fore_openvip_switch;
    private int auth_free_count;
    private int yauth_paymoney_count;
    private int auth_day_count;
    private int nauth_paymoney_count;
    private int vip_free_count;
    private int vip_paymoney_count;
    private int vip_day_count;
    // minutes a member may act before others
    private int before_action_time;
    private String view_work_price;
    private String apply_base_price;
    private String release_base_price;
    private String release_work_price;
    private String is_auth_price;
    private String invited_code;
    private String wechat_service;
    private String avatar;
    private String nickname;
    private String invitation_rule;
    private String mobile;
    // why an auth request was rejected
    private String check_remark;
    // unix time in seconds
    private long vip_endtime;
    // withdrawable balance
    private String account;
    // total invitation income
    private String money;
    // least balance that can be withdrawn
    private String allow_withdrawal_price;
    // the bound Alipay account and its real name, empty when none is bound
    private String alipay_account;
    private String alipay_realname;

    public String getIs_need_auth() {
        return is_need_auth;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getFore_openvip_switch() {
        return fore_openvip_switch;
    }

    public int getAuth_free_count() {
        return auth_free_count;
    }

    public int getYauth_paymoney_count() {
        return yauth_paymoney_count;
    }

    public int getAuth_day_count() {
        return auth_day_count;
    }

    public int getNauth_paymoney_count() {
        return nauth_paymoney_count;
    }

    public int getVip_free_count() {
        return vip_free_count;
    }

    public int getVip_paymoney_count() {
        return vip_paymoney_count;
    }

    public int getVip_day_count() {
        return vip_day_count;
    }

    public int getBefore_action_time() {
        return before_action_time;
    }

    public String getView_work_price() {
        return view_work_price;
    }

    public String getApply_base_price() {
        return apply_base_price;
    }

    public String getRelease_base_price() {
        return release_base_price;
    }

    public String getRelease_work_price() {
        return release_work_price;
    }

    public String getIs_auth_price() {
        return is_auth_price;
    }

    public String getInvited_code() {
        return invited_code;
    }

    public String getWechat_service() {
        return wechat_service;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInvitation_rule() {
        return invitation_rule;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public long getVip_endtime() {
        return vip_endtime;
    }

    public String getAccount() {
        return account;
    }

    public String getMoney() {
        return money;
    }

    public String getAllow_withdrawal_price() {
        return allow_withdrawal_price;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_realname() {
        return alipay_realname;
    }
}
