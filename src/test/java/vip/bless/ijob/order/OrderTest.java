/*
 * Before each test, seeds the server with this user's posts and with another user's post that this
 * user unlocked, then signs in. The tab test walks the four order lists in turn and ends one
 * hiring post on the way. The person-page test opens MyOrderActivity on the worker list and
 * follows a row to its detail. Both rely on seed() having set main and workId.
 */
package vip.bless.ijob.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vip.bless.ijob.host.AppHost.*;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import vip.bless.ijob.R;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.moudle.hire.ZhaoHuoDetailActivity;
import vip.bless.ijob.moudle.person.activity.MyOrderActivity;

/** 我的订单 (tab and /person/activity/order): the four lists of a user with posts and an unlocked contact. */
public class OrderTest extends AppTest {

    static final String PHONE = "13800000001";
    int workId;
    Activity main;

    /**
     * Returns the data object of a server answer, which holds the fields the tests read.
     */
    static JsonObject data(String json) {
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Publishes one entry with fixed skill and worker fields plus the given remark, and returns
     * the id from the answer. The remark is the text the tests later look for on screen.
     */
    static int publish(String path, String token, String remark) throws Exception {
        return data(AppHost.publish(path, token, "skill_pid", "1", "skill_id", "101", "worker_num", "2", "remark", remark)).get("id").getAsInt();
    }

    /** Two hiring posts and a worker's post of the user; another user's hiring post whose contact the user unlocked. */
    @Before
    public void seed() throws Exception {
        String me = data(setUser("mobile=" + PHONE + "&is_auth=1")).get("token").getAsString();
        String other = data(admin("setUser?mobile=13800000002")).get("token").getAsString();
        publish("/index/releaseRecruitInfo", me, "招工一号");
        publish("/index/releaseRecruitInfo", me, "招工二号");
        workId = publish("/index/releaseWorkInfo", me, "我找木工活");
        int seen = publish("/index/releaseRecruitInfo", other, "别人的招工");
        // Spends a use on the other user's post through /payment/UseVipCount, which is what puts
        // it under 我查看的.
        api("/payment/UseVipCount", me, "type", "2", "info_id", String.valueOf(seen));
        main = launch();
        login(main, PHONE);
    }

    @Test
    public void tabShowsTheFourListsAndEndsAHiringPost() throws Exception {
        View root = main.getWindow().getDecorView();
        clickText(main.findViewById(R.id.tab), "我的订单");
        waitFor("my hiring posts", () -> findText(root, "招工一号") != null && findText(root, "招工二号") != null);
        // The row is the text's parent view. The end button and the ended label are looked up
        // inside that row only.
        View row = (View) findText(root, "招工一号").getParent();
        click(row.findViewById(R.id.bt_end));
        click(dialog().findViewById(R.id.bt_cofirm));
        // Both conditions must hold, so the row must have replaced its end-button text with the
        // ended state, not merely gained a label.
        waitFor("the post shown as ended", () -> findText(row, "已结束") != null && findText(row, "结束招工") == null);
        clickText(root, "我查看的");
        waitFor("the unlocked post", () -> findText(root, "别人的招工") != null);
        clickText(root, "我的找活");
        waitFor("my worker's post", () -> findText(root, "我找木工活") != null);
        clickText(root, "我的接单");
        // The user has taken no jobs, so the last list shows its empty-state text.
        waitFor("the empty state", () -> findText(root, "暂无数据") != null);
    }

    @Test
    public void personEntryOpensOrdersOnThatListAndARowOpensItsDetail() throws Exception {
        clickText(main.getWindow().getDecorView(), "我的找活");
        Activity orders = next();
        assertTrue(orders instanceof MyOrderActivity);
        // The 我的找活 entry opens the pager on page index 2, which is the third page.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        clickText(orders.getWindow().getDecorView(), "我找木工活");
        Activity detail = next();
        assertTrue(detail instanceof ZhaoHuoDetailActivity);
        // The row passes its post id as detailId. The fallback 0 would fail this check if the
        // extra were missing.
        assertEquals(workId, detail.getIntent().getIntExtra("detailId", 0));
        waitFor("the detail", () -> findText(detail.getWindow().getDecorView(), "我找木工活") != null);
    }
}
