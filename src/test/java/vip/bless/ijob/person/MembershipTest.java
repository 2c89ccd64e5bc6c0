/*
 * Exercises the paid and money pages reached from 个人中心. Each test seeds the server's user record
 * or config through AppHost before signIn. Payment goes through ShadowPayTask, which AppTest
 * resets to unpaid, so a purchase ends with the cancel toast until a test sets ShadowPayTask.paid.
 * Results are checked both on screen, through shown, error and toast, and on the server, through
 * me and admin("state"). This covers what was sent as well as what was displayed.
 */
package vip.bless.ijob.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.net.URLEncoder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.R;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.host.ShadowPayTask;

/** 个人中心's paid and money services: membership, real-name auth, invitations with withdrawal, Alipay binding. */
public class MembershipTest extends AppTest {

    static final String PHONE = "13800000001";
    Activity main;

    /** Launches the app and signs in; 个人中心 is then shown. */
    void signIn() throws Exception {
        main = AppHost.launch();
        AppHost.login(main, PHONE);
    }

    /** Taps the view and returns the screen it starts. */
    static Activity open(View from) throws Exception {
        AppHost.click(from);
        return AppHost.next();
    }

    /**
     * Polls the whole window of the activity, so text filled in after a server answer still
     * matches.
     */
    static void shown(Activity a, String text) throws Exception {
        AppHost.waitFor("\"" + text + "\" shown", () -> AppHost.findText(a.getWindow().getDecorView(), text) != null);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the inline error that validation set on the field. It is null when there is none, so
     * an expected message fails the assertion if validation did not run.
     */
    static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** The user's record on the server (setUser with the number alone changes nothing and answers it). */
    static JsonObject me() throws Exception {
        return JsonParser.parseString(AppHost.admin("setUser?mobile=" + PHONE)).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Only the latest toast is compared, so a matching toast followed by another one does not
     * satisfy the wait.
     */
    static void toast(String text) throws Exception {
        AppHost.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberCentreListsPlansAndAnUnpaidPurchaseChangesNothing() throws Exception {
        // vip_endtime is a seconds timestamp on 2030-01-01, which matches the expiry text checked
        // on the member page.
        AppHost.setUser("mobile=" + PHONE + "&is_auth=1&is_vip=1&vip_endtime=1893499200");
        signIn();
        Activity centre = open(main.findViewById(R.id.tv_open_vip));
        for (String plan : new String[]{"高级会员年卡", "598", "/年", "1200单", "您的VIP在2030-01-01后到期"}) shown(centre, plan);
        AppHost.click(centre.findViewById(R.id.bt_open));
        View pay = AppHost.dialog().getWindow().getDecorView();
        assertEquals("￥30.0 立即升级", ((TextView) pay.findViewById(R.id.tv_price)).getText() + " " + ((TextView) pay.findViewById(R.id.bt_confirm)).getText());
        AppHost.click(pay.findViewById(R.id.tv_protocol));
        shown(AppHost.next(), "会员协议");
        // ShadowPayTask.paid is still false here, so the payment does not complete and the app
        // shows the cancel toast.
        AppHost.click(pay.findViewById(R.id.bt_confirm));
        toast("支付未完成：用户取消");
        // Both the server's is_vip and the page's member label are unchanged after the unpaid
        // attempt.
        assertEquals(1, me().get("is_vip").getAsInt());
        assertEquals("普通会员", ((TextView) centre.findViewById(R.id.tv_vip_type)).getText().toString());
    }

    @Test
    public void authChecksTheFormSendsItAndGoesUnderReviewOnlyOncePaid() throws Exception {
        signIn();
        Activity auth = open(main.findViewById(R.id.ll_auth));
        shown(auth, PHONE);
        type(auth, R.id.et_name, "张三");
        AppHost.click(auth.findViewById(R.id.bt_submit));
        assertEquals("请输入身份证号", error(auth, R.id.et_idcard));
        type(auth, R.id.et_idcard, "110101199001011234");
        AppHost.click(auth.findViewById(R.id.et_city));
        // The city picker is three successive list dialogs. Each click answers the latest one, and
        // the picks 1, 0, 1 give the area text checked next.
        for (int pick : new int[]{1, 0, 1}) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
        assertEquals("上海市-上海市-徐汇区", ((TextView) auth.findViewById(R.id.et_city)).getText().toString());
        AppHost.click(auth.findViewById(R.id.bt_submit));
        Dialog fee = AppHost.dialog();
        AppHost.click(fee.findViewById(R.id.bt_confirm));
        toast("支付未完成：用户取消");
        // The form passed validation, but its fee was not paid, so the server's is_auth stays 0.
        assertEquals("the form waits for its fee", 0, me().get("is_auth").getAsInt());
        // From here the payment completes, and the same fee dialog is confirmed a second time.
        ShadowPayTask.paid = true;
        AppHost.click(fee.findViewById(R.id.bt_confirm));
        AppHost.waitFor("the success dialog", () -> AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        AppHost.click(AppHost.dialog().findViewById(R.id.bt_confirm));
        shown(auth, "实名认证已提交成功");
        assertEquals(2, me().get("is_auth").getAsInt());
        // Takes the first auth request the server recorded. Its fields are joined with | so one
        // assertion checks name, id number, phone and the area id 310104 that the picked district
        // sends.
        JsonObject sent = JsonParser.parseString(AppHost.admin("state")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("auth_requests").get(0).getAsJsonObject();
        assertEquals("张三|110101199001011234|" + PHONE + "|310104", sent.get("realname").getAsString() + "|" + sent.get("id_number").getAsString()
                + "|" + sent.get("phone").getAsString() + "|" + sent.get("area_id").getAsString());
        JsonObject state = JsonParser.parseString(AppHost.admin("state")).getAsJsonObject().getAsJsonObject("data");
        // The fee's order points at the request through goods_id, which ties the payment to the
        // form that was sent.
        assertEquals("the fee is for the form sent", sent.get("id"), state.getAsJsonArray("orders").get(0).getAsJsonObject().get("goods_id"));
    }

    @Test
    public void authPageShowsTheServersVerdict() throws Exception {
        AppHost.setUser("mobile=" + PHONE + "&is_auth=2");
        signIn();
        // The approval happens after sign-in, so the auth page shows the verdict it loads from the
        // server when opened.
        AppHost.admin("approveAuth?mobile=" + PHONE);
        shown(open(main.findViewById(R.id.ll_auth)), "您已完成实名认证");
        // The request is already approved, so rejecting it is refused. The record is then put back
        // under review (is_auth=2) so a rejection with a remark can be made.
        assertTrue("only a request under review is decided", AppHost.admin("rejectAuth?mobile=" + PHONE).contains("没有审核中的认证"));
        AppHost.setUser("mobile=" + PHONE + "&is_auth=2");
        AppHost.admin("rejectAuth?mobile=" + PHONE + "&remark=" + URLEncoder.encode("照片模糊", "UTF-8"));
        Activity rejected = open(main.findViewById(R.id.ll_auth));
        shown(rejected, "照片模糊");
        AppHost.click(rejected.findViewById(R.id.bt_again_submit));
        // Resubmitting from the rejected page shows the input form again inside the same activity.
        assertTrue("the form again", rejected.findViewById(R.id.content_layout).isShown());
    }

    @Test
    public void inviteBalanceIsWithdrawnUpToItAndListedInTheHistory() throws Exception {
        // account is the withdrawable balance, shown as ¥ 50 and expected to be 30 after
        // withdrawing 20. allow_withdrawal_price sets the threshold of 10 shown on the invite
        // page.
        AppHost.admin("setUser?mobile=" + PHONE + "&account=50&money=50");
        AppHost.admin("setConfig?allow_withdrawal_price=10");
        signIn();
        Activity invite = open(main.findViewById(R.id.ll_invite));
        shown(invite, "满10可提现");
        Activity tixian = open(invite.findViewById(R.id.bt_tixian));
        shown(tixian, "¥ 50");
        AppHost.click(tixian.findViewById(R.id.bt_submit));
        assertEquals("请输入提现金额", error(tixian, R.id.et_money));
        // 80 is more than the balance of 50, so the field gets the over-balance error and no toast
        // follows.
        type(tixian, R.id.et_money, "80");
        AppHost.click(tixian.findViewById(R.id.bt_submit));
        assertEquals("提现金额不能大于可提现余额", error(tixian, R.id.et_money));
        type(tixian, R.id.et_money, "20");
        AppHost.click(tixian.findViewById(R.id.bt_submit));
        toast("提现申请已提交");
        // After a successful request the withdrawal screen finishes, and the server balance is 50
        // - 20 = 30.
        assertTrue(tixian.isFinishing());
        assertEquals("30", me().get("account").getAsString());
        Activity history = open(invite.findViewById(R.id.ll_tixian_history));
        shown(history, "提现 ¥20");
        shown(history, "审核中");
    }

    @Test
    public void inviteHistoryListsInvitedUsersOrShowsEmpty() throws Exception {
        signIn();
        Activity invite = open(main.findViewById(R.id.ll_invite));
        shown(open(invite.findViewById(R.id.ll_invite_history)), "暂无数据");
        // A second user signs in through the API with its own loginToken and then binds this
        // user's invite code. That binding is what puts it into the invite history.
        String token = JsonParser.parseString(AppHost.api("/user/jglogin", null, "loginToken", "jv-13900000002"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        AppHost.api("/user/updateUserInvited", token, "invited_code", me().get("invited_code").getAsString());
        Activity history = open(invite.findViewById(R.id.ll_invite_history));
        // The invited user's number is listed with its middle four digits masked.
        shown(history, "139****0002");
        shown(history, "+5元");
    }

    @Test
    public void alipayAccountIsBoundThenUnbound() throws Exception {
        signIn();
        Activity bind = open(main.findViewById(R.id.ll_ali_bind));
        shown(bind, "提现将转入绑定的支付宝账号");
        type(bind, R.id.et_account, "pay@example.com");
        AppHost.click(bind.findViewById(R.id.bt_bind));
        assertEquals("请输入真实姓名", error(bind, R.id.et_name));
        type(bind, R.id.et_name, "张三");
        AppHost.click(bind.findViewById(R.id.bt_bind));
        // Binding needs both the account and the real name. The bound layout becomes visible once
        // the server accepts.
        AppHost.waitFor("the bound account", () -> bind.findViewById(R.id.ll_bound).isShown());
        assertEquals("pay@example.com", ((TextView) bind.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("pay@example.com", me().get("alipay_account").getAsString());
        AppHost.click(bind.findViewById(R.id.bt_unbind));
        shown(bind, "提现将转入绑定的支付宝账号");
        // Unbinding leaves alipay_account on the server as an empty string, not absent.
        assertEquals("", me().get("alipay_account").getAsString());
    }
}
