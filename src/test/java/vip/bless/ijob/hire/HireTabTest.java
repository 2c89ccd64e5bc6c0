/*
 * Drives the app's home tab under Robolectric against the in-JVM job server. It checks banners,
 * notices, category filters, paging, city picking, search, the location permission and push
 * registration. Before each test, seed signs up a verified user and publishes twelve hiring posts
 * and two looking posts in area 110101, then one hiring post in 310101; each is paid through
 * AppHost.publish. Tests launch the launcher activity and read the visible list through rows and
 * shown. Network answers arrive on other threads, so checks poll with AppHost.waitFor, which idles
 * the main looper for up to twenty seconds.
 */
package vip.bless.ijob.hire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.R;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.moudle.hire.bean.HireDetailBean;
import vip.bless.ijob.moudle.hire.bean.LookingDetailBean;
import vip.bless.ijob.moudle.hire.fragment.ZhaoGongFrament;
import vip.bless.ijob.moudle.hire.fragment.ZhaoHuoFrament;

/**
 * The home tab (招工接单) against the server stand-in holding 12 hiring posts in 东城区 (装修工人: 6 瓦工 and 2 木工;
 * 建筑工人: 4 钢筋工), one in 上海 黄浦区, seeded last, and two looking posts in 东城区.
 */
public class HireTabTest extends AppTest {

    /**
     * Ten rows in reverse publish order, posts 12 down to 3; posts 2 and 1 only come with the next
     * page. The Shanghai post was seeded last but is absent, so the list is filtered by area.
     */
    private static final List<String> BEIJING_FIRST_PAGE = Arrays.asList("钢筋工招工12", "钢筋工招工11", "钢筋工招工10", "钢筋工招工9",
            "木工招工8", "木工招工7", "瓦工招工6", "瓦工招工5 包吃住", "瓦工招工4", "瓦工招工3");

    /**
     * The activity from the latest launch; screen is its decor view, used for text searches and
     * for drawing frames.
     */
    private FragmentActivity main;
    private View screen;

    @Before
    public void seed() throws Exception {
        String user = AppHost.setUser("mobile=13800000001&is_auth=1");
        // setUser answers the user record as JSON; the token under data.token authorizes every
        // publish below.
        String token = JsonParser.parseString(user).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        for (int i = 1; i <= 12; i++) {
            // Picks category, skill and name by index. For example, i=7 gives {"1","102","木工"} and
            // the remark "木工招工7". Only post 5 gets 包吃住, the word the search test looks for.
            String[] skill = i <= 6 ? new String[]{"1", "101", "瓦工"} : i <= 8 ? new String[]{"1", "102", "木工"} : new String[]{"2", "201", "钢筋工"};
            hire(token, skill[0], skill[1], "110101", skill[2] + "招工" + i + (i == 5 ? " 包吃住" : ""));
        }
        for (int i = 1; i <= 2; i++) {
            // Looking posts go to releaseWorkInfo; publish pays them with order type 3, and hiring
            // posts with type 1.
            AppHost.publish("/index/releaseWorkInfo", token, "skill_pid", "1", "skill_id", "101", "areaCode", "110101",
                    "experience", "5", "name", "找活人" + i, "remark", "瓦工找活" + i);
        }
        // Published after every Beijing post, so it is the newest of all. It is missing from
        // Beijing pages and appears alone once Shanghai is picked.
        hire(token, "1", "101", "310101", "上海招工");
    }

    private static void hire(String token, String pid, String id, String areaCode, String remark) throws Exception {
        // Every hiring post shares wage, head count, duration and address; only category, area and
        // remark vary.
        AppHost.publish("/index/releaseRecruitInfo", token, "skill_pid", pid, "skill_id", id, "areaCode", areaCode, "remark", remark,
                "wage", "300", "worker_num", "2", "duration", "5", "address", "现场");
    }

    private void launch(String... denied) throws Exception {
        // AppHost.launch grants every manifest permission except those in denied, starts the
        // launcher activity and idles once.
        main = (FragmentActivity) AppHost.launch(denied);
        screen = main.getWindow().getDecorView();
    }

