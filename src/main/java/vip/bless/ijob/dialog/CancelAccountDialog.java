/*
 * Centered confirmation dialog. Its texts, image and button colors are set through chained setters
 * before it is shown and applied in initData, and each text or image left unset hides its view.
 * Confirm works only after the agreement box is checked. The link text opens a protocol page
 * through ARouter, and both buttons dismiss before calling the dialog callback.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;
import vip.bless.ijob.utils.ToastUtils;

public class CancelAccountDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.iv_tip_img)
    ImageView tipImgIv;
    @BindView(R.id.cb_privaty)
    CheckBox privatyBox;
    @BindView(R.id.bt_cancel)
    Button cancelBtn;
    @BindView(R.id.bt_cofirm)
    Button confirmBtn;

    /**
     * Display settings filled by the setters; null or empty strings and zero resource ids count as
     * unset.
     */
    String titleText;
    String contentText;
    String contentHtmlText;
    /**
     * Drawable resource id; 0 hides the image.
     */
    int tipImgResource;
    String cancelText;
    String confirmText;
    /**
     * cancelBgColor is a color resource id resolved through ContextCompat.getColor, while
     * confirmBgColor goes to setBackgroundResource as a resource id.
     */
    int cancelBgColor;
    int confirmBgColor;
    /**
     * Mirrors the agreement checkbox; it starts false, so confirm is blocked until the box is
     * checked.
     */
    boolean isAgreePrivaty = false;

    @Override
    protected int initLayout() {
        return R.layout.dialog_cancel_account;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(),300));
        setOutCancel(false);
    }

    @Override
    protected void initData(Context context) {
        if(titleText != null && !titleText.isEmpty()){
            titleTv.setText(titleText);
        }else{
            titleTv.setVisibility(View.GONE);
        }
        // Plain text wins: contentHtmlText is used only when contentText is null or empty, and the
        // view hides when both are unset.
        if(contentText != null && !contentText.isEmpty()){
            contentTv.setText(contentText);
        }else if(contentHtmlText != null && !contentHtmlText.isEmpty()){
            // From API 24 (N) fromHtml takes a mode flag; older releases use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentTv.setText(Html.fromHtml(contentHtmlText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                contentTv.setText(Html.fromHtml(contentHtmlText));
            }
        }else{
            contentTv.setVisibility(View.GONE);
        }

        if(tipImgResource != 0){
            tipImgIv.setImageDrawable(ContextCompat.getDrawable(getContext(),tipImgResource));
        }else{
            tipImgIv.setVisibility(View.GONE);
        }

        // A button whose text is null or empty is hidden rather than shown blank.
        if(cancelText != null && !cancelText.isEmpty()){
            cancelBtn.setText(cancelText);
        }else{
            cancelBtn.setVisibility(View.GONE);
        }
        if(confirmText != null && !confirmText.isEmpty()){
            confirmBtn.setText(confirmText);
        }else{
            confirmBtn.setVisibility(View.GONE);
        }

        // Zero keeps the layout's own background for that button.
        if(cancelBgColor != 0){
            cancelBtn.setBackgroundColor(ContextCompat.getColor(getContext(),cancelBgColor));
        }
        if(confirmBgColor != 0){
            confirmBtn.setBackgroundResource(confirmBgColor);
        }
    }

    @OnCheckedChanged(R.id.cb_privaty)
    void checkChange(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        switch (viewId) {
            case R.id.cb_privaty:
                isAgreePrivaty = isChecked;
                break;
        }
    }

    @OnClick({R.id.tv_xieyi,R.id.bt_cancel, R.id.bt_cofirm})
    public void OnClickView(View view) {

        switch (view.getId()) {
            case R.id.tv_xieyi:
                // Opens the protocol page with protocolType 5; greenChannel skips ARouter
                // interceptors for this navigation.
                ARouter.getInstance().build("/person/activity/setting/protocol")
                        .withInt("protocolType",5)
                        .greenChannel().navigation();
                break;
            case R.id.bt_cancel:
                dismiss();
                if (getDialgCallback() != null){
                    getDialgCallback().onClickCancel();
                }
                break;
            case R.id.bt_cofirm:
                // With the box unchecked, a toast is shown and the dialog stays open.
                if(!isAgreePrivaty){
                    ToastUtils.show("请同意《注销协议》");
                    return ;
                }
                dismiss();
                if (getDialgCallback() != null){
                    // Confirm passes an empty string, as there is no data to return.
                    getDialgCallback().onClickConfirm("");
                }
                break;
            default:
                break;
        }
    }

    /****************************public**************************************/
    public CancelAccountDialog setTitleText(String titleText) {
        // Each setter returns this so calls chain, as in new
        // CancelAccountDialog().setTitleText(t).setConfirmText(c).
        this.titleText = titleText;
        return this;
    }

    public CancelAccountDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public CancelAccountDialog setContentHtmlText(String contentHtmlText) {
        this.contentHtmlText = contentHtmlText;
        return this;
    }

    public CancelAccountDialog setTipImgResource(int tipImgResource) {
        this.tipImgResource = tipImgResource;
        return this;
    }

    public CancelAccountDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CancelAccountDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CancelAccountDialog setCancelBgColor(int cancelBgColor) {
        this.cancelBgColor = cancelBgColor;
        return this;
    }

    public CancelAccountDialog setConfirmBgColor(int confirmBgColor) {
        this.confirmBgColor = confirmBgColor;
        return this;
    }
}
