/*
 * Tests the hiring and worker detail pages against the in-process test server. Each test seeds
 * posts as another user, starts the app as ME, changes ME's record or the server config, opens a
 * post from the home lists or by route, and then checks fields, dialogs, toasts, sent intents and
 * server state. The helpers wait for each result instead of asserting at once, and several tests
 * loop over both kinds of post.
 */
package vip.bless.ijob.hire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.R;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.host.ShadowPayTask;

/** Both detail pages, opened from the home lists: fields, collect, contact unlock, share, add WeChat, closed posts. */
public class DetailPageTest extends AppTest {

    /**
     * ME is the signed-in user. NUMBER is the poster's full phone number, and MASKED is how it
     * appears before the contact is unlocked.
     */
    static final String ME = "13800000002";
    static final boolean HIRE = true, LOOKING = false;
    static final boolean[] KINDS = {HIRE, LOOKING};
    static final String MASKED = "139****0001", NUMBER = "13900000001";

    Activity main;

    /** A post by another user, tagged by its remark; returns its id. */
    static int seed(boolean hire, String remark) throws Exception {
        // Signs in as the poster through /user/jglogin and pulls the token out of the JSON reply
        // with a regex. If the reply has no token, replaceAll returns the whole reply unchanged.
        String boss = AppHost.api("/user/jglogin", null, "loginToken", "jv-13900000001");
        String token = boss.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Field values that later tests read back: wage 300 shows as "300元/天", worker_num 3 as
        // "3人", experience 2 as "2年", duration 5 as "5天" and is_put_up 1 as "提供". The new post's
        // id is parsed from the reply, and parseInt throws if none is found.
        return Integer.parseInt(AppHost.publish(hire ? "/index/releaseRecruitInfo" : "/index/releaseWorkInfo", token,
                "skill_pid", "1", "skill_id", "101", "worker_num", "3", "duration", "5", "wage", "300", "experience", "2", "is_put_up", "1",
                "name", "王师傅", "remark", remark, "address", "东四北大街", "areaCode", "110101").replaceAll(".*\"id\":(\\d+).*", "$1"));
    }

    /** The app started and signed in as ME, whose record the server then sets (e.g. "&is_auth=1"). */
    void start(String user) throws Exception {
        main = AppHost.launch();
        AppHost.login(main, ME);
        // The user string is appended right after the mobile field, so it must be empty or start
        // with "&".
        AppHost.setUser("mobile=" + ME + user);
    }

    /** A hiring and a worker's post (ids), then the app as ME. */
    int[] both(String user) throws Exception {
        // Both posts are published before the app launches, so they are already on the server when
        // it starts.
        int[] ids = {seed(HIRE, tag(HIRE)), seed(LOOKING, tag(LOOKING))};
        start(user);
        return ids;
    }

    static String tag(boolean hire) {
        return hire ? "铺地砖八十平" : "会贴瓷砖";
    }

