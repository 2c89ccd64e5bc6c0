package vip.bless.ijob.host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the server stand-in runs, fresh for each test; no sign-in number is set. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void freshServer() throws Exception {
        AppHost.admin("reset");
        System.clearProperty("ijob.login.phone");
        System.clearProperty("ijob.location");
        System.clearProperty("ijob.speech.text");
    }
}
