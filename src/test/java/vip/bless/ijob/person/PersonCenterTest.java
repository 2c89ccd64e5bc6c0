/*
 * Signs in through person(), which MyCollectTest also uses, and checks the profile page against
 * server state and the avatar flow. The auth badge is identified by the resource id its drawable
 * was created from. A change made on the server shows only after the tab is left and reopened. The
 * avatar test intercepts the PictureSelector launch, answers it with a copied file, then waits for
 * the upload toast and for the server state.
 */
package vip.bless.ijob.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import vip.bless.ijob.R;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;

/** 个人中心: the profile from /user/getUserInfo and the avatar picked in PictureSelector. */
public class PersonCenterTest extends AppTest {

    static final String PHONE = "13800001111";

    /** Launches the app and signs in; the app lands on 个人中心 with the user's nickname. */
    static Activity person() throws Exception {
        Activity main = AppHost.launch();
        AppHost.login(main, PHONE);
        View screen = main.getWindow().getDecorView();
        // Waits for the nickname, so callers start from a loaded profile.
        AppHost.waitFor("the nickname", () -> AppHost.findText(screen, "用户1111") != null);
        return main;
    }

    static int drawableRes(ImageView view) {
        // Robolectric records which resource a drawable was created from, so badges are compared
        // by resource id rather than by image.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsAuthStateAndFreeOrdersAsServerComputes() throws Exception {
        Activity main = person();
        View screen = main.getWindow().getDecorView();
        // A new user is not verified: the free orders only count once verified.
        assertEquals(R.mipmap.img_auth_no, drawableRes(screen.findViewById(R.id.iv_auth)));
        assertNotNull(AppHost.findText(screen, "剩余：0单"));
        // The user is verified on the server only. The page reloads when the tab is left and
        // reopened, which the two taps below do.
        AppHost.setUser("mobile=" + PHONE + "&is_auth=1");
        AppHost.clickText(screen, "招工接单");
        AppHost.clickText(screen, "个人中心");
        AppHost.waitFor("the verified user's free orders", () -> AppHost.findText(screen, "剩余：3单") != null);
        assertEquals(R.mipmap.img_auth_did, drawableRes(screen.findViewById(R.id.iv_auth)));
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        Activity main = person();
        ImageView portrait = main.findViewById(R.id.iv_portrait);
        AppHost.click(portrait);
        // The click starts the picker for a result. The intent is taken from the shadow so the
        // test can answer it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", pick.getComponent().getClassName());

        File image = new File(main.getCacheDir(), "face.png");
        // Copies a real image into the app cache, so the picked path points to an existing file.
        Files.copy(Paths.get("stubs/server/files/icon.png"), image.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult builds the intent PictureSelector returns, so the app receives the
        // picked media as if the picker had closed with it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        AppHost.waitFor("the upload", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the server keeps the avatar", AppHost.admin("state").contains("/files/u/"));
        // The portrait stops showing the default mipmap once the picked image is loaded.
        AppHost.waitFor("the picked image shown", () -> drawableRes(portrait) != R.mipmap.img_member_ivator);
    }
}
