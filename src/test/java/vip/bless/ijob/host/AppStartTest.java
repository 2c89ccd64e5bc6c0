/*
 * Launches the app through AppHost and checks its first screen. The container must hold a visible,
 * shown HireFragment. The window must show each of the four bottom-bar labels. A notice text must
 * then arrive from the server.
 */
package vip.bless.ijob.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import vip.bless.ijob.R;
import vip.bless.ijob.moudle.hire.HireFragment;

/** The app starts from its launcher intent on the home tab, with the bottom bar and the server's notices. */
public class AppStartTest extends AppTest {

    @Test
    public void startsOnHomeTabWithBottomBar() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppHost.launch();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("home tab: " + home, home instanceof HireFragment && home.isVisible() && home.getView().isShown());
        View screen = activity.getWindow().getDecorView();
        for (String tab : new String[]{"招工接单", "求职找活", "我的订单", "个人中心"}) {
            assertNotNull("bottom bar shows " + tab, AppHost.findText(screen, tab));
        }
        // The notice comes from a server answer after launch, so it is polled with waitFor rather
        // than asserted straight away.
        AppHost.waitFor("the server's first notice", () -> AppHost.findText(screen, "东城区新发布瓦工招工信息") != null);
    }
}