    /**
     * Always opens the 招工接单 tab first, and for a worker post switches to 工人找活. It then taps the
     * row showing the remark and waits until the detail screen shows that remark, which means its
     * data has loaded.
     */
    Activity fromList(boolean hire, String remark) throws Exception {
        View home = main.getWindow().getDecorView();
        AppHost.clickText(home, "招工接单");
        if (!hire) AppHost.clickText(home, "工人找活");
        AppHost.clickText(home, remark);
        Activity detail = AppHost.next();
        AppHost.waitFor("the post's fields", () -> AppHost.findText(screen(detail), remark) != null);
        return detail;
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The shown dialog that shows this text (waits for it). */
    static View dialogWith(String text) throws Exception {
        // Waits for the latest dialog to be showing and to contain the text; a dialog that has
        // closed, or one with other text, keeps the wait going.
        AppHost.waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The intent the app sent last (an activity the test does not start). */
    static Intent sent() throws Exception {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent from the queue it returns, so each call to
        // sent gets the next one. The one-element array carries the result out of the lambda.
        AppHost.waitFor("an intent", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    static void toast(String text) throws Exception {
        // Matches only the latest toast, so tests reset ShadowToast first wherever an earlier
        // toast could already match.
        AppHost.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void server(String what, String json) throws Exception {
        AppHost.waitFor(what, () -> {
            try {
                // Polls the server's state dump until it contains the JSON fragment. The checked
                // exception is wrapped because the lambda cannot throw it.
                return AppHost.admin("state").contains(json);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void hirePostShowsItsFieldsAndCollectsInto我的收藏() throws Exception {
        both("");
        Activity detail = fromList(HIRE, tag(HIRE));
        assertEquals("装修工人 - 瓦工", text(detail, R.id.tv_title));
        assertEquals("300元/天", text(detail, R.id.tv_price));
        // With the seeded fields, the row joins to count, experience, duration, accommodation,
        // address and the masked phone, in that order.
        assertEquals("3人 2年 5天 提供 东四北大街 139****0001", text(detail, R.id.tv_number) + " " + text(detail, R.id.tv_experience) + " "
                + text(detail, R.id.tv_duration) + " " + text(detail, R.id.tv_accommodation) + " " + text(detail, R.id.tv_address) + " " + text(detail, R.id.tv_tel));
        collectRoundTrip(detail, tag(HIRE), "招工信息");
    }

    @Test
    public void workerPostShowsItsFieldsAndCollectsInto我的收藏() throws Exception {
        both("");
        Activity detail = fromList(LOOKING, tag(LOOKING));
        // areaCode 110101 is shown as "北京市北京市东城区"; the nickname is the seeded name field.
        assertEquals("王师傅 正在找活 装修工人 - 瓦工 北京市北京市东城区 2年 139****0001", text(detail, R.id.tv_nick_name) + " "
                + text(detail, R.id.tv_looking_state) + " " + text(detail, R.id.tv_skill) + " " + text(detail, R.id.tv_city)
                + " " + text(detail, R.id.tv_experience) + " " + text(detail, R.id.tv_tel));
        collectRoundTrip(detail, tag(LOOKING), "找活信息");
    }

    /** Collect shows the post in its 我的收藏 tab; its row reopens it marked collected; un-collect takes it out. */
    void collectRoundTrip(Activity detail, String remark, String tab) throws Exception {
        // The collect button starts unselected; its selected state is how the page shows
        // is_collect.
        assertTrue(!detail.findViewById(R.id.ib_right).isSelected());
        AppHost.click(detail.findViewById(R.id.ib_right));
        // "[[" means the stored collections list has at least one entry; "[]" further down means
        // the list is empty again.
        server("the collection stored", "\"collections\":[[");
        Activity collect = openCollections(tab);
        AppHost.clickText(screen(collect), remark);
        Activity again = AppHost.next();
        AppHost.waitFor("is_collect shown", () -> again.findViewById(R.id.ib_right).isSelected());
        AppHost.click(again.findViewById(R.id.ib_right));
        server("the collection removed", "\"collections\":[]");
        ViewPager pager = openCollections(tab).findViewById(R.id.vp_viewpager);
        // Checks the current page's fragment view in 我的收藏 for the empty state, then checks that
        // the un-collected post's remark is gone from the pager.
        AppHost.waitFor("an empty " + tab, () -> AppHost.findText(((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView(), "暂无数据") != null);
        assertNull(AppHost.findText(pager, remark));
    }

    Activity openCollections(String tab) throws Exception {
        ARouter.getInstance().build("/person/activity/collecte").navigation(main);
        Activity collect = AppHost.next();
        AppHost.clickText(screen(collect), tab);
        return collect;
    }

    /** Free views left: contact spends one through VipPayDialog and shows the number; call dials it; the next open shows it. */
    @Test
    public void freeViewSpendsACountShowsTheNumberAndDials() throws Exception {
        // Three free views: the loop spends one for each kind of post, so 3 - 2 = 1 is left, which
        // is the value checked at the end.
        both("&is_auth=1&auth_free_count=3");
        for (boolean kind : KINDS) {
            String remark = tag(kind);
            Activity detail = fromList(kind, remark);
            AppHost.click(detail.findViewById(R.id.ll_submit));
            AppHost.clickText(dialogWith("将会扣除一次查看机会"), "确定");
            AppHost.waitFor("the number", () -> text(detail, R.id.tv_tel).equals(NUMBER));
            AppHost.click(detail.findViewById(R.id.tv_contact));
            dialogWith(NUMBER);
            // Recreating the activity must restore the phone dialog with the unlocked number still
            // in it.
            AppHost.recreate(detail);  // e.g. rotated: the restored dialog still holds the number
            AppHost.clickText(dialogWith(NUMBER), "呼叫");
            Intent dial = sent();
            assertEquals(Intent.ACTION_DIAL + " tel:" + NUMBER, dial.getAction() + " " + dial.getData());
            // Opening the same post again from the list shows the full number at once, so the
            // unlock is remembered.
            assertEquals(NUMBER, text(fromList(kind, remark), R.id.tv_tel));
        }
        server("two counts spent", "\"auth_free_left\":1");
    }

    /** None left: the pay sheet offers VIP (member centre), its protocol and pay; unpaid keeps it locked, paid unlocks. */
    @Test
    public void noViewsLeftOffersVipOrPay() throws Exception {
        // With no free views left, the contact button opens the ￥3 pay sheet instead of the
        // spend-one prompt.
        both("&is_auth=1&auth_free_count=0");
        for (boolean kind : KINDS) {
            String remark = tag(kind);
            Activity detail = fromList(kind, remark);
            AppHost.click(detail.findViewById(R.id.ll_submit));
            View sheet = dialogWith("￥3");
            Dialog pay = ShadowDialog.getLatestDialog();
            AppHost.clickText(sheet, "支付即表示同意");
            // The protocol link sends an intent with protocolType 2. sent() also takes that intent
            // off the queue, so the later check for MemberCenterActivity sees the next one.
            assertEquals(2, sent().getIntExtra("protocolType", 0));
            AppHost.clickText(sheet, "支付查看");
            // ShadowPayTask.paid is false here, so payment reports a user cancel: the sheet stays
            // open and the number stays masked.
            toast("支付未完成：用户取消");
            assertTrue(pay.isShowing());
            assertEquals(MASKED, text(detail, R.id.tv_tel));
            AppHost.clickText(sheet, "立即开通");
            assertTrue(sent().getComponent().getClassName().endsWith("MemberCenterActivity"));
            AppHost.click(detail.findViewById(R.id.ll_submit));
            View again = dialogWith("￥3");
            Dialog payAgain = ShadowDialog.getLatestDialog();
            // With paid set to true, the second attempt succeeds and closes the sheet. The flag is
            // cleared at the end of each pass so the next kind's first attempt fails again.
            ShadowPayTask.paid = true;
            AppHost.clickText(again, "支付查看");
            AppHost.waitFor("the sheet closed", () -> !payAgain.isShowing());
            assertEquals(NUMBER, text(fromList(kind, remark), R.id.tv_tel));
            ShadowPayTask.paid = false;
        }
    }

    /** Auth needed, pending, rejected, VIP needed and the members' head start: each tip, and where its button leads. */
    @Test
    public void contactTipsLeadToAuthOrMemberCentre() throws Exception {
        both("");
        String u = "mobile=" + ME;
        // Each row gives the setup (a user change or an admin config call), the tip expected, the
        // button to press in that tip, and the short class name of the activity that button
        // starts, or null if it starts none. Rows run in order: the head start row is set while ME
        // still has no views left, the auth row after it runs during the head start, and the last
        // row only turns the head start off before the next kind.
        String[][] cases = {
                {u + "&is_auth=0", "您需要实名认证后才可继续操作", "立即认证", "AuthActivity"},
                {u + "&is_auth=2", "您的认证正在审核中", "我知道了", null},
                {u + "&is_auth=3", "您的认证已被驳回", "重新认证", "AuthActivity"},
                {u + "&is_auth=1&auth_free_count=0&yauth_paymoney_count=0", "开通VIP会员可继续查看", "立即开通", "MemberCenterActivity"},
                {"setConfig?before_action_time=30", "当前是会员优先接单时间", "立即开通", "MemberCenterActivity"},
                {u + "&is_auth=0", "您需要实名认证后才可继续操作", "立即认证", "AuthActivity"},  // the auth tip alone, in the head start too
                {"setConfig?before_action_time=0", null, null, null}};
        for (boolean kind : KINDS) {
            Activity detail = fromList(kind, tag(kind));
            for (String[] c : cases) {
                if (c[0].startsWith("mobile=")) AppHost.setUser(c[0]);
                else AppHost.admin(c[0]);
                // A row with no tip only applies its setup; nothing is tapped.
                if (c[1] == null) continue;
                AppHost.click(detail.findViewById(R.id.tv_contact));
                AppHost.clickText(dialogWith(c[1]), c[2]);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The tip text is the assertion message, so a failure names the case. No intent,
                // as after 我知道了, must match a null expected class.
                assertEquals(c[1], c[3], next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            }
        }
    }

    /** A taken post gets the taken tip, an expired one the expired toast; neither offers the contact. */
    @Test
    public void takenOrExpiredPostOffersNoContact() throws Exception {
        int[] ids = both("&is_auth=1");
        // k = 0 is the hiring post and k = 1 the worker post. Each goes through status 3 (taken),
        // 4 and 5, and is opened by its route with detailId rather than from the list.
        for (int k = 0; k < 2; k++) {
            for (int status : new int[]{3, 4, 5}) {
                AppHost.admin("setPost?id=" + ids[k] + "&status=" + status);
                ARouter.getInstance().build(k == 0 ? "/detail/zhaogong" : "/detail/zhaohuo").withInt("detailId", ids[k]).navigation(main);
                Activity detail = AppHost.next();
                AppHost.waitFor("the post", () -> text(detail, R.id.tv_tel).equals(MASKED));
                // Cleared so that the expired toast from the previous status cannot satisfy this
                // wait.
                ShadowToast.reset();
                AppHost.click(detail.findViewById(R.id.ll_submit));
                if (status == 3) {
                    dialogWith("慢了一步，该单已被接");
                } else {
                    toast("该单已过期");
                }
                // Only the worker page has a state label: 3 shows 已找到活, 4 shows 已结束, and 5 shows
                // 已过期.
                if (k == 1) assertEquals(status == 3 ? "已找到活" : status == 4 ? "已结束" : "已过期", text(detail, R.id.tv_looking_state));
                assertEquals(MASKED, text(detail, R.id.tv_tel));
            }
        }
    }

    /** Share renders the post on the card and shares it; the answer shows as a toast. */
    @Test
    public void shareShowsTheCardAndTheAnswer() throws Exception {
        both("");
        for (boolean kind : KINDS) {
            Activity detail = fromList(kind, tag(kind));
            ShadowToast.reset();
            AppHost.click(detail.findViewById(R.id.ll_share));
            // The share card shows the phone number masked after the first three digits. Its title
            // is the category pair for a hiring post and the poster's name for a worker post.
            View card = dialogWith("联系电话：139********");
            assertNotNull(AppHost.findText(card, kind ? "装修工人-瓦工" : "王师傅"));
            AppHost.clickText(card, "微信好友");
            toast("分享成功");
        }
    }

    /** Add WeChat shows the server's group. */
    @Test
    public void addWeChatShowsTheGroup() throws Exception {
        both("");
        for (boolean kind : KINDS) {
            Activity detail = fromList(kind, tag(kind));
            AppHost.click(detail.findViewById(R.id.tv_add_wx));
            // The group dialog must show the owner's id and both group names; 关闭 closes it before
            // the next kind.
            View group = dialogWith("ijob-qunzhu");
            assertNotNull(AppHost.findText(group, "招工群 1"));
            assertNotNull(AppHost.findText(group, "找活群 1"));
            AppHost.clickText(group, "关闭");
        }
    }
}
