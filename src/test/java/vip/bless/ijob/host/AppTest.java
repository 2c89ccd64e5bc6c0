package vip.bless.ijob.host;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vip.bless.ijob.base.manager.DataShareManager;

/** Base of the app's tests: the server stand-in runs, fresh for each test; no sign-in number is set; payments stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void freshServer() throws Exception {
        // Each test is a new process: no area held in memory, and ARouter (initialised once a JVM) starts
        // context-less routes from this test's Application.
        DataShareManager.getInstance().setAreaBean(null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        AppHost.admin("reset");
        ShadowPayTask.paid = false;
        System.clearProperty("ijob.login.phone");
        System.clearProperty("ijob.location");
        System.clearProperty("ijob.speech.text");
    }
}
