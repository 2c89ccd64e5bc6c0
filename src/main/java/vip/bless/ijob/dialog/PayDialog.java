package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Map;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.constant.Constants;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.hire.bean.PayOrderBean;
import vip.bless.ijob.moudle.person.api.CreateOrderApi;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Bottom payment sheet: title, price, an optional tip with its button, the protocol link and the
 * pay button. Paying creates an Alipay order for goodsInfoBean and hands it to the Alipay SDK;
 * onClickConfirm is called only when the payment completed. The close button reports
 * onClickCancel.
 */
public class PayDialog extends BaseFragmentDialog implements View.OnClickListener {

    TextView titleTv;
    TextView priceTv;
    TextView optionTipTv;
    Button optionBtn;
    TextView protocolTv;
    Button confirmBtn;

    String titleText;
    String priceText;
    String optionTipText;
    String optionBtnText;
    View.OnClickListener optionBtnClickListener;
    int protocolType;
    View.OnClickListener protocolBtnClickListener;
    String confirmText;

    PayGoodsInfoBean goodsInfoBean;

    public PayDialog() {

    }

    /**
     * As in VipPayDialog, goodsInfoBean is held only in a field; confirm checks it for null.
     */
    public static PayDialog newInstance(PayGoodsInfoBean goodsInfoBean) {
        PayDialog dialog = new PayDialog();
        dialog.goodsInfoBean = goodsInfoBean;
        return dialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.bottomDialog);
        setShowGrivity(Gravity.BOTTOM);
        titleTv = view.findViewById(R.id.tv_title);
        priceTv = view.findViewById(R.id.tv_price);
        optionTipTv = view.findViewById(R.id.tv_option_tip);
        optionBtn = view.findViewById(R.id.bt_option);
        protocolTv = view.findViewById(R.id.tv_protocol);
        confirmBtn = view.findViewById(R.id.bt_confirm);
        view.findViewById(R.id.ib_close).setOnClickListener(this);
        optionBtn.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    protected void initData(Context context) {
        titleTv.setText(titleText);
        priceTv.setText(priceText);
        // The tip and its button are hidden when their text is null or empty.
        if (!TextUtils.isEmpty(optionTipText)) {
            optionTipTv.setText(optionTipText);
        } else {
            optionTipTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(optionBtnText)) {
            optionBtn.setText(optionBtnText);
        } else {
            optionBtn.setVisibility(View.GONE);
        }
        protocolTv.setText(protocolText(protocolType));
        confirmBtn.setText(confirmText);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_pay;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickCancel();
                }
                break;
            case R.id.bt_option:
                // The option leads elsewhere (auth, member centre), so the sheet closes first.
                dismiss();
                if (optionBtnClickListener != null) {
                    optionBtnClickListener.onClick(view);
                }
                break;
            case R.id.tv_protocol:
                if (protocolBtnClickListener != null) {
                    protocolBtnClickListener.onClick(view);
                }
                break;
            case R.id.bt_confirm:
                if (goodsInfoBean == null) {
                    showToast("订单信息错误，无法操作");
                    return;
                }
                payOrder(this, goodsInfoBean);
                break;
        }
    }

    /**
     * "支付即表示同意《title》", the title from Constants.PROTOCOL_MAPS for the protocol type.
     */
    static String protocolText(int protocolType) {
        String title = Constants.PROTOCOL_MAPS.get(protocolType);
        return "支付即表示同意《" + (title != null ? title : "服务协议") + "》";
    }

    /**
     * Creates the Alipay order for goods and pays it. The dialog stays open while paying, so a
     * payment that did not complete can be tried again or the dialog closed. On a completed
     * payment (resultStatus 9000) it closes and calls onClickConfirm with the SDK's answer.
     * Also used by PlacedTopDialog.
     */
    static void payOrder(BaseFragmentDialog payDialog, PayGoodsInfoBean goods) {
        FragmentActivity activity = payDialog.requireActivity();
        LoadingDialog loading = new LoadingDialog().large().withMsg(false);
        loading.showInActivity(activity);
        EasyHttp.post(activity)
                .api(new CreateOrderApi().setInfoId(goods.getGoodsId())
                        .setType(goods.getOrderType())
                        .setPayment(goods.getGoodsPrice()))
                .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<PayOrderBean> result) {
                        super.onSucceed(result);
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        String orderInfo = result.getData().getOrder_info();
                        // The SDK blocks until the payment ends, so it runs off the main thread;
                        // its answer is handled back on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> payResult = new PayTask(activity).payV2(orderInfo, true);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("9000".equals(payResult.get("resultStatus"))) {
                                            // The user comes back from the payment app, so the
                                            // state may already be saved.
                                            payDialog.dismissAllowingStateLoss();
                                            if (payDialog.getDialgCallback() != null) {
                                                payDialog.getDialgCallback().onClickConfirm(payResult);
                                            }
                                        } else {
                                            String memo = payResult.get("memo");
                                            ToastUtils.show(TextUtils.isEmpty(memo) ? "支付未完成" : "支付未完成：" + memo);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * The setters return this for chaining. Their values only appear if they are set before
     * initData runs.
     */
    public PayDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PayDialog setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public PayDialog setOptionTipText(String optionTipText) {
        this.optionTipText = optionTipText;
        return this;
    }

    public PayDialog setOptionBtnText(String optionBtnText) {
        this.optionBtnText = optionBtnText;
        return this;
    }

    public PayDialog setOptionBtnClickListener(View.OnClickListener optionBtnClickListener) {
        this.optionBtnClickListener = optionBtnClickListener;
        return this;
    }

    public PayDialog setProtocolType(int protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    public PayDialog setProtocolBtnClickListener(View.OnClickListener protocolBtnClickListener) {
        this.protocolBtnClickListener = protocolBtnClickListener;
        return this;
    }

    public PayDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }
}
