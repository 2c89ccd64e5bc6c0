/*
 * Shows ProtocolDialog, ShareDialog and CheckContactDialog one after another on the launched main
 * screen. It follows each dialog's clickable privacy link, its confirm callback and its share
 * button, then closes CheckContactDialog and shows the same instance again.
 */
package vip.bless.ijob.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import vip.bless.ijob.R;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.host.AppHost;
import vip.bless.ijob.host.AppTest;
import vip.bless.ijob.moudle.hire.bean.ShareParams;

/**
 * ProtocolDialog, ShareDialog and CheckContactDialog: nothing in the app opens them, so the test shows each
 * on the launched main screen and checks its layout and what its code does.
 */
public class UnopenedDialogsTest extends AppTest {

    @Test
    public void eachShowsItsLayoutAndActs() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch();
        // A one-element array, because the anonymous callback can change only effectively final
        // locals; the assertion reads it after the confirm click.
        boolean[] agreed = {false};
        ProtocolDialog protocol = new ProtocolDialog();
        protocol.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {
                agreed[0] = true;
            }

            @Override
            public void onClickCancel() {
            }
        });
        protocol.show(main.getSupportFragmentManager());
        Dialog dialog = AppHost.dialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span in the content text must cover exactly "《隐私政策》". Calling its
        // onClick should then start the privacy page with the title checked below.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        Activity privacy = AppHost.next();
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_nav_title)).getText().toString());
        // Confirm must call onClickConfirm on the callback, which is what flips agreed[0].
        AppHost.click(dialog.findViewById(R.id.bt_confirm));
        assertTrue(agreed[0]);
        protocol.dismiss();

        ShareParams params = new ShareParams();
        params.setTitle("瓦工招工");
        params.setUrl("https://app.example/share");
        ShareDialog.newInstance(params).show(main.getSupportFragmentManager());
        Dialog share = AppHost.dialog();
        // Choosing a share target must close the share dialog by itself; the check comes straight
        // after the tap.
        AppHost.clickText(share.getWindow().getDecorView(), "微信朋友圈");
        assertFalse(share.isShowing());

        CheckContactDialog contact = new CheckContactDialog();
        contact.show(main.getSupportFragmentManager());
        Dialog check = AppHost.dialog();
        assertNotNull(AppHost.findText(check.getWindow().getDecorView(), "查看联系方式"));
        assertNotNull(check.findViewById(R.id.ib_wx));
        // the same dialog closed and shown again
        contact.dismiss();
        // Runs before the same DialogFragment instance is shown again, so the second show starts
        // from the finished dismissal.
        AppHost.idle();
        contact.show(main.getSupportFragmentManager());
        assertNotNull(AppHost.findText(AppHost.dialog().getWindow().getDecorView(), "查看联系方式"));
    }
}
