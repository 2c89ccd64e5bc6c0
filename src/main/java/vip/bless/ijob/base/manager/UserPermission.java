/*
 * Decides whether the current user may view or publish. It fetches a permission snapshot from the
 * server and maps it to one PER_ result code plus a message for display. canIssue and canCheck
 * both go through getUserPermission, which passes the data, or null when the request fails, to the
 * decision tree in canCheck. There each branch ends in a single checkResult call. The tree looks
 * at verification state first, then free, daily and paid view counts for verified non-VIP,
 * unverified non-VIP and VIP users.
 */
package vip.bless.ijob.base.manager;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.base.callback.CommonCallback;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;

public class UserPermission {

    /**
     * Result codes for checkResult: the 100xx values come from the decision tree, the two 1000xx
     * values report verification under review or rejected, and PER_FAIL covers a missing response
     * or an unmatched state.
     */
    public static final int PER_NONE = 10000;
    public static final int PER_LOGIN = 10001;      //未登录，需要登录
    public static final int PER_FORCE_AUTH = 10002;     //未认证，强制认证
    public static final int PER_PAY_AND_AUTH = 10003;   //未认证，可以支付认证
    public static final int PER_PAY_AND_VIP = 10004;    //普通未开通VIP，可以支付查看
    public static final int PER_PAY_AND_SVIP = 10005;   //普通已开通VIP，可以支付升级SVIP
    public static final int PER_PAY = 10006;
    public static final int PER_OPEN_VIP = 10007;       //未开通VIP，需要开通
    public static final int PER_UPGRADE_VIP = 10008;    //需要升级高级会员
    public static final int PER_RECUCTION_NUM = 10009;  //可以正常减扣剩余次数
    public static final int PER_PAY_AND_UPGRADE = 10010;    //已开通高级会员，次数已用完

    public static final int PER_AUTH_DOING = 100020;    //认证中
    public static final int PER_AUTH_JEJECTED = 100021; //认证被驳回

    public static final int PER_FAIL = -10000;

    private static final UserPermission instance = new UserPermission();

    private UserPermission() {
    }

    public static UserPermission getInstance() {
        return instance;
    }
    /**
     * Runs the same check as canCheck, passing the type through unchanged.
     */
    public void canIssue(PermissionType type,CheckPermissionCallback callback){
        canCheck(type,callback);
    }


