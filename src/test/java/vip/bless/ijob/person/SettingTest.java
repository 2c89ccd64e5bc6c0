/*
 * Drives the settings screen opened from the person center's ib_right button and checks each row's
 * effect: cache size and clearing, the clipboard copy, the app-details intent, sign-out, the two
 * protocol pages, account cancellation, password change by SMS code, and feedback. The helpers
 * chain. settings() builds on PersonCenterTest.person(). open() taps a row by its shown text and
 * takes the screen AppHost.next() returns. Server-side effects are read back through AppHost.admin
 * and AppHost.api. Answers that come later are awaited with AppHost.waitFor rather than asserted
 * at once.
 */
package vip.bless.ijob.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.MainActivity;
import vip.bless.ijob.R;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;

/** 设置 from 个人中心's gear: its rows, the protocol pages, 注销账号, 修改密码 and 意见反馈. */
public class SettingTest extends AppTest {

    /**
     * Every test here starts from the signed-in person center that PersonCenterTest.person()
     * gives. The tap on ib_right must start the settings screen that AppHost.next() then returns.
     */
    static Activity settings() throws Exception {
        Activity main = PersonCenterTest.person();
        AppHost.click(main.findViewById(R.id.ib_right));
        return AppHost.next();
    }

    /**
     * Rows are matched by their visible label, so renaming a row in the app breaks every test that
     * passes that label here.
     */
    static Activity open(Activity settings, String row) throws Exception {
        AppHost.clickText(settings.getWindow().getDecorView(), row);
        return AppHost.next();
    }

    /**
     * Polls instead of asserting once because these toasts follow a server answer. The latest
     * toast must equal the text exactly.
     */
    static void waitToast(String text) throws Exception {
        AppHost.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cacheWechatPermissionAndLogout() throws Exception {
        // The file holds 300 * 1024 = 307200 zero bytes in the cache dir. 307200 / 1048576 ≈ 0.29
        // MB, which rounds to the expected one-decimal label 0.3M.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[300 * 1024]);
        Activity settings = settings();
        TextView cache = settings.findViewById(R.id.bt_cache);
        assertEquals("0.3M", cache.getText().toString());
        AppHost.click(cache);
        // Clearing has not finished when the click returns. Idling the main looper for two seconds
        // lets the pending work run before the file and the label are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(cached.exists());
        assertEquals("0.0M", cache.getText().toString());

        AppHost.click(settings.findViewById(R.id.ll_wx_layout));
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ijob-kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.click(settings.findViewById(R.id.ll_permission));
        // The app-details intent is read from the application's shadow, and its data must be the
        // package: URI of this app's id.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:vip.bless.ijob", system.getDataString());

        // Signing out must clear the login in UserManager and start MainActivity.
        AppHost.click(settings.findViewById(R.id.bt_exit_login));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void protocolPagesShowServerTextAndPrivacyPage() throws Exception {
        Activity settings = settings();
        Activity user = open(settings, "用户协议");
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.tv_nav_title)).getText().toString());
        WebView web = user.findViewById(R.id.wb_webview);
        // The 用户协议 page puts text fetched from the server into the WebView through
        // loadDataWithBaseURL, so the test waits until that call has been recorded.
        AppHost.waitFor("the server's text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎使用本平台"));

        // The 隐私政策 row loads a fixed URL rather than server text. Its title reads 隐私协议, not the
        // row's label.
        Activity privacy = open(settings, "隐私政策");
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_nav_title)).getText().toString());
        assertEquals("http://agreement.example/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.wb_webview)).getLastLoadedUrl());
    }

    /**
     * While cb_privaty is unticked, confirm only shows a toast and the dialog stays open. Once it
     * is ticked, the request reaches the server and the signed-in phone must vanish from the admin
     * state dump.
     */
    @Test
    public void cancelAccountNeedsTheBoxTicked() throws Exception {
        Activity settings = settings();
        AppHost.click(settings.findViewById(R.id.ll_zhuxiao));
        Dialog dialog = AppHost.dialog();
        AppHost.click(dialog.findViewById(R.id.bt_cofirm));
        assertEquals("请同意《注销协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        AppHost.click(dialog.findViewById(R.id.cb_privaty));
        AppHost.click(dialog.findViewById(R.id.bt_cofirm));
        waitToast("提交成功");
        assertFalse(AppHost.admin("state").contains(PersonCenterTest.PHONE));
    }

    @Test
    public void modifyPasswordWithTextedCode() throws Exception {
        Activity pwd = open(settings(), "修改密码");
        // The phone field comes prefilled with the signed-in number. Submitting without a code
        // stops at a toast before any request is made.
        assertEquals(PersonCenterTest.PHONE, ((EditText) pwd.findViewById(R.id.et_phone)).getText().toString());
        AppHost.click(pwd.findViewById(R.id.bt_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        AppHost.click(pwd.findViewById(R.id.bt_send_code));
        waitToast("发送成功");
        // The regex keeps only the digits of the "data" field, so {"code":1,"data":"123456"}
        // becomes 123456. When nothing matches, replaceAll returns the response unchanged.
        String sms = AppHost.admin("smsCode?mobile=" + PersonCenterTest.PHONE).replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
        ((EditText) pwd.findViewById(R.id.et_code)).setText(sms);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("new-secret");
        AppHost.click(pwd.findViewById(R.id.bt_submit));
        waitToast("密码修改成功");
        assertTrue(pwd.isFinishing());
        // The new password is proven by a fresh login with it. The test takes "code":1 in the
        // answer as success.
        assertTrue(AppHost.api("/user/login", null, "account", PersonCenterTest.PHONE, "password", "new-secret").contains("\"code\":1"));
    }

    @Test
    public void feedbackReachesServerAndEmptyShowsHint() throws Exception {
        Activity feedback = open(settings(), "意见反馈");
        View submit = feedback.findViewById(R.id.bt_submit);
        // An empty content is refused with a hint. The filled text must then reach the server's
        // state, and the screen must finish.
        AppHost.click(submit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜班招工");
        AppHost.click(submit);
        waitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertTrue(AppHost.admin("state").contains("希望增加夜班招工"));
    }
}
