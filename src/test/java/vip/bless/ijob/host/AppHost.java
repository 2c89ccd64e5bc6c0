package vip.bless.ijob.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ijobserver.JobServer;
import ijobserver.TestAccess;

import vip.bless.ijob.base.manager.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app under Robolectric the way a launcher does, against the server stand-in; shared by StartApp and the tests. */
public final class AppHost {

    /** The server stand-in in this JVM; null when the command line names another host. */
    static JobServer server;

    /** One server a JVM: ApiServices reads ijob.host once. A host given on the command line is kept. */
    public static void startServer() throws Exception {
        if (System.getProperty("ijob.host") == null) {
            server = JobServer.start(0);
            System.setProperty("ijob.host", server.host());
        }
    }

    /** A user's record, bought and verified state included, set test-side (e.g. "mobile=138...&is_auth=1"); answers it. */
    public static String setUser(String query) {
        return TestAccess.setUser(server, query);
    }

    /** The payment service's notice that the order in this order string or answer was paid. */
    static void paid(String order) {
        TestAccess.paid(server, order);
    }

    /** Publishes a post as another client does, paying its publish order test-side so that it is listed; answers the publish. */
    public static String publish(String path, String token, String... keyValues) throws Exception {
        String answer = api(path, token, keyValues);
        paid(api("/payment/createOrderByAlipay", token, "type", path.contains("Recruit") ? "1" : "3",
                "goods_id", answer.replaceAll(".*\"id\":(\\d+).*", "$1"), "payment", "2"));
        return answer;
    }

    /** An operator's action on the server, e.g. admin("setVersion?code=3"); returns the answer's JSON. */
    public static String admin(String pathAndQuery) throws Exception {
        return http(System.getProperty("ijob.host").replace("index.php/", "admin/") + pathAndQuery, null, null);
    }

    /** A request to the server's api as another client would send it, e.g. to seed posts. */
    public static String api(String path, String token, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        return http(System.getProperty("ijob.host") + "api" + path, token, form.toString());
    }

    private static String http(String url, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /** Robolectric has created BaseApplication from the manifest; start its launcher activity. */
    public static Activity launch(String... denied) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The user taps "allow" on every permission the manifest asks for, but the denied ones.
        List<String> allowed = new ArrayList<>(Arrays.asList(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions));
        allowed.removeAll(Arrays.asList(denied));
        shadowOf(app).grantPermissions(allowed.toArray(new String[0]));
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        idle();
        return activity;
    }

    /** Signs in through the app's own join: 个人中心 while logged out starts the sign-in stand-in for this number. */
    public static void login(Activity main, String phone) throws Exception {
        System.setProperty("ijob.login.phone", phone);
        clickText(main.getWindow().getDecorView(), "个人中心");
        waitFor("the user stored", () -> UserManager.getInstance().isLogin());
        idle();
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the app asked the system to start last (waits for it), now started. */
    public static Activity next() throws Exception {
        Intent[] intent = new Intent[1];
        waitFor("an activity to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    /** Recreates the activity as the system does on a configuration change (its saved state, fragments and dialogs restored); returns the new one. */
    public static Activity recreate(Activity activity) throws Exception {
        Activity[] created = new Activity[1];
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { created[0] = a; }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        activity.recreate();
        waitFor("the activity recreated", () -> created[0] != null);
        activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        return created[0];
    }

    /** Runs what is due on the main looper, moving its clock a little (animations, delayed posts). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles until the condition holds: network answers come from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(10);
            idle();
        }
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits for a shown text view with this text and taps it where a finger would: its nearest clickable view. */
    public static void clickText(View root, String text) throws Exception {
        waitFor("\"" + text + "\" shown", () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** Waits for a shown dialog (a DialogFragment's too) and returns it. */
    public static Dialog dialog() throws Exception {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The view tree, one view a line: class, id name, text of text views; hidden views marked. */
    public static String tree(View view, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try { sb.append(" #").append(view.getResources().getResourceEntryName(view.getId())); } catch (RuntimeException e) { sb.append(" #").append(view.getId()); }
        }
        if (view.getVisibility() != View.VISIBLE) sb.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) sb.append(" \"").append(((TextView) view).getText()).append('"');
        sb.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(tree(((ViewGroup) view).getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }

    /** A shown text view whose text contains this text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Draws the view into a PNG file (real pixels need Robolectric's NATIVE graphics mode). */
    public static void screenshot(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
