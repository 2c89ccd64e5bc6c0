/*
 * Shows a centered dialog with fixed HTML instruction text, plus the account and two numbers from
 * a WeChatBean; tapping outside closes it. newInstance stores the bean in the arguments under
 * "params". initData reads the bean back after the views are bound and closes the dialog at once
 * if it is missing. Either confirm button copies the account to the clipboard, opens WeChat if a
 * launch intent exists, and closes the dialog; the close button only closes it.
 */
package vip.bless.ijob.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.moudle.hire.bean.WeChatBean;

public class JoinWeChatDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_text)
    TextView textView;
    @BindView(R.id.tv_num1)
    TextView num1Tv;
    @BindView(R.id.tv_wx1)
    TextView wx1Tv;
    @BindView(R.id.tv_num2)
    TextView num2Tv;
    @BindView(R.id.tv_wx2)
    TextView wx2Tv;
    @BindView(R.id.bt_confirm)
    Button confirmBtn;
    @BindView(R.id.bt_confirm1)
    Button confirmBtn1;

    /**
     * Set in initData and read again by the click handler, which relies on it having been set
     * there.
     */
    private WeChatBean weChatBean ;
    /**
     * The bean travels in the argument Bundle, so it must be Serializable, and it comes back with
     * the fragment's arguments when the fragment is recreated.
     */
    public static JoinWeChatDialog newInstance(WeChatBean bean) {
        JoinWeChatDialog joinWeChatDialog = new JoinWeChatDialog();
        Bundle extra = new Bundle();
        extra.putSerializable("params", bean);
        joinWeChatDialog.setArguments(extra);
        return joinWeChatDialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog1);
        setShowGrivity(Gravity.CENTER);
        setOutCancel(true);
    }

    @Override
    protected void initData(Context context) {
        weChatBean = (WeChatBean) getArguments().getSerializable("params");
        // Without a bean there is nothing to show; returning skips the getter calls below, which
        // would dereference null.
        if(weChatBean == null) {
            dismiss();
            return;
        }
        Spanned sp ;
        // The flag-taking fromHtml exists only from API 24 (N); older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sp = Html.fromHtml("1、复制群主微信号。2、在微信内<font color = '#1387E4'>添加朋友-搜索框</font>中粘贴已复制的微信号添加他为好友。3、添加后会拉您进同城招工找活信息微信群。" , Html.FROM_HTML_MODE_LEGACY);
        }else{
            sp = Html.fromHtml("1、复制群主微信号。2、在微信内<font color = '#1387E4'>添加朋友-搜索框</font>中粘贴已复制的微信号添加他为好友。3、添加后会拉您进同城招工找活信息微信群。");
        }
        textView.setText(sp);
        Log.i("输出内容", weChatBean.toString());
        // Both account texts show the same account, while the two number texts come from different
        // getters.
        wx1Tv.setText(weChatBean.getAccount());
        wx2Tv.setText(weChatBean.getAccount());
        num1Tv.setText(weChatBean.getZgnumber());
        num2Tv.setText(weChatBean.getZhnumber());
    }

    @Override
    protected int initLayout() {
        return R.layout.join_wechat_dialog;
    }
    @OnClick({R.id.bt_confirm , R.id.bt_confirm1 , R.id.ib_close})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.bt_confirm:
            case R.id.bt_confirm1:
                // The account is copied before WeChat opens, so it is on the clipboard when the
                // user needs it there.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", weChatBean.getAccount());
                clipboard.setPrimaryClip(clip);

                // WeChat may not be installed; then there is no launch intent
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
                // The dialog closes whether or not WeChat could be launched.
                dismiss();
                break;
        }
    }
}
