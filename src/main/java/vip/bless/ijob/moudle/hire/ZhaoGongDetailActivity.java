/*
 * Shows one hiring post fetched by its detailId and controls access to the poster's phone number.
 * getDetailDatas posts HireDetailApi, stores the response in detailBean and calls loadData to fill
 * the bound text views. detailBean stays null until that first success, and the call and load
 * paths return early while it is null. Tapping contact or submit opens the call dialog at once
 * when the post is already viewable; otherwise it asks UserPermission and hands the result to
 * userPermissionHandle, which picks a verification, membership, pay or plain notice. Confirming
 * either pay dialog reloads the detail, so the screen redraws from the server's new response.
 */
package vip.bless.ijob.moudle.hire;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.manager.UserPermission;
import vip.bless.ijob.dialog.CallPhoneDialog;
import vip.bless.ijob.dialog.JoinWeChatDialog;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.dialog.PayDialog;
import vip.bless.ijob.dialog.ShareContentDialog;
import vip.bless.ijob.dialog.VipPayDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.AddCollectApi;
import vip.bless.ijob.moudle.hire.api.GetWeChatInfoApi;
import vip.bless.ijob.moudle.hire.api.HireDetailApi;
import vip.bless.ijob.moudle.hire.bean.HireDetailBean;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.hire.bean.ShareParams;
import vip.bless.ijob.moudle.hire.bean.WeChatBean;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.utils.AppStoreUtils;
import vip.bless.ijob.utils.DateUtils1;
import vip.bless.ijob.utils.StringUtils;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Registered as /detail/zhaogong; the companion ISyringe class fills detailId from the intent
 * extra of the same name when ARouter injection runs for this activity.
 */
@Route(path = "/detail/zhaogong", extras = 101)
public class ZhaoGongDetailActivity extends BaseActivity {

    /**
     * Id of the post, sent as the detail request id, as the favourite request's infoId and inside
     * the PayGoodsInfoBean of both pay dialogs; it stays 0 when no extra was given.
     */
    int detailId;

