package vip.bless.ijob.host;

import android.app.Activity;
import android.view.View;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host (README: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false):
 * the server stand-in first (unless -Dijob.host names one), then the app; prints what the screen shows and
 * writes target/screenshot.png. Not a test: the name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
        System.out.println("Server: " + System.getProperty("ijob.host"));
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        // The first answers of the server (banner, notices, categories, lists).
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            AppHost.idle();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":\n" + AppHost.tree(screen, "  "));
        File png = new File("target/screenshot.png");
        AppHost.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
