/*
 * Shows a bottom sheet that sells top placement for one post and hands the chosen plan to payment.
 * A caller builds it with newInstance and the chained setters before showing it, because initData
 * copies the texts into the views once and then requests the plans. The plans list and the
 * RadioGroup's children are kept in the same order, so the index of the checked child picks the
 * plan and its price. Confirm turns the post id and the selected plan into a new PayGoodsInfoBean
 * for PayDialog.payOrder, while close, option and protocol each go to their own listener.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.person.api.PlaceTopCostApi;
import vip.bless.ijob.moudle.person.bean.PlaceTopCostBean;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Bottom sheet offering top placement for a post just published. The plans come from the server
 * for the post's kind (type 1 hiring, 2 worker's post); the chosen plan is paid like PayDialog.
 * onClickConfirm follows a completed payment; the close button (the only way out) reports
 * onClickCancel.
 */
public class PlacedTopDialog extends BaseFragmentDialog implements View.OnClickListener {

    TextView titleTv;
    RadioGroup plansGroup;
    TextView priceTv;
    TextView optionTipTv;
    Button optionBtn;
    TextView protocolTv;
    Button confirmBtn;

    /**
     * The texts below are read only in initData and the listeners only in onClick, so a setter
     * called after initData has run changes no view.
     */
    String titleText;
    String optionTipText;
    String optionBtnText;
    View.OnClickListener optionBtnClickListener;
    /**
     * Passed to PayDialog.protocolText to produce the agreement line.
     */
    int protocolType;
    View.OnClickListener protocolBtnClickListener;
    String confirmText;

    /**
     * Only goodsId (the post id) is set; order type and price come from the chosen plan.
     */
    PayGoodsInfoBean goodsInfoBean;
    /**
     * Sent to PlaceTopCostApi as the kind of plans to fetch.
     */
    int type;
    /**
     * Kept in the same order as plansGroup's radio buttons; getPlanDatas refills both together.
     */
    List<PlaceTopCostBean> plans = new ArrayList<>();
    /**
     * Stays null until a radio button is checked; confirm refuses to pay while it is null, which
     * is also the case when no plans came back.
     */
    PlaceTopCostBean selectPlan;

    public PlacedTopDialog() {

    }

    /**
     * Stores the post and its kind in plain fields; nothing goes into the arguments bundle.
     */
    public static PlacedTopDialog newInstance(PayGoodsInfoBean goodsInfoBean, int type) {
        PlacedTopDialog dialog = new PlacedTopDialog();
        dialog.goodsInfoBean = goodsInfoBean;
        dialog.type = type;
        return dialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.bottomDialog);
        setShowGrivity(Gravity.BOTTOM);
        // Touches outside the sheet do not close it.
        setOutCancel(false);
        titleTv = view.findViewById(R.id.tv_title);
        plansGroup = view.findViewById(R.id.rg_plans);
        priceTv = view.findViewById(R.id.tv_price);
        optionTipTv = view.findViewById(R.id.tv_option_tip);
        optionBtn = view.findViewById(R.id.bt_option);
        protocolTv = view.findViewById(R.id.tv_protocol);
        confirmBtn = view.findViewById(R.id.bt_confirm);
        view.findViewById(R.id.ib_close).setOnClickListener(this);
        optionBtn.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        plansGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports -1, findViewById(-1) gives null and indexOfChild(null)
                // gives -1, so the guard skips it; checking the second button gives index 1 and so
                // plans.get(1).
                int index = group.indexOfChild(group.findViewById(checkedId));
                if (index >= 0) {
                    selectPlan = plans.get(index);
                    // A plan priced "9.9" shows as ￥9.9.
                    priceTv.setText("￥" + selectPlan.getPrice());
                }
            }
        });
    }

    @Override
    protected void initData(Context context) {
        titleTv.setText(titleText);
        // TextUtils.isEmpty is true for both null and "", so an unset tip or option text hides its
        // view instead of leaving it blank.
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
        protocolTv.setText(PayDialog.protocolText(protocolType));
        confirmBtn.setText(confirmText);
        // Requested after the texts are set; the answer fills plansGroup later, when it arrives.
        getPlanDatas();
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_placed_top;
    }

    /**
     * One radio button per plan ("title ￥price"); the first plan starts selected.
     */
    private void getPlanDatas() {
        // Passes this dialog as the request's lifecycle owner.
        EasyHttp.post(this)
                .api(new PlaceTopCostApi().setType(type))
                .request(new HttpCallback<HttpData<List<PlaceTopCostBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<PlaceTopCostBean>> result) {
                        super.onSucceed(result);
                        // Clearing both first keeps the list and the buttons aligned index for
                        // index if the request runs again.
                        plans.clear();
                        plansGroup.removeAllViews();
                        plans.addAll(result.getData());
                        for (PlaceTopCostBean plan : plans) {
                            RadioButton planRb = new RadioButton(getContext());
                            // Each button needs its own id so that check and checkedId can tell
                            // the buttons apart.
                            planRb.setId(View.generateViewId());
                            planRb.setText(plan.getTitle() + "  ￥" + plan.getPrice());
                            plansGroup.addView(planRb);
                        }
                        if (!plans.isEmpty()) {
                            // check fires onCheckedChanged, which sets selectPlan and the price,
                            // so the first plan can be paid without a tap; with no plans nothing
                            // is checked.
                            plansGroup.check(plansGroup.getChildAt(0).getId());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the earlier plans and selection stay as they were and only
                        // the error message is shown.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                // Closes first, then reports cancel only if a dialog callback is set.
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickCancel();
                }
                break;
            case R.id.bt_option:
                // The option button also closes the sheet before its listener gets the button
                // view.
                dismiss();
                if (optionBtnClickListener != null) {
                    optionBtnClickListener.onClick(view);
                }
                break;
            case R.id.tv_protocol:
                // Opening the agreement leaves the sheet open.
                if (protocolBtnClickListener != null) {
                    protocolBtnClickListener.onClick(view);
                }
                break;
            case R.id.bt_confirm:
                // The post id must be present and a plan chosen before an order is built.
                if (goodsInfoBean == null) {
                    showToast("订单信息错误，无法操作");
                    return;
                }
                if (selectPlan == null) {
                    showToast("请选择置顶方案");
                    return;
                }
                // For goods id 12 and a plan of type 3 priced "30", the order becomes (12, 3,
                // 30.0); the price string is parsed as a double.
                PayDialog.payOrder(this, new PayGoodsInfoBean(goodsInfoBean.getGoodsId(),
                        selectPlan.getType(), Double.parseDouble(selectPlan.getPrice())));
                break;
        }
    }

    /**
     * The setters return this for chaining, like PayDialog's (there is no price setter: the price
     * is the chosen plan's).
     */
    public PlacedTopDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PlacedTopDialog setOptionTipText(String optionTipText) {
        this.optionTipText = optionTipText;
        return this;
    }

    public PlacedTopDialog setOptionBtnText(String optionBtnText) {
        this.optionBtnText = optionBtnText;
        return this;
    }

    public PlacedTopDialog setOptionBtnClickListener(View.OnClickListener optionBtnClickListener) {
        this.optionBtnClickListener = optionBtnClickListener;
        return this;
    }

    public PlacedTopDialog setProtocolType(int protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    public PlacedTopDialog setProtocolBtnClickListener(View.OnClickListener protocolBtnClickListener) {
        this.protocolBtnClickListener = protocolBtnClickListener;
        return this;
    }

    public PlacedTopDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }
}