    /** The remarks of the rows a shown list page holds (all loaded pages), none while it has no list yet. */
    private static List<String> rows(Activity activity, Class<? extends Fragment> cls) {
        // shown finds the visible page anywhere in the fragment tree. It returns null while no
        // page is shown, and the method then returns an empty list.
        Fragment page = shown(((FragmentActivity) activity).getSupportFragmentManager(), cls);
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.rv_list);
        List<String> remarks = new ArrayList<>();
        if (list == null) return remarks;
        // getData holds every row loaded so far, so after a load-more it spans both pages. A row
        // that is not a HireDetailBean is read as a LookingDetailBean.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            remarks.add(row instanceof HireDetailBean ? ((HireDetailBean) row).getRemark() : ((LookingDetailBean) row).getRemark());
        }
        return remarks;
    }

    private static Fragment shown(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first: each fragment is checked before its children. isShown skips pages that
            // still hold a view but are off screen, such as a hidden tab.
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) return f;
            Fragment child = shown(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    /** The hiring list once it shows the given rows. */
    private void hiringRows(Activity activity, List<String> expected) throws Exception {
        try {
            // equals also compares order, so a reordered list fails just like a missing row.
            AppHost.waitFor("hiring rows " + expected, () -> rows(activity, ZhaoGongFrament.class).equals(expected));
        } catch (AssertionError e) {
            // Adds the rows actually held to the timeout message.
            throw new AssertionError(e.getMessage() + "; the list held " + rows(activity, ZhaoGongFrament.class));
        }
    }

    /** The label shows the located area, and the list reloaded for it. */
    private void locatedIn(String label, List<String> expected) throws Exception {
        TextView city = main.findViewById(R.id.tv_city);
        // The label is polled first; hiringRows then waits for the reload for that area.
        AppHost.waitFor("city label " + label, () -> city.getText().toString().equals(label));
        hiringRows(main, expected);
    }

    /** Launches while the system asks for the location permission; the user answers it with answerLocation. */
    private ActivityController<BridgeActivity> launchAskingForLocation() throws Exception {
        // The system's part of AndPermission's bridge: its service answers the bind, as on a device.
        Application app = RuntimeEnvironment.getApplication();
        // Bind requests for BridgeService get the service's own binder, so AndPermission's bind
        // succeeds and it goes on to start BridgeActivity.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        // Only fine location is withheld, so the app has to ask for it.
        launch(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent[] intent = new Intent[1];
        // The one-element array carries the started intent out of the lambda. Polling ends once
        // the app has started the bridge activity.
        AppHost.waitFor("the permission request", () -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        // setup runs the bridge to resumed, where it makes the request that answerLocation then
        // answers.
        return Robolectric.buildActivity(BridgeActivity.class, intent[0]).setup();
    }

    /** The user taps "allow" or "deny" in the system's permission dialog, which then closes. */
    private static void answerLocation(ActivityController<BridgeActivity> ask, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(ask.get()).getLastRequestedPermission();
        // Granting before the callback makes later permission checks agree with the answer. On
        // deny nothing is granted, because launch left the permission out.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // One result entry, matching the single permission requested.
        ask.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Closes the bridge the way the dialog closing would.
        ask.pause().stop().destroy();
    }

    /**
     * Launches, and allows the location only once the first page (asked before any area is known) has come:
     * the app loads it and the located area's page at the same time, and the last answer wins.
     */
    private void launchLocated(String label, List<String> expected) throws Exception {
        ActivityController<BridgeActivity> ask = launchAskingForLocation();
        // Waiting for the first page before allowing keeps that earlier answer from arriving after
        // the located one and replacing it.
        AppHost.waitFor("the first page", () -> !rows(main, ZhaoGongFrament.class).isEmpty());
        answerLocation(ask, true);
        locatedIn(label, expected);
    }

    private static ImageView loadedImage(View view) {
        // Depth-first search for an ImageView with a drawable set, or null; a non-null result
        // means an image reached the banner.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return (ImageView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = loadedImage(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsBannerImagesAndNotices() throws Exception {
        launch();
        Banner banner = main.findViewById(R.id.banner);
        AppHost.waitFor("both banners", () -> banner.getRealCount() == 2);
        AppHost.waitFor("a banner image loaded from the server", () -> loadedImage(banner) != null);
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        AppHost.waitFor("both notices", () -> marquee.getChildCount() == 2);
        // The notices are expected in this order.
        assertEquals("东城区新发布瓦工招工信息", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals("实名认证后可免费查看联系方式", ((TextView) marquee.getChildAt(1)).getText().toString());
    }

    @Test
    public void categoryRowShowsFirstFourAndMore() throws Exception {
        launch();
        View row = main.findViewById(R.id.category_indicator);
        AppHost.waitFor("更多工种", () -> AppHost.findText(row, "更多工种") != null);
        // The title doubles as the assertion message, naming which of the first four is missing.
        for (String title : new String[]{"装修", "建筑", "搬运", "保洁"}) assertNotNull(title, AppHost.findText(row, title));
        // findText matches by substring anywhere in the row, so no 家政 at all means the fifth
        // category gave way to 更多工种.
        assertNull("the fifth category became 更多工种", AppHost.findText(row, "家政"));
    }

    @Test
    public void listShowsTenThenLoadsTwoMore() throws Exception {
        // No fix (ijob.location unset): the server's default area for no ad code.
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        Fragment page = shown(main.getSupportFragmentManager(), ZhaoGongFrament.class);
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        List<String> all = new ArrayList<>(BEIJING_FIRST_PAGE);
        // The next page holds the two oldest Beijing posts, appended after the first page.
        all.addAll(Arrays.asList("瓦工招工2", "瓦工招工1"));
        hiringRows(main, all);
    }

    @Test
    public void categoryTapFiltersAndSecondTapShowsAll() throws Exception {
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        View row = main.findViewById(R.id.category_indicator);
        // 建筑 is category 2, so only its four 钢筋工 posts remain. A second tap on the same title is
        // expected to clear the filter.
        AppHost.clickText(row, "建筑");
        hiringRows(main, Arrays.asList("钢筋工招工12", "钢筋工招工11", "钢筋工招工10", "钢筋工招工9"));
        AppHost.clickText(row, "建筑");
        hiringRows(main, BEIJING_FIRST_PAGE);
    }

    @Test
    public void drawerChildFilters() throws Exception {
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        AppHost.clickText(main.findViewById(R.id.category_indicator), "更多工种");
        DrawerLayout drawer = main.findViewById(R.id.draw_layout);
        // The drawer slides as frames are drawn, as a display does.
        AppHost.waitFor("the drawer open", () -> {
            // Each poll draws the whole window into a bitmap, which advances the drawer's slide
            // until it reports open.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            return drawer.isDrawerOpen(GravityCompat.END);
        });
        // 木工 is skill 102, so only posts 7 and 8 match.
        AppHost.clickText(main.findViewById(R.id.rv_right), "木工");
        hiringRows(main, Arrays.asList("木工招工8", "木工招工7"));
    }

    @Test
    public void workerTabShowsLookingPosts() throws Exception {
        launch();
        AppHost.clickText(main.findViewById(R.id.type_indicator), "工人找活");
        // Newest first again: looking post 2 comes before post 1. The next wait checks that a row
        // has drawn its poster's name.
        AppHost.waitFor("looking rows", () -> rows(main, ZhaoHuoFrament.class).equals(Arrays.asList("瓦工找活2", "瓦工找活1")));
        AppHost.waitFor("a row shown", () -> AppHost.findText(screen, "找活人2") != null);
    }

    @Test
    public void lookingTabListsLookingPosts() throws Exception {
        launch();
        // Reaches the looking list from the tab's title instead of the type row; the title must
        // also show inside the container.
        AppHost.clickText(screen, "求职找活");
        AppHost.waitFor("looking rows", () -> rows(main, ZhaoHuoFrament.class).equals(Arrays.asList("瓦工找活2", "瓦工找活1")));
        assertNotNull("the tab's title", AppHost.findText(main.findViewById(R.id.container), "求职找活"));
    }

    @Test
    public void deniedLocationShowsTipAndKeepsTheServersArea() throws Exception {
        // The property holds latitude, longitude and area code for the fix, which the denied
        // permission should keep from being used.
        System.setProperty("ijob.location", "31.2317,121.4846,310101");
        answerLocation(launchAskingForLocation(), false);
        // The tip is found by fragment tag "34"; its view must offer 前往授权.
        AppHost.waitFor("the tip", () -> main.getSupportFragmentManager().findFragmentByTag("34") != null);
        assertNotNull(AppHost.findText(main.getSupportFragmentManager().findFragmentByTag("34").getView(), "前往授权"));
        // No fix was taken: the label becomes the server's area for no ad code (its answer comes after the tip), not the set fix's.
        TextView city = main.findViewById(R.id.tv_city);
        // The label must settle on the server's default area, not 黄浦区 from the set fix.
        AppHost.waitFor("the server's area", () -> city.getText().toString().equals("东城区"));
    }

    @Test
    public void locationFixSetsLabelAndReloads() throws Exception {
        System.setProperty("ijob.location", "31.2317,121.4846,310101");
        // With the fix allowed, the label reads 黄浦区 and the list holds only the post seeded in
        // 310101.
        launchLocated("黄浦区", Collections.singletonList("上海招工"));
    }

    @Test
    public void pickingCityFromListChangesLabelAndList() throws Exception {
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        AppHost.click(main.findViewById(R.id.tv_city));
        // Tapping the label starts the city list; next waits for that start and builds it.
        Activity cities = AppHost.next();
        AppHost.clickText(cities.findViewById(R.id.vp_viewpager), "上海市");
        assertTrue("the city list closed", cities.isFinishing());
        // Picking the whole city labels it 上海市 and still lists the post in 310101.
        locatedIn("上海市", Collections.singletonList("上海招工"));
    }

    @Test
    public void pickingCityFromSearchChangesLabelAndList() throws Exception {
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        AppHost.click(main.findViewById(R.id.tv_city));
        Activity cities = AppHost.next();
        ((EditText) cities.findViewById(R.id.et_search)).setText("黄浦");
        View results = cities.findViewById(R.id.fl_search);
        // Both conditions together mean the results have narrowed, so the click below hits a
        // search result.
        AppHost.waitFor("only 黄浦区 found", () -> AppHost.findText(results, "黄浦区") != null && AppHost.findText(results, "东城区") == null);
        AppHost.clickText(results, "黄浦区");
        assertTrue("the city list closed", cities.isFinishing());
        locatedIn("黄浦区", Collections.singletonList("上海招工"));
    }

    @Test
    public void searchFindsPostByRemarkWordAndEmptyAsksForOne() throws Exception {
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        AppHost.click(main.findViewById(R.id.tv_search));
        Activity search = AppHost.next();
        AppHost.click(search.findViewById(R.id.tv_search));
        // An empty search is expected to toast this prompt and not search.
        assertEquals("请输入工种或关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("包吃住");
        AppHost.click(search.findViewById(R.id.tv_search));
        // The results page in the search activity is also a ZhaoGongFrament; only post 5 has 包吃住
        // in its remark.
        hiringRows(search, Collections.singletonList("瓦工招工5 包吃住"));
    }

    @Test
    public void pushRegistrationUploadedWithLocatedArea() throws Exception {
        launchLocated("东城区", BEIJING_FIRST_PAGE);
        // The registration id the app got from JPush; the server must store it with the located
        // area.
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        AppHost.waitFor("the registration on the server", () -> registration(id) != null);
        JsonObject registration = registration(id);
        assertEquals("110101", registration.get("area_id").getAsString());
        // The province code that goes with area 110101.
        assertEquals("110000", registration.get("province_id").getAsString());
    }

    private static JsonObject registration(String id) {
        // Reads the server's admin state and returns the registration with this id, or null.
        // Failures become an AssertionError, because the lambdas that poll it cannot throw checked
        // exceptions.
        try {
            JsonObject state = JsonParser.parseString(AppHost.admin("state")).getAsJsonObject().getAsJsonObject("data");
            for (JsonElement r : state.getAsJsonArray("registrations")) {
                if (r.getAsJsonObject().get("registration_id").getAsString().equals(id)) return r.getAsJsonObject();
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
