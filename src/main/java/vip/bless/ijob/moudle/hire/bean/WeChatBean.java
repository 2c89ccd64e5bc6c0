/*
 * Serializable holder of three strings: account, zgnumber and zhnumber, with plain getters and
 * setters. Because it is Serializable, it can go through Java serialization, for example as an
 * Intent extra. toString prints each field between single quotes, so an unset field shows as
 * 'null'.
 */
package vip.bless.ijob.moudle.hire.bean;

import java.io.Serializable;

public class WeChatBean implements Serializable {

    private String account;
    private String zgnumber;
    private String zhnumber;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getZgnumber() {
        return zgnumber;
    }

    public void setZgnumber(String zgnumber) {
        this.zgnumber = zgnumber;
    }

    public String getZhnumber() {
        return zhnumber;
    }

    public void setZhnumber(String zhnumber) {
        this.zhnumber = zhnumber;
    }

    @Override
    public String toString() {
        return "WeChatBean{" +
                "account='" + account + '\'' +
                ", zgnumber='" + zgnumber + '\'' +
                ", zhnumber='" + zhnumber + '\'' +
                '}';
    }
}
