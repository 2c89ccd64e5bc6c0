/*
 * Walks a signed-in user through a two-screen hiring post and a worker's post, then checks what
 * the lists show and what the server stored. signedIn() fixes location and recognized speech
 * through system properties before launch, logs in, and sets the user's flags on the server.
 * publishMenu(), pick() and the other helpers then fill the forms. Dialogs follow one another, so
 * dialogWith() tells a new dialog from the one just handled by identity. Payment results depend on
 * ShadowPayTask.paid, which only the last test sets to true.
 */
package vip.bless.ijob.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vip.bless.ijob.host.AppHost.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.R;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.host.ShadowPayTask;

/** Publishing a hiring post (two steps) and a worker's post, as a signed-in user does it through the app. */
public class PublishTest extends AppTest {

    /** The bottom bar's middle tab opens the publish menu; taps one of its two entries. */
    private static Activity publishMenu(Activity main, int entry) throws Exception {
        // Child 2 of the tab view's first child is taken as the bar's middle item. The menu it
        // shows offers rl_zhaoggong and rl_zhaoghuo.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(2));
        click(dialog().findViewById(entry));
        return next();
    }

    /** Fills the worker's post: category, experience, address from the three-column picker, name, remark by voice. */
    private static void fillWorkerPost(Activity form) throws Exception {
        assertEquals("13800000001", text(form, R.id.et_tel));
        click(form.findViewById(R.id.et_skill));
        // Each pick answers the list dialog shown at that moment, so the picks follow the picker's
        // columns in order: category then subcategory, and later province, city and district.
        pick("装修工人");
        pick("木工");
        click(form.findViewById(R.id.et_experience));
        pick("3年");
        click(form.findViewById(R.id.et_address));
        pick("北京市");
        pick("北京市");
        pick("东城区");
        type(form, R.id.et_nick_name, "张师傅");
        click(form.findViewById(R.id.ll_voice));
        // The spoken text 能吃苦，准时到岗 is expected back without its comma, as 能吃苦准时到岗.
        waitFor("the remark heard", () -> text(form, R.id.et_note).equals("能吃苦准时到岗"));
    }

    /** A signed-in user (e.g. "is_auth=1": verified, with the server's free posts), located in 东城区, speaking the remark. */
    private Activity signedIn(String user) throws Exception {
        // The property holds latitude, longitude and area code 110101, the same area the other
        // user posts in during the hiring test.
        System.setProperty("ijob.location", "39.9087,116.3975,110101");
        System.setProperty("ijob.speech.text", "能吃苦，准时到岗");
        Activity main = launch();
        login(main, "13800000001");
        // The flags are appended to the mobile. For example,
        // signedIn("is_auth=1&auth_free_count=0") sends
        // mobile=13800000001&is_auth=1&auth_free_count=0.
        setUser("mobile=13800000001&" + user);
        return main;
    }

