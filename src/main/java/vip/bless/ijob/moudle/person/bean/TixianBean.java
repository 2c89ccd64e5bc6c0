package vip.bless.ijob.moudle.person.bean;

/**
 * One withdrawal request (/user/getMyWithDrawalList): amount (yuan, a string), the Alipay account
 * paid to, its review state as text and the request time (unix seconds).
 */
public class TixianBean {

    private String money;
    private String account;
    private String status_name;
    private long createtime;

    public String getMoney() {
        return money;
    }

    public String getAccount() {
        return account;
    }

    public String getStatus_name() {
        return status_name;
    }

    public long getCreatetime() {
        return createtime;
    }
}
