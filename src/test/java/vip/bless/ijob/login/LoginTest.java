/*
 * Drives sign-in through the app's own screens. Each test sets ijob.login.phone right before the
 * tap that leads to sign-in, and AppTest clears it before the next test. Tabs are compared through
 * shownTab, which takes the visible fragment from MainActivity's manager, and waitForTab polls it
 * until it matches. The cases are the person tab, logout followed by a second user, a failing
 * sign-in with no number set, a gated route, and the expired-login dialog.
 */
package vip.bless.ijob.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vip.bless.ijob.host.AppHost.*;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.R;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.moudle.hire.HireFragment;
import vip.bless.ijob.moudle.order.OrderFrament;
import vip.bless.ijob.moudle.person.PersonFragment;
import vip.bless.ijob.moudle.person.activity.MyInviteActivity;
import vip.bless.ijob.moudle.person.activity.SettingActivity;
import vip.bless.ijob.moudle.publish.PuslishZhaoGongFirstActivity;

/** Sign-in from the gated tabs and routes, log out, and the expired-login dialog. */
public class LoginTest extends AppTest {

    /** The tab fragment now shown in MainActivity's container. */
    private static Fragment shownTab(Activity main) {
        // Returns the first visible fragment in the manager's list. When none is visible it
        // returns null, so tab.isInstance is false and waitForTab keeps polling.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static void waitForTab(Activity main, Class<?> tab) throws Exception {
        waitFor(tab.getSimpleName() + " shown", () -> tab.isInstance(shownTab(main)));
    }

    @Test
    public void personTabSignsInAndShowsProfileThenOrdersOpenWithoutAsking() throws Exception {
        // Seeds the server's record for this number before launch, so the profile loaded after
        // sign-in carries the nickname checked below.
        setUser("mobile=13800001234&nickname=" + URLEncoder.encode("张师傅", "UTF-8"));
        Activity main = launch();
        // Set after launch and before the tab tap, so the sign-in that the 个人中心 tap starts uses
        // this number.
        System.setProperty("ijob.login.phone", "13800001234");
        clickText(main.getWindow().getDecorView(), "个人中心");
        waitForTab(main, PersonFragment.class);
        waitFor("the server's nickname", () -> findText(main.getWindow().getDecorView(), "张师傅") != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // No number now: a second sign-in would fail, so the tab opens only if nobody asks.
        System.clearProperty("ijob.login.phone");
        // The search is limited to the R.id.tab view, so the match is the bottom-bar item and not
        // another view with the same text.
        clickText(main.findViewById(R.id.tab), "我的订单");
        waitForTab(main, OrderFrament.class);
    }

    @Test
    public void logoutMakesPersonTabAskAgainAndNextSignInUsesItsOwnToken() throws Exception {
        Activity main = launch();
        login(main, "13800001111");
        waitForTab(main, PersonFragment.class);
        // The shown tab's ib_right view opens the settings screen, which next() returns.
        click(shownTab(main).getView().findViewById(R.id.ib_right));
        Activity setting = next();
        assertTrue(setting instanceof SettingActivity);
        clickText(setting.getWindow().getDecorView(), "退出登录");
        assertFalse(UserManager.getInstance().isLogin());

        // The fresh home screen asks again; the old user's token header must not reach the new profile.
        Activity home = next();
        // The second number is set only after logout, so the sign-in started by the next tap uses
        // it. The profile text and the stored mobile then show that the new user replaced the old
        // one.
        System.setProperty("ijob.login.phone", "13800002222");
        clickText(home.getWindow().getDecorView(), "个人中心");
        waitForTab(home, PersonFragment.class);
        waitFor("the second user's profile", () -> findText(home.getWindow().getDecorView(), "用户2222") != null);
        assertEquals("13800002222", UserManager.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void emptySettingFailsWithToastAndStaysOnHome() throws Exception {
        Activity main = launch();
        clickText(main.getWindow().getDecorView(), "个人中心");
        // With no number set, sign-in fails. Waiting for any toast ensures the failure has been
        // handled before checking that the tab stayed on HireFragment.
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(shownTab(main) instanceof HireFragment);
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void gatedRouteSignsInThenOpensTheRoute() throws Exception {
        Activity main = launch();
        System.setProperty("ijob.login.phone", "13800003333");
        // The publish entry is gated. The click signs in with the number above and only then
        // starts the publish screen, so next() finds it and the user is logged in.
        click(main.findViewById(R.id.tv_publish_hire));
        assertTrue(next() instanceof PuslishZhaoGongFirstActivity);
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void expiredLoginShowsReloginDialogWithoutToastAndSignsInAgain() throws Exception {
        Activity main = launch();
        login(main, "13800004444");
        waitFor("the profile", () -> findText(main.getWindow().getDecorView(), "用户4444") != null);
        // Kept to detect the new sign-in from the dialog by comparing tokens.
        String oldToken = UserManager.getInstance().getToken();
        admin("reset");  // the server forgets every user and token
        clickText(main.getWindow().getDecorView(), "邀请有奖");
        assertTrue(next() instanceof MyInviteActivity);  // asks for the profile, the failure goes to BaseActivity.onFail
        // dialog() returns the dialog raised on the failed request. Its text and button are
        // searched in the dialog's own decor view, not the activity's.
        View dialog = dialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "您的账号信息已过期，请重新登录"));
        clickText(dialog, "立即登录");
        waitFor("a new token", () -> !oldToken.equals(UserManager.getInstance().getToken()));
        // showedToast checks every toast shown during the test, not only the latest, so the
        // failure message must never have been toasted.
        assertFalse("no toast of the message", ShadowToast.showedToast("token验证失败"));
    }
}