    /** Taps the item with this text in the picker list shown now. */
    private static void pick(String text) throws Exception {
        AlertDialog list = (AlertDialog) dialog();
        // indexOf yields -1 when the text is not among the items. The assertion turns that into a
        // named failure instead of a bad click.
        int index = Arrays.asList(shadowOf(list).getItems()).indexOf(text);
        assertTrue(text + " offered", index >= 0);
        shadowOf(list).clickOnItem(index);
        // Idling lets the choice take effect before the next column's dialog is looked up.
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a shown dialog other than the one shown before, with this text. */
    private static Dialog dialogWith(Dialog before, String text) throws Exception {
        // Comparing with before by identity skips the dialog just tapped, which can still be the
        // latest while the next is on its way. A null before accepts any showing dialog with the
        // text.
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog tapInNewDialog(Dialog before, String text) throws Exception {
        Dialog shown = dialogWith(before, text);
        clickText(shown.getWindow().getDecorView(), text);
        return shown;
    }

    /** The list row holding this text, which must be the list's first row. */
    private static View firstRow(Activity screen, String text) throws Exception {
        waitFor("a row with " + text, () -> findText(screen.getWindow().getDecorView(), text) != null);
        View row = findText(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Position 0 among the RecyclerView's attached children stands for the top of the list.
        assertEquals(text + " first", 0, ((RecyclerView) row.getParent()).indexOfChild(row));
        return row;
    }

    /** Whether the worker's post is in 工人找活 for everyone. */
    private static boolean listed() throws Exception {
        // Reads the worker list straight from the server, independent of any screen, and looks for
        // the remark every worker post here carries.
        return api("/indexV2/getWorkList", null).contains("能吃苦准时到岗");
    }

    private static void waitForToast(String text) throws Exception {
        // String.valueOf turns a missing toast into "null", so contains does not throw. contains
        // also accepts toasts with extra words around the text.
        waitFor("toast " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    @Test
    public void hirePostInTwoStepsIsFirstInItsCategory() throws Exception {
        // A second user signs in with the jv- token for 13900000002. That user posts first under
        // skill_pid 2, skill_id 202 in area 110101, so the new post has an existing one to come
        // before.
        String other = api("/user/jglogin", null, "loginToken", "jv-13900000002").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        publish("/index/releaseRecruitInfo", other, "skill_pid", "2", "skill_id", "202", "wage_day", "200", "areaCode", "110101");
        Activity first = publishMenu(signedIn("is_auth=1"), R.id.rl_zhaoggong);
        // step 1: category (two columns), address from the places near the map's position, remark by voice
        click(first.findViewById(R.id.et_skill));
        pick("建筑工人");
        pick("钢筋工");
        assertEquals("建筑工人-钢筋工", text(first, R.id.et_skill));
        click(first.findViewById(R.id.et_address));
        Dialog map = dialog();
        clickText(map.getWindow().getDecorView(), "天安门广场");
        waitFor("the picked address", () -> text(first, R.id.et_address).equals("东长安街"));
        click(first.findViewById(R.id.ll_voice));
        waitFor("the remark heard", () -> text(first, R.id.et_note).equals("能吃苦准时到岗"));
        type(first, R.id.et_worker_num, "3");
        // an empty wage shows its hint and goes no further
        type(first, R.id.et_price, "");
        click(first.findViewById(R.id.bt_next));
        assertEquals("请输入工价", ShadowToast.getTextOfLatestToast());
        // The refused step must not have started the next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        type(first, R.id.et_price, "300");
        click(first.findViewById(R.id.bt_next));
        // step 2: date, experience, days, accommodation; submit spends a free post
        Activity second = next();
        click(second.findViewById(R.id.et_date));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(second.findViewById(R.id.et_experience));
        pick("3年");
        type(second, R.id.et_duration, "5");
        click(second.findViewById(R.id.rb_yes));
        click(second.findViewById(R.id.bt_submit));
        // The first dialog confirms spending a free post. The one after it, told apart by
        // identity, is declined with 下次再说.
        Dialog spend = tapInNewDialog(null, "确定发布");
        tapInNewDialog(spend, "下次再说");
        // The stored post has worker_num and duration as numbers but wage_day and is_put_up as
        // strings. Choosing rb_yes must show up as is_put_up "1".
        assertTrue(admin("state").contains("\"start_date\":\"" + LocalDate.now() + "\",\"worker_num\":3,\"duration\":5,\"wage_day\":\"300\",\"is_put_up\":\"1\""));
        Activity home = next();
        clickText(home.getWindow().getDecorView(), "建筑");
        // The 建筑 filter is opened first, and the new post must then be its first row.
        View row = firstRow(home, "建筑工人-钢筋工");
        // Each value is searched inside that row only, so all of them must belong to the same list
        // item.
        for (String value : new String[]{"300元/天", "能吃苦准时到岗", "3人", "5天", "东长安街"}) {
            assertTrue(value, findText(row, value) != null);
        }
    }

    @Test
    public void workerPostShowsInWorkerListAndTopPlacementStaysUnpaid() throws Exception {
        Activity main = signedIn("is_auth=1");
        clickText(main.getWindow().getDecorView(), "招工接单");
        // This post is reached through the 招工接单 tab's tv_publish_look button instead of the
        // publish menu.
        click(main.findViewById(R.id.tv_publish_look));
        Activity form = next();
        fillWorkerPost(form);
        click(form.findViewById(R.id.bt_submit));
        Dialog spend = tapInNewDialog(null, "确定发布");
        tapInNewDialog(spend, "去置顶");
        Dialog top = dialog();
        // The placement plans come from the server, so the test waits until the 3-day plan at ￥12
        // is shown.
        waitFor("the top placement plans", () -> findText(top.getWindow().getDecorView(), "置顶3天  ￥12") != null);
        click(top.findViewById(R.id.bt_confirm));
        // This test does not set ShadowPayTask.paid, so payment is not completed. The placement
        // dialog stays open and top_endtime stays 0.
        waitForToast("支付未完成");
        assertTrue("still offered", top.isShowing());
        assertTrue(admin("state").contains("\"top_endtime\":0"));
        click(top.findViewById(R.id.ib_close));
        Activity home = next();
        clickText(home.getWindow().getDecorView(), "工人找活");
        // The row title joins the subcategory and the city (木工-北京市). The full address 北京市北京市东城区
        // joins all three address picks.
        View row = firstRow(home, "木工-北京市");
        for (String value : new String[]{"装修工人-木工", "能吃苦准时到岗", "3年", "张师傅", "北京市北京市东城区"}) {
            assertTrue(value, findText(row, value) != null);
        }
    }

    @Test
    public void unverifiedUserIsAskedToVerify() throws Exception {
        // With is_auth=0, submitting brings a verification prompt with 立即认证, and listed() must
        // stay false.
        Activity form = publishMenu(signedIn("is_auth=0"), R.id.rl_zhaoghuo);
        fillWorkerPost(form);
        click(form.findViewById(R.id.bt_submit));
        Dialog tip = dialogWith(null, "您需要实名认证后才可继续操作");
        assertTrue(findText(tip.getWindow().getDecorView(), "立即认证") != null);
        assertFalse("sent but not listed", listed());
    }

    @Test
    public void workerPostWithNoFreePostsLeftIsListedOnlyOncePaid() throws Exception {
        // auth_free_count=0 leaves no free posts, so submitting offers 支付发布 instead of the
        // free-post confirmation.
        Activity form = publishMenu(signedIn("is_auth=1&auth_free_count=0"), R.id.rl_zhaoghuo);
        fillWorkerPost(form);
        click(form.findViewById(R.id.bt_submit));
        Dialog pay = tapInNewDialog(null, "支付发布");
        waitForToast("支付未完成");
        assertFalse(listed());
        // From here payment succeeds. Tapping 支付发布 again on the same dialog must lead to the
        // success dialog and to the post being listed.
        ShadowPayTask.paid = true;
        clickText(pay.getWindow().getDecorView(), "支付发布");
        dialogWith(pay, "找活信息已成功发布");
        assertTrue(listed());
    }
}
