/*
 * Shows a centered confirm dialog that, on confirm, posts a VIP payment order and reports success
 * through the dialog callback. The chainable setters store text, an image resource and button
 * colors before the dialog is shown. initData then applies each value and hides any view whose
 * value is unset. The goods to order come from newInstance, and a loading spinner covers the
 * request until it succeeds or fails.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.hire.bean.PayOrderBean;
import vip.bless.ijob.moudle.person.api.VipPayApi;
import vip.bless.ijob.utils.DensityUtils;
import vip.bless.ijob.utils.ToastUtils;

public class VipPayDialog extends BaseFragmentDialog {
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
   * Null or empty text hides the matching view in initData.
   */
  String titleText;
  String contentText;
  String cancelText;
  String confirmText;
  /**
   * Zero means unset: no image is shown and no color is applied. Nonzero values are resource ids
   * passed to ContextCompat, not raw colors.
   */
  int tipImgResource;
  int cancelBgColor;
  int confirmBgColor;

  /**
   * Set by newInstance. createOrder shows an error toast and stops when it is null.
   */
  PayGoodsInfoBean goodsInfoBean;

  public VipPayDialog() {

  }

  public static VipPayDialog newInstance(PayGoodsInfoBean goodsInfoBean) {
    VipPayDialog dialog = new VipPayDialog();
    dialog.goodsInfoBean = goodsInfoBean;
    return dialog;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    setAnimStyle(R.style.centerDialog2);
    setShowGrivity(Gravity.CENTER);
    // Width is fixed at 300 dp, converted to pixels for the current screen density.
    setmWidth(DensityUtils.dp2px(getContext(),300));
  }
  /**
   * One loading spinner per dialog, shown by createOrder and dismissed when the request ends
   * either way.
   */
  LoadingDialog dialog = new LoadingDialog().large().withMsg(false);
  @Override
  protected void initData(Context context) {
    // The setters must be called before the dialog is shown, because their values are read only
    // here.
    if(titleText != null && titleText.isEmpty() == false) {
      titleTv.setText(titleText);
    } else {
      titleTv.setVisibility(View.GONE);
    }
    if(contentText != null && contentText.isEmpty() == false) {
      contentTv.setText(contentText);
    } else {
      contentTv.setVisibility(View.GONE);
    }
    if(tipImgResource != 0) {
      tipImgIv.setImageDrawable(ContextCompat.getDrawable(getContext(),tipImgResource));
    } else {
      tipImgIv.setVisibility(View.GONE);
    }
    if(cancelText != null && cancelText.isEmpty() == false) {
      cancelBtn.setText(cancelText);
    } else {
      cancelBtn.setVisibility(View.GONE);
    }
    if(confirmText != null && confirmText.isEmpty() == false) {
      confirmBtn.setText(confirmText);
    } else {
      confirmBtn.setVisibility(View.GONE);
    }
    // Backgrounds change only when a color was set; otherwise the layout's own backgrounds stay.
    if(cancelBgColor != 0) {
      cancelBtn.setBackgroundColor(ContextCompat.getColor(getContext(),cancelBgColor));
    }
    if(confirmBgColor != 0) {
      confirmBtn.setBackgroundColor(ContextCompat.getColor(getContext(),confirmBgColor));
    }
  }

  @Override
  protected int initLayout() {
    return R.layout.dialog_normal_tip;
  }

  @OnClick({R.id.bt_cancel,R.id.bt_cofirm})
  public void OnClickView(View view) {
    // The dialog closes on either button before the callback or the order request runs.
    dismiss();
    // Cancel notifies the callback at once. Confirm reports through onClickConfirm only after the
    // order request succeeds.
    if(view.getId() == R.id.bt_cancel) {
      if(getDialgCallback() != null) {
        getDialgCallback().onClickCancel();
      }
    } else if(view.getId() == R.id.bt_cofirm) {
      createOrder();
    }
  }

  /**
   * Each setter returns this so calls can be chained, e.g.
   * newInstance(goods).setTitleText(t).setConfirmText(c).
   */
  public VipPayDialog setTitleText(String text) {
    this.titleText = text;
    return this;
  }
  public VipPayDialog setContentText(String text) {
    this.contentText = text;
    return this;
  }

  public VipPayDialog setTipImgResource(int id) {
    this.tipImgResource = id;
    return this;
  }

  public VipPayDialog setCancelText(String text) {
    this.cancelText = text;
    return this;
  }

  public VipPayDialog setConfirmText(String text) {
    this.confirmText = text;
    return this;
  }

  public VipPayDialog setCancelBgColor(int color) {
    this.cancelBgColor = color;
    return this;
  }
  public VipPayDialog setConfirmBgColor(int color) {
    this.confirmBgColor = color;
    return this;
  }

  /**
   * Sends the goods id, order type and price from goodsInfoBean as a VipPayApi post request.
   */
  private void createOrder() {
    if(goodsInfoBean == null) {
      showToast("订单信息错误，无法操作");
      return;
    }
    // The spinner is shown only when it is not already visible, so repeated calls do not stack it.
    if(dialog.isShowing() == false)
      dialog.showInActivity(getActivity());
    EasyHttp.post(requireActivity())
            .api(new VipPayApi().setInfoId(goodsInfoBean.getGoodsId())
                    .setType(goodsInfoBean.getOrderType())
                    .setPayment(goodsInfoBean.getGoodsPrice()))
            .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
              @Override
              public void onSucceed(HttpData<PayOrderBean> data) {
                // onClickConfirm(true) is the only result sent to the callback. A failure shows
                // the exception message as a toast instead.
                super.onSucceed(data);
                if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
                }
                if (getDialgCallback() != null) {
                  getDialgCallback().onClickConfirm(true);
                }
              }

              @Override
              public void onFail(Exception e) {
                super.onFail(e);
                if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
                }
                ToastUtils.show(e.getMessage());
              }
            });
  }
}
