/*
 * Checks that the startup version check shows AppUpdateDialog only when the server reports a
 * version code above the installed one. It also checks that the dialog's confirm button opens the
 * download link with an ACTION_VIEW intent. update() looks for the dialog among the activity's
 * support fragments and returns null when none is attached.
 */
package vip.bless.ijob.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import vip.bless.ijob.R;
import vip.bless.ijob.dialog.AppUpdateDialog;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;

/** At start the app asks /index/update and offers the server's version when it is above the installed 2. */
public class VersionCheckTest extends AppTest {

    static AppUpdateDialog update(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppUpdateDialog) return (AppUpdateDialog) f;
        }
        return null;
    }

    @Test
    public void updateDialogOnlyForNewerServerVersion() throws Exception {
        FragmentActivity same = (FragmentActivity) AppHost.launch();
        View home = same.getWindow().getDecorView();
        AppHost.waitFor("the home screen's answers", () -> AppHost.findText(home, "东城区新发布瓦工招工信息") != null);
        // The absence of a dialog cannot be awaited. After the home data arrives, the test gives
        // the check 20 × 25 ms = 500 ms of real time, idling the looper each round, before
        // asserting that no dialog appeared.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            AppHost.idle();
        }
        assertNull("no dialog for version 2", update(same));

        // Raising the server's version code to 3 means the next launch must offer the update.
        AppHost.admin("setVersion?code=3");
        FragmentActivity main = (FragmentActivity) AppHost.launch();
        AppHost.waitFor("the update dialog", () -> update(main) != null);
        // The title and content views live in the fragment's Dialog, not in the activity's window.
        Dialog update = update(main).getDialog();
        assertEquals("发现新版本 1.2", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));
        AppHost.click(update.findViewById(R.id.bt_confirm));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/download", browser.getDataString());
    }
}