    /**
     * Latest detail response, null until getDetailDatas first succeeds, which is why
     * prepareCallTel and loadData return early on null; startShare passes it on even while it is
     * still null.
     */
    HireDetailBean detailBean;

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.ib_right)
    ImageButton collectIb;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_number)
    TextView numberTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_experience)
    TextView experienceTv;
    @BindView(R.id.tv_mobile)
    TextView mobileTv;
    @BindView(R.id.tv_duration)
    TextView durationTv;
    @BindView(R.id.tv_accommodation)
    TextView accommodationTv;
    @BindView(R.id.tv_issue_time)
    TextView issueTime;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_tel)
    TextView telTv;
    @BindView(R.id.bottom_view)
    View bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews and initData touch the bound view fields;
        // initData then starts the network load whose callback fills them.
        setContentView(R.layout.activity_zhao_gong_detail);
        initViews();
        initData();
    }

    private void initViews() {
        // Selection changes made in onClick and in loadData are shown through this drawable.
        collectIb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect_selector));
        // When AppStoreUtils.isReviewing() returns true, bottomView is set GONE, and nothing in
        // this class makes it visible again.
        if (AppStoreUtils.isReviewing()) {
            bottomView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Only the title is fixed here; every other field waits for the detail response.
        navTitleTv.setText("招工详情");
        getDetailDatas();
    }

    @OnClick({R.id.ib_right, R.id.ll_submit, R.id.ll_share, R.id.tv_add_wx, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_right:
                // view is collectIb itself, so this flips its selected state right away;
                // addCollect sends the same request either way, and only the next loadData
                // replaces the state with the server's is_collect.
                view.setSelected(!collectIb.isSelected());
                addCollect();
                break;
            case R.id.tv_add_wx:
                addWeChat();
                break;
            case R.id.ll_share:
                startShare();
                break;
            case R.id.ll_submit:
            // Both the submit area and the contact text go through the same permission gate.
            case R.id.tv_contact:
                prepareCallTel();
                break;
            default:
                break;
        }
    }

    private void prepareCallTel() {

        // Before the detail has loaded there is no is_view flag or number, so taps are ignored.
        if (detailBean == null) return;

        // An is_view of 1 opens the call dialog with the stored mobile directly; any other value
        // asks UserPermission, and its callback result goes to userPermissionHandle.
        if (detailBean.getIs_view() == 1) {
            CallPhoneDialog.newInstance(detailBean.getUser_mobile()).show(getSupportFragmentManager());
        } else {
            UserPermission.getInstance().canCheck(UserPermission.PermissionType.CHECK, new UserPermission.CheckPermissionCallback() {
                @Override
                public void checkResult(DataPermissionBean permissionBean, int permissionType, String permissionDesc) {
                    userPermissionHandle(permissionBean, permissionType, permissionDesc);
                }
            });
        }

    }

    /**
     * Maps the permission result for viewing contact info to a dialog or toast. The numeric
     * permissionType codes come from UserPermission. Only 10002, 100020 and 100021 are handled
     * without looking at permission's fields; a failed check (no permission) shows nothing.
     */
    private void userPermissionHandle(DataPermissionBean permission, int permissionType, String permissionDesc) {

        // The verification dialog is the only one shown for 10002.
        if (permissionType == 10002) {
            NormalTipDialog dialog_check = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(permissionDesc)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog_check.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object result) {
                    // greenChannel makes ARouter skip its interceptors for this jump to the auth
                    // screen; cancel only closes the dialog.
                    ARouter.getInstance()
                            .build("/person/activity/auth")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {
                }
            });
            dialog_check.show(getSupportFragmentManager());
        } else if (permissionType == 100020 || permissionType == 100021) {

            String dialogText = "<font color='#333333'>您的认证正在审核中...</font><br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>";
            String confirmText = "我知道了";
            // 100020 keeps the pending text and a confirm that only closes; 100021 swaps in the
            // rejection text and a confirm that reopens the auth screen.
            if (permissionType == 100021) {
                dialogText = "<font color='#333333'>您的认证已被驳回，请重新提交</font>";
                confirmText = "重新认证";
            }

            NormalTipDialog dialog_pending_refuse = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText(dialogText)
                    .setCancelText(null)
                    .setConfirmText(confirmText)
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog_pending_refuse.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object result) {

                    if (permissionType == 100021) {
                        ARouter.getInstance()
                                .build("/person/activity/auth")
                                .greenChannel()
                                .navigation();
                    }
                }

                @Override
                public void onClickCancel() {
                }
            });
            dialog_pending_refuse.show(getSupportFragmentManager());

        } else if (permission != null && permission.getBefore_action_time() > 0
                && DateUtils1.getMinTimeSpan(detailBean.getCreatetime()) < permission.getBefore_action_time()
                && permission.getIs_vip() == 0) {
            // Non-members have to wait until the member priority window has passed
            String title = "当前是会员优先接单时间...非会员" + permission.getBefore_action_time() + "分钟后查看";
            // This branch is tested before the 10007/10008 and pay branches, so any other type
            // lands here while the window applies. Example: before_action_time 30, getMinTimeSpan
            // returning 10 for createtime and is_vip 0 put 30 into both the title and the cancel
            // label.
            String confirm = "立即开通";
            String cancel = permission.getBefore_action_time() + "分钟后";

            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(title)
                    .setConfirmText(confirm)
                    .setCancelText(cancel);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object result) {
                    // Confirm goes to the member centre, with interceptors skipped; cancel only
                    // closes.
                    ARouter.getInstance()
                            .build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {
                }
            });
            dialog.show(getSupportFragmentManager());

        } else if (permissionType == 10007 || permissionType == 10008) {

            String title = "抱歉！您已超过总支付查看次数，开通VIP会员可继续查看";
            String confirm = "立即开通";
            // 10007 offers opening VIP and 10008 an upgrade, but both confirms open the same
            // member centre route.
            if (permissionType == 10008) {
                title = "抱歉！您已超过总支付查看次数，升级高级会员可继续查看";
                confirm = "立即升级";
            }

            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(title)
                    .setCancelText("下次再说")
                    .setConfirmText(confirm)
                    .setConfirmBgColor(R.drawable.shape_button_round_orange);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object result) {
                    ARouter.getInstance()
                            .build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {
                }
            });
            dialog.show(getSupportFragmentManager());

        } else if (permissionType == 10003 || permissionType == 10004 || permissionType == 10005
                || permissionType == 10010 || permissionType == 10006 || permissionType == 10009) {

            // Post status is checked before the type: a status of 4 or 5 only shows the expired
            // toast and 3 the already-taken notices, whatever the type; other statuses fall
            // through to the type checks below.
            if (detailBean.getStatus() == 5 || detailBean.getStatus() == 4) {
                ToastUtils.show("该单已过期");

            } else if (detailBean.getStatus() == 3) {

                // permission is dereferenced here without a null check, so this path needs a
                // non-null permission. An is_vip of 1 or 2 gets the plain notice; any other value
                // gets the upsell that names before_action_time.
                if (permission.getIs_vip() != 1 && permission.getIs_vip() != 2) {
                    String htmlTipText = "<font color='#333333'>慢了一步，该单已被接</font>"
                            + "<br/><small><font color='#FF9B20'>注：开通会员可提前" + permission.getBefore_action_time() + "分钟，免费接单</font></small>";

                    NormalTipDialog dialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentHtmlText(htmlTipText)
                            .setConfirmText("立即开通")
                            .setCancelText("下次再说");
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object result) {
                            ARouter.getInstance()
                                    .build("/detail/memberCenter")
                                    .greenChannel()
                                    .navigation();
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                } else {
                    NormalTipDialog dialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentText("慢了一步,该订单已被抢走。继续加油!")
                            .setConfirmText("我知道了")
                            .setCancelText(null);
                    // Single-button notice whose callbacks both do nothing.
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onClickConfirm(Object result) {
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }

            } else if (permissionType == 10009) {

                // view_work_price goes through Double.parseDouble, which throws
                // NumberFormatException for text that isn't a number and NullPointerException for
                // null; the bean also carries detailId and 2.
                VipPayDialog dialog = VipPayDialog.newInstance(new PayGoodsInfoBean(detailId, 2, Double.parseDouble(permission.getView_work_price())))
                        .setTitleText("提示")
                        .setContentText("将会扣除一次查看机会")
                        .setConfirmText("确定")
                        .setCancelText("取消");

                dialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object result) {
                        // Confirm reloads the detail through getDetailDatas, and loadData then
                        // redraws from the fresh response; cancel leaves the screen unchanged.
                        getDetailDatas();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager());

            } else {

                // For 10006 none of the branches below matches, so the pay dialog receives a null
                // option text and a null listener; 10003 gets an auth button and 10004, 10005 and
                // 10010 a member centre button under different labels.
                String optionBtnText = null;
                View.OnClickListener optionBtnListener = null;
                if (permissionType == 10003) {
                    optionBtnText = "立即认证";
                    optionBtnListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/person/activity/auth")
                                    .greenChannel()
                                    .navigation();
                        }
                    };
                } else if (permissionType == 10004) {
                    optionBtnText = "立即开通";
                    optionBtnListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/detail/memberCenter")
                                    .greenChannel()
                                    .navigation();
                        }
                    };
                } else if (permissionType == 10005) {
                    optionBtnText = "立即升级";
                    optionBtnListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/detail/memberCenter")
                                    .greenChannel()
                                    .navigation();
                        }
                    };
                } else if (permissionType == 10010) {
                    optionBtnText = "立即续费";
                    optionBtnListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/detail/memberCenter")
                                    .greenChannel()
                                    .navigation();
                        }
                    };
                }

                // apply_base_price is parsed for the goods bean but shown raw after the yuan sign,
                // so "12.50" is displayed as ￥12.50 while the bean holds 12.5; non-numeric text
                // throws as above.
                PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(detailId, 2, Double.parseDouble(permission.getApply_base_price())))
                        .setTitleText("查看当前信息")
                        .setPriceText("￥" + permission.getApply_base_price())
                        .setOptionTipText(permissionDesc)
                        .setOptionBtnText(optionBtnText)
                        .setOptionBtnClickListener(optionBtnListener)
                        .setProtocolType(2)
                        .setProtocolBtnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The protocol link opens the protocol screen with protocolType 2,
                                // the same value given to setProtocolType.
                                ARouter.getInstance()
                                        .build("/person/activity/setting/protocol")
                                        .withInt("protocolType", 2)
                                        .greenChannel()
                                        .navigation();
                            }
                        })
                        .setConfirmText("支付查看");

                dialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object result) {
                        // Same reload as the view-count dialog's confirm.
                        getDetailDatas();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        }
    }

    private void addWeChat() {

        // Each tap posts a new request; the join dialog opens only on success with the returned
        // data, and failures are left to the HttpCallback base.
        EasyHttp.post(this)
                .api(new GetWeChatInfoApi())
                .request(new HttpCallback<HttpData<WeChatBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WeChatBean> result) {
                        JoinWeChatDialog.newInstance(result.getData())
                                .show(getSupportFragmentManager());
                    }
                });
    }

    private void startShare() {
        ShareParams shareParams = new ShareParams();
        shareParams.setDataType(3);
        shareParams.setContent("邀请得奖励");
        shareParams.setImageUrl("http://app.example/assets/img/share/share.png");
        shareParams.setUrl("http://app.example/share?invited_code=");
        shareParams.setTitle("邀请好友赚现金哦！");
        // The post travels only as params; the title, content, image and link are fixed invitation
        // values.
        shareParams.setParams(detailBean);
        ShareContentDialog.newInstance(shareParams).show(getSupportFragmentManager());
    }

    private void loadData() {

        if (detailBean == null) return;

        // Parent and child skill names are joined with " - "; a null part prints as "null" through
        // string concatenation.
        titleTv.setText(detailBean.getSkill_parent_name() + " - " + detailBean.getSkill_child_name());

        // A worker_num of 3 shows as 3人; experience and duration below get the year and day
        // suffixes the same way.
        numberTv.setText(detailBean.getWorker_num() + "人");

        // The cast truncates toward zero, for example "350.8" becomes 350. Any wage of 0 or less,
        // such as "0.00" or "0.5", shows the negotiable label, as does an empty or non-numeric
        // wage.
        int wage = (int) StringUtils.parseWage(detailBean.getWage_day());
        priceTv.setText(wage <= 0 ? "面议" : wage + "元/天");

        experienceTv.setText(detailBean.getExperience() + "年");

        durationTv.setText(detailBean.getDuration() + "天");

        // Only the string "1" shows as provided; any other value shows as not provided, and a null
        // is_put_up throws NullPointerException.
        accommodationTv.setText(detailBean.getIs_put_up().equals("1") ? "提供" : "不提供");

        // createtime is turned into a string and formatted by DateUtils1 as yyyy-MM-dd; the same
        // value feeds the priority window check in userPermissionHandle.
        issueTime.setText(DateUtils1.timeStamp2Date(String.valueOf(detailBean.getCreatetime()), "yyyy-MM-dd"));

        addressTv.setText(detailBean.getAddress());

        remarkTv.setText(detailBean.getRemark());

        // The same mobile fills both telTv and mobileTv.
        telTv.setText(detailBean.getUser_mobile());

        mobileTv.setText(detailBean.getUser_mobile());

        // The server's is_collect overrides any local toggle made in onClick.
        collectIb.setSelected(detailBean.getIs_collect());
    }

    private void getDetailDatas() {

        // detailBean is replaced only on success, so a failed reload keeps the previous data and
        // screen; this runs from initData and after either pay dialog's confirm.
        EasyHttp.post(this)
                .api(new HireDetailApi().setId(detailId))
                .request(new HttpCallback<HttpData<HireDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<HireDetailBean> result) {
                        detailBean = result.getData();
                        loadData();
                    }
                });
    }

    private void addCollect() {

        // type 1 and detailId are sent every time, with no selected state in the request, and the
        // empty success callback leaves the icon as onClick toggled it.
        EasyHttp.post(this)
                .api(new AddCollectApi()
                        .setType(1)
                        .setInfoId(detailId)
                ).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData result) {

            }
        });

    }

}