    /**
     * The result arrives later on the HTTP callback, so callers must act inside checkResult rather
     * than after this method returns.
     */
    public void canCheck(PermissionType type,CheckPermissionCallback callback) {
        getUserPermission(new CommonCallback<DataPermissionBean>() {
            @Override
            public void finishCallback(DataPermissionBean result) {
                // Null comes from a failed request via onFail, or from a response with no data,
                // and the callback gets a null bean with PER_FAIL.
                if (result == null) {
                    callback.checkResult(null,PER_FAIL,"数据信息检测失败");
                    return;
                }

                // is_need_auth arrives as a string and is parsed to an int. When it is 1, is_auth
                // 0, 2 and 3 stop here with force-auth, under-review and rejected. is_auth 1 or
                // any other value continues below.
                if (Integer.parseInt(result.getIs_need_auth()) == 1) {
                    if (result.getIs_auth() == 0) {
                        callback.checkResult(result, PER_FORCE_AUTH,"您需要实名认证后才可继续操作");
                        return;
                    } else if (result.getIs_auth() == 2) {
                        callback.checkResult(result, PER_AUTH_DOING,"您的认证还在审核中");
                        return;
                    } else if (result.getIs_auth() == 3) {
                        callback.checkResult(result, PER_AUTH_JEJECTED,"您的认证已被驳回，请重新提交认证信息");
                        return;
                    }
                }


                // Verified user: a non-VIP is settled inside this branch, while a VIP (is_vip
                // nonzero) skips it and reaches the VIP block further down.
                if (result.getIs_auth() == 1) {
                    if (result.getIs_vip() == 0) {
                        // The force-open switch takes precedence over any remaining free views.
                        if (result.getFore_openvip_switch() == 1) {
                            //强制开通
                            callback.checkResult(result, PER_OPEN_VIP,"开通VIP会员可继续查看。");
                            return;
                        }
                        // With no free views left in total, or with free views left but none
                        // today, yauth_paymoney_count decides: zero or less gives PER_OPEN_VIP,
                        // positive gives PER_PAY_AND_VIP. Example: auth_free_count 3,
                        // auth_day_count 0 and yauth_paymoney_count 2 give PER_PAY_AND_VIP; with
                        // auth_day_count 1 the result is PER_RECUCTION_NUM instead.
                        if (result.getAuth_free_count() <= 0) {
                            //用完免费次数
                            if (result.getYauth_paymoney_count() <= 0) {
                                //支付为0，失效
                                callback.checkResult(result, PER_OPEN_VIP,"抱歉！您已总支付查看次数，开通VIP会员可继续查看。");
                                return;
                            } else {
                                //还有支付次数
                                callback.checkResult(result, PER_PAY_AND_VIP,"抱歉！您的免费查看接单次数已用完，开通VIP会员可继续查看接单。");
                                return;
                            }
                        } else {
                            //还有免费次数
                            if (result.getAuth_day_count() <= 0) {
                                //当天用完
                                if (result.getYauth_paymoney_count() <= 0) {
                                    //支付为0，失效
                                    callback.checkResult(result, PER_OPEN_VIP,"抱歉！您已超过总支付查看次数，开通VIP会员可继续查看。");
                                    return;
                                } else {
                                    //还有支付次数
                                    callback.checkResult(result, PER_PAY_AND_VIP,"抱歉！您已超过当天查看次数，开通VIP会员或明日可继续查看。");
                                    return;
                                }
                            } else {
                                //成功
                                callback.checkResult(result, PER_RECUCTION_NUM,"可以操作");
                                return;
                            }
                        }

                    }
                } else if (result.getIs_auth() == 2) {
                    // Under review and rejected give the same results here whether or not
                    // verification is required, matching the is_need_auth block above.
                    callback.checkResult(result, PER_AUTH_DOING,"您的认证还在审核中");
                    return;
                } else if (result.getIs_auth() == 3) {
                    callback.checkResult(result, PER_AUTH_JEJECTED,"您的认证已被驳回，请重新提交认证信息");
                    // Any other is_auth value counts as unverified, and only a non-VIP is settled
                    // here. For that user, PUBLISH with nauth_paymoney_count of zero or less
                    // forces verification, and so does any CHECK. PUBLISH with a positive count,
                    // AUTH and MEMBER all get PER_PAY_AND_AUTH. A VIP continues to the VIP block.
                    return;
                } else {
                    //未认证
                    if (result.getIs_vip() == 0) {
                        //不是会员
                        if (type == PermissionType.PUBLISH && result.getNauth_paymoney_count() <= 0) {
                            //强制认证
                            callback.checkResult(result, PER_FORCE_AUTH,"您需要实名认证后才可继续操作");
                            return;
                        } else if (type == PermissionType.CHECK) {
                            callback.checkResult(result, PER_FORCE_AUTH,"您需要实名认证后才可继续操作");
                            return;
                        } else {
                            //支付
                            callback.checkResult(result, PER_PAY_AND_AUTH,"实名认证后可免费查看/发布招工找活信息");
                            return;
                        }

                    }
                }

                // Reached only with is_vip nonzero. Level 1 with no free or no daily views left
                // gets PER_PAY_AND_SVIP if vip_paymoney_count is positive, otherwise
                // PER_UPGRADE_VIP. Level 2 gets PER_PAY_AND_UPGRADE in both cases. Either level
                // with free and daily views left gets PER_RECUCTION_NUM. Example: is_vip 1,
                // vip_free_count 5, vip_day_count 0 and vip_paymoney_count 0 give PER_UPGRADE_VIP.
                if (result.getIs_vip() == 1 || result.getIs_vip() == 2) {
                    //是VIP
                    if (result.getVip_free_count() <= 0) {
                        // 次数用完
                        if (result.getIs_vip() == 1) {
                            if (result.getVip_paymoney_count() <= 0) {
                                //支付为0，失效
                                callback.checkResult(result, PER_UPGRADE_VIP,"抱歉！您已超过总支付查看次数，升级高级会员可继续查看。");
                                return;
                            } else {
                                //还有支付次数
                                callback.checkResult(result, PER_PAY_AND_SVIP,"抱歉！您的总免费次数已用完，升级高级会员或明日可继续查看。");
                                return;
                            }
                        } else if (result.getIs_vip() == 2) {
                            // Level 2 with total free views used up; the daily case below returns
                            // the same code with a different message.
                            callback.checkResult(result, PER_PAY_AND_UPGRADE,"您已超过总查看次数，续费后可免费查看");
                            return;
                        }
                    } else {
                        //查看还有次数
                        if (result.getVip_day_count() <= 0) {
                            //当天用完
                            if (result.getIs_vip() == 1) {
                                if (result.getVip_paymoney_count() <= 0) {
                                    //支付为0，失效
                                    callback.checkResult(result, PER_UPGRADE_VIP,"抱歉！您已超过总支付查看次数，升级高级会员可继续查看。");
                                    return;
                                } else {
                                    //还有支付次数
                                    callback.checkResult(result, PER_PAY_AND_SVIP,"抱歉！您已超过当天查看次数，升级高级会员或明日可继续查看。");
                                    return;
                                }
                            } else if (result.getIs_vip() == 2) {
                                callback.checkResult(result, PER_PAY_AND_UPGRADE,"您已超过当日查看次数，明日可继续查看。");
                                return;
                            }
                        } else {
                            //成功
                            callback.checkResult(result, PER_RECUCTION_NUM,"可操作");
                            return;
                        }
                    }
                }

                // Reached only when is_vip is not 0, 1 or 2, since every branch above for those
                // values returns.
                callback.checkResult(result, PER_FAIL,"操作行为检测失败");
            }
        });
    }

    /**
     * Delegates to UserManager, so this reflects whether a user record is stored locally.
     */
    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    /**
     * The request is bound to ApplicationLifecycle rather than a screen, and success and failure
     * each produce one finishCallback call.
     */
    private void getUserPermission(CommonCallback<DataPermissionBean> callback) {
        EasyHttp.post(new ApplicationLifecycle())
                .api(new UserPermissionApi())
                .request(new HttpCallback<HttpData<DataPermissionBean>>(null) {

                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        super.onSucceed(result);
                        callback.finishCallback(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        callback.finishCallback(null);
                    }
                });
    }

    /**
     * Receives the bean (null for PER_FAIL after a failed request), the PER_ code and a message
     * meant for display.
     */
    public interface CheckPermissionCallback {
        void checkResult(DataPermissionBean dataPermissionBean, int code, String message);
    }

    /**
     * Only PUBLISH and CHECK are tested in canCheck; AUTH and MEMBER lead to the same outcomes as
     * each other.
     */
    public enum PermissionType {
        PUBLISH,
        CHECK,
        AUTH,
        MEMBER
    }
}
