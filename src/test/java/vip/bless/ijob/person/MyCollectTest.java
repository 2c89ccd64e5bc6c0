/*
 * Creates a hiring post as a second user through the API, collects it for the signed-in user, then
 * checks the 我的收藏 screen. The checks cover the post on the first pager page, an empty second page,
 * the list after the activity is recreated, the detail opened from a row, and removal on
 * un-collect. Page views are reached through the pager's FragmentPagerAdapter, so each list is
 * searched in its own page.
 */
package vip.bless.ijob.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import vip.bless.ijob.R;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.moudle.hire.ZhaoGongDetailActivity;

/** 我的收藏: a collected hiring post under 招工信息, its detail, and un-collecting it. */
public class MyCollectTest extends AppTest {

    @Test
    public void collectedPostListedUnderItsTabAndRemovedOnUncollect() throws Exception {
        // The token and the post id are cut from the raw JSON answers with regexes, each keeping
        // only its first capture group.
        String boss = AppHost.api("/user/jglogin", null, "loginToken", "jv-13900002222").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        String post = AppHost.publish("/index/releaseRecruitInfo", boss, "skill_pid", "1", "skill_id", "101", "worker_num", "3",
                "duration", "5", "wage", "150", "note", "外墙贴砖", "areaCode", "110101").replaceAll(".*\"id\":(\\d+).*", "$1");
        Activity main = PersonCenterTest.person();
        // Collected through the API with the app's own token after sign-in, so the screen loads
        // the post when it opens.
        AppHost.api("/index/setMyCollection", UserManager.getInstance().getToken(), "type", "1", "recruit_id", post);

        AppHost.clickText(main.getWindow().getDecorView(), "我的收藏");
        Activity collect = AppHost.next();
        ViewPager pager = collect.findViewById(R.id.vp_viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        View hiring = tabs.getItem(0).getView();
        AppHost.waitFor("the collected post", () -> AppHost.findText(hiring, "装修工人-瓦工") != null);
        assertNotNull(AppHost.findText(hiring, "150/天"));
        pager.setCurrentItem(1);
        // The second page's view is null until the pager creates it, so the wait checks for the
        // view before searching it.
        AppHost.waitFor("the workers tab loaded", () -> tabs.getItem(1).getView() != null && AppHost.findText(tabs.getItem(1).getView(), "暂无数据") != null);

        // Page 0 is selected again before recreating, so the restored pager starts on the hiring
        // list.
        pager.setCurrentItem(0);
        // Recreated (e.g. rotated), the restored tab still lists its own kind.
        ViewPager restored = AppHost.recreate(collect).findViewById(R.id.vp_viewpager);
        AppHost.waitFor("the collected post again", () -> AppHost.findText(restored, "150/天") != null);
        AppHost.clickText(restored, "外墙贴砖");
        Activity detail = AppHost.next();
        assertEquals(ZhaoGongDetailActivity.class, detail.getClass());
        assertEquals(Integer.parseInt(post), detail.getIntent().getIntExtra("detailId", 0));

        AppHost.clickText(restored, "取消收藏");
        AppHost.waitFor("the row removed", () -> AppHost.findText(restored, "装修工人-瓦工") == null);
        // The raw server state must no longer show a collections array that opens with an entry.
        assertFalse(AppHost.admin("state").contains("\"collections\":[["));
    }
}
