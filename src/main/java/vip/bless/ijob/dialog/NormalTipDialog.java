/*
 * A general tip dialog whose title, content, image and two buttons are configured through chained
 * setters before it is shown. initData runs after the views are bound. It shows each text or image
 * part only when its value was set and hides that view otherwise, so one class covers anything
 * from a one-button notice to a cancel/confirm prompt. A tap on either button dismisses the dialog
 * and then reports to the callback from getDialgCallback, if one is set.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;

/**
 * 通用对话框
 */
public class NormalTipDialog extends BaseFragmentDialog {

  @BindView(R.id.tv_title)
  TextView titleTv;
  @BindView(R.id.iv_tip_img)
  ImageView tipImgIv;
  @BindView(R.id.tv_content)
  TextView contentTv;
  @BindView(R.id.bt_cancel)
  Button cancelBtn;
  @BindView(R.id.bt_cofirm)
  Button confirmBtn;

  /**
   * For the texts and tipImgResource, null, empty or zero means unset and hides the matching view;
   * a zero background value just leaves the layout's background in place.
   */
  String titleText;
  String contentHtmlText;
  String contentText;
  int tipImgResource;
  String cancelText;
  String confirmText;
  int cancelBgColor;
  int confirmBgColor;

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    setAnimStyle(R.style.centerDialog2);
    setShowGrivity(Gravity.CENTER);
    setmWidth(DensityUtils.dp2px(getContext(), 300));
    setOutCancel(false);
  }

  @Override
  protected void initData(Context context) {
    if (titleText != null && !titleText.isEmpty()) {
      titleTv.setText(titleText);
    } else {
      titleTv.setVisibility(View.GONE);
    }
    // Plain contentText takes priority: contentHtmlText is used only when contentText is null or
    // empty, and the view is hidden only when both are.
    if (contentText != null && !contentText.isEmpty()) {
      contentTv.setText(contentText);
    } else {
      if (contentHtmlText != null && !contentHtmlText.isEmpty()) {
        Spanned text;
        // FROM_HTML_MODE_LEGACY needs API 24 (N); below that, the one-argument fromHtml is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          text = Html.fromHtml(contentHtmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
          text = Html.fromHtml(contentHtmlText);
        }
        contentTv.setText(text);
      } else {
        contentTv.setVisibility(View.GONE);
      }
    }
    // Android never assigns resource id 0, so zero serves as "no image".
    if (tipImgResource != 0) {
      tipImgIv.setImageDrawable(ContextCompat.getDrawable(getContext(), tipImgResource));
    } else {
      tipImgIv.setVisibility(View.GONE);
    }
    if (cancelText != null && !cancelText.isEmpty()) {
      cancelBtn.setText(cancelText);
    } else {
      cancelBtn.setVisibility(View.GONE);
    }
    if (confirmText != null && !confirmText.isEmpty()) {
      confirmBtn.setText(confirmText);
    } else {
      confirmBtn.setVisibility(View.GONE);
    }
    // cancelBgColor is treated as a color resource id and resolved to a color value, while
    // confirmBgColor is applied directly as a background resource id.
    if(cancelBgColor != 0)
      cancelBtn.setBackgroundColor(ContextCompat.getColor(getContext(), cancelBgColor));
    if(confirmBgColor != 0)
      confirmBtn.setBackgroundResource( confirmBgColor);
  }

  @Override
  protected int initLayout() {
    return R.layout.dialog_normal_tip;
  }

  @OnClick({R.id.bt_cofirm, R.id.bt_cancel})
  public void OnClickView(View view) {
    dismiss();
    switch (view.getId()) {
      case R.id.bt_cancel:
        if (getDialgCallback() != null) {
          getDialgCallback().onClickCancel();
        }
        break;
      case R.id.bt_cofirm:
        dismiss();
        if (getDialgCallback() != null) {
          getDialgCallback().onClickConfirm("");
        }
        break;
    }
  }

  /**
   * Each setter stores its value and returns this so calls chain, e.g. new
   * NormalTipDialog().setTitleText(t).setConfirmText(c). Values are read only in initData, so they
   * must be set before the dialog is shown.
   */
  public NormalTipDialog setTitleText(String titleText) {
    this.titleText = titleText;
    return this;
  }

  public NormalTipDialog setContentText(String contentText) {
    this.contentText = contentText;
    return this;
  }

  public NormalTipDialog setContentHtmlText(String contentHtmlText) {
    this.contentHtmlText = contentHtmlText;
    return this;
  }

  public NormalTipDialog setTipImgResource(int tipImgResource) {
    this.tipImgResource = tipImgResource;
    return this;
  }

  public NormalTipDialog setCancelText(String cancelText) {
    this.cancelText = cancelText;
    return this;
  }

  public NormalTipDialog setConfirmText(String confirmText) {
    this.confirmText = confirmText;
    return this;
  }

  public NormalTipDialog setCancelBgColor(int cancelBgColor) {
    this.cancelBgColor = cancelBgColor;
    return this;
  }

  public NormalTipDialog setConfirmBgColor(int confirmBgColor) {
    this.confirmBgColor = confirmBgColor;
    return this;
  }
}
