/*
 * Keeps the logged-in user as one object in MMKV under USER_KEY. Login state is just the presence
 * of that key, so removing it logs the user out.
 */
package vip.bless.ijob.base.manager;

import vip.bless.ijob.moudle.login.bean.UserBean;
import vip.bless.ijob.utils.MmkvUtils;

public class UserManager {

    private static final UserManager instance = new UserManager();

    static String USER_KEY = "native_user_key";

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public void clearUserInfo() {
        MmkvUtils.getInstance().remove(USER_KEY);
    }

    public void saveUserInfo(UserBean userBean) {
        MmkvUtils.getInstance().putObject(USER_KEY, userBean);
    }

    public UserBean getUserInfo() {
        return MmkvUtils.getInstance().getObject(USER_KEY, UserBean.class);
    }

    /**
     * Returns the stored token, or an empty string when no user is stored or the token is null, so
     * callers never get null.
     */
    public String getToken() {
        if (isLogin()) {
            UserBean userBean = getUserInfo();
            if (userBean != null && userBean.getToken() != null) {
                return userBean.getToken();
            }
        }
        return "";
    }

    /**
     * Checks key presence only, without decoding the stored object.
     */
    public boolean isLogin() {
        return MmkvUtils.getInstance().getMmkv().contains(USER_KEY);
    }
}
