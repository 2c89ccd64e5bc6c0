/*
 * Shows a centered dialog that lists the app's permission uses and lets the user accept or
 * decline, with the two bracketed agreement titles turned into tappable links. initView sets the
 * window style, gravity and a fixed 300×500 dp size. initData builds the text around the app name,
 * locates each bracketed title by its bracket characters and attaches a click span to it. Tapping
 * a title opens the protocol screen through ARouter with a type number. Confirm and decline only
 * forward to the dialog callback, if one is set; neither button dismisses the dialog here.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;
import vip.bless.ijob.utils.PackUtils;

public class ProtocolDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_title)
   TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog);
        setShowGrivity(Gravity.CENTER);
        setOutCancel(false);
        // dp values go through DensityUtils so the dialog keeps the same physical size on screens
        // of different density.
        setmWidth(DensityUtils.dp2px(getContext(),300f));
        setmHeight(DensityUtils.dp2px(getContext(),500f));
    }

    @OnClick({R.id.bt_confirm,R.id.bt_confirm_no})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.bt_confirm:
                if (getDialgCallback()!=null){
                    // Confirm has no data to hand back, so the callback receives null.
                    getDialgCallback().onClickConfirm(null);
                }

                break;
            case R.id.bt_confirm_no:
                if (getDialgCallback()!=null){
                    getDialgCallback().onClickCancel();
                }
                break;
        }
    }

    @Override
    protected void initData(Context context) {

        String name=PackUtils.getAppName(getContext());

        String appContent="欢迎使用"+name+"为了给您提供优质服务、在您使用APP期间"+name+"将取用一下权限：\n1、位置\n根据您的地理位置信息，精准匹配您周边的信息\n2、电话\n在您寻找雇/求职者者过程中为您提供拨打电话功能\n3、存储空间\n为节省用户流量，会在本地缓存一些图片\n请在使用"+name+"前查看并同意完整的\n《用户协议》和《隐私政策》";


        SpannableStringBuilder spannable = new SpannableStringBuilder(appContent);
        int start1=0;
        int end1=0;
        int start2=0;
        int end2=0;
        // The first link runs from the first 《 to just past the 》 that comes before 和; the second
        // starts one past 和 and ends past the last 》. For a tail 《用户协议》和《隐私政策》 starting at offset
        // n: start1=n, end1=n+6, start2=n+7, end2=n+13, so each span covers one title and its
        // brackets.
        if (!TextUtils.isEmpty(appContent)){
            start1=appContent.indexOf("《");
            end1=appContent.lastIndexOf("》和")+1;
            start2=appContent.indexOf("和《")+1;
            end2=appContent.lastIndexOf("》")+1;
        }

        // Type 1 goes with the first title and type 6 with the second; TextClick passes the number
        // on unchanged as the protocolType extra.
        spannable.setSpan(new TextClick(1), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new TextClick(6), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the titles would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(spannable);
    }


    /**
     * Click span that opens the protocol screen for its type and draws its text in the app's
     * colour without an underline.
     */
    private class TextClick extends ClickableSpan {
        int protocolType;

        public TextClick(int protocolType) {
            this.protocolType = protocolType;
        }

        @Override
        public void onClick(View widget) {
            // greenChannel makes ARouter skip its interceptors, so this route opens even while the
            // user has not yet agreed or logged in.
            ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType",protocolType).greenChannel().navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link style first; the two lines after it then
            // override the colour and remove the underline.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorText1));// 设置颜色
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_protocol;
    }
}
