/*
 * Constant backend addresses: base hosts, one path segment, and relative endpoint paths that start
 * with a slash. ReleaseServer reads RELEASE_HOST and RELEASE_PATH, and TestServer reads TEST_HOST
 * and TEST_PATH. Every value is fixed when the class is first loaded, so the ijob.host property
 * only takes effect if it is set before that.
 */
package vip.bless.ijob.http;

public class ApiServices {
    /**
     * A plain site root, unlike the index.php-routed hosts that the server classes return.
     */
    public static final String DOMAIN = "https://backend.example/";
    public static final String url_protocol_policy = "http://terms.example/agreement.html";
    /**
     * Unlike DOMAIN, this host includes "index.php/" and ends with a slash. The system property
     * ijob.host points it at another server (the stand-in on this machine).
     */
    public static final String RELEASE_HOST = System.getProperty("ijob.host", "https://backend.example/index.php/");
    /**
     * This is the same string as RELEASE_HOST's default, so TestServer and ReleaseServer report
     * the same host unless ijob.host was set.
     */
    public static final String TEST_HOST = "https://backend.example/index.php/";
    /**
     * Both paths are "api", so switching between the two server classes changes only the host.
     */
    public static final String RELEASE_PATH = "api";
    public static final String TEST_PATH = "api";

    // 合同    合同     合同    合同    合同
    public static final String url_protocol = "/index/getAgree";

    // 版本升级    版本升级     版本升级    版本升级    版本升级
    public static final String url_version_upgrade = "/index/update";
    // 轮播     轮播      轮播     轮播     轮播  轮播
    public static final String url_banner = "/index/getBannerList";
    // 验证码     验证码   验证码    验证码     验证码   验证码
    public static final String url_send_code = "/sms/send";
    // city list
    public static final String url_city_list = "/index/getAreaList";
    // 推广城市
    public static final String url_city_info = "/index/getCityInfo";
    // 我的   我的   我的   我的   我的   我的   我的
    public static final String url_account_login = "/user/login";
    /**
     * Quick login and the ali login are separate routes beside url_account_login; the latter is
     * under its own alilogin controller segment.
     */
    public static final String url_quick_login = "/user/jglogin";
    public static final String url_ali_quick_login = "/alilogin/alilogin";
    public static final String url_my_hire = "/index/getMyRecruit";
    public static final String url_my_looking = "/index/getMyWork";
    public static final String url_my_receive = "/index/getMyApply";
    public static final String url_my_check = "/index/getMyView";
    public static final String url_wechat_group = "/upgrade/getWechatGroup";
    // 招聘  招聘  招聘  招聘  招聘
    public static final String url_publish_hire = "/index/releaseRecruitInfo";
    /**
     * Recruit detail and list go through the indexV2 controller, while publishing and closing stay
     * on index, so the version segment differs per endpoint.
     */
    public static final String url_hire_detail = "/indexV2/getRecruitDetail";
    public static final String url_hire_list = "/indexV2/getRecruitList";
    public static final String url_end_hire = "/index/CloseMyRecruit";
    //应聘    应聘  应聘  应聘  应聘
    public static final String url_publish_looking = "/index/releaseWorkInfo";
    /**
     * The work list and detail also use indexV2, but releasing work info uses index.
     */
    public static final String url_looking_list = "/indexV2/getWorkList";
    public static final String url_looking_detail = "/indexV2/getWorkDetail";
    //公共
    public static final String url_job_category = "/index/getSkillList";
    public static final String url_collect_list = "/index/getMyCollection";
    public static final String url_add_collect = "/index/setMyCollection";
    public static final String url_feedback = "/index/feedback";
    public static final String url_notice = "/index/getNotice";
    public static final String url_register = "/user/register";
    public static final String url_auth = "/user/userauth";
    public static final String url_account_dis = "/user/cancellation";
    public static final String url_ali_account_bind = "/user/bindAliPay";
    public static final String url_ali_account_unbind = "/user/unbindAliPay";
    public static final String url_user_permission = "/user/getUserInfo";
    public static final String url_guanlian_invitecode = "/user/updateUserInvited";
    public static final String url_invite_history = "/user/getMyInvitedList";
    public static final String url_tixian_history = "/user/getMyWithDrawalList";
    public static final String url_tixian = "/user/applyWithDrawal";
    public static final String url_update_user_info = "/user/updateUserPhoto";
    public static final String url_modify_pwd = "/user/resetpwd";
    public static final String url_upload_image = "/index/addImage";
    public static final String url_upload_jpushId = "/index/setUserRegistration";
    //支付   支付   支付   支付   支付
    public static final String url_place_top_cost = "/index/getTopList";
    /**
     * The two order-creation endpoints share the payment controller and differ only in the final
     * action name.
     */
    public static final String url_createe_order_ali = "/payment/createOrderByAlipay";
    public static final String url_createe_order_wx = "/payment/createOrderByWeiXin";

    /**
     * The VIP price list is under index, while spending a VIP count goes through the payment
     * controller at url_vip_pay.
     */
    public static final String url_vip_cost = "/index/getVipList";

    public static final String url_vip_pay = "/payment/UseVipCount";


}
