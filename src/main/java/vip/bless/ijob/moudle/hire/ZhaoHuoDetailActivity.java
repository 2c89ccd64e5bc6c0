/*
 * Shows one work-seeker's detail screen. onCreate sets the layout, then fetches the record for
 * detailId, keeps it in detailBean and paints it into the bound views. Taps go through onClick to
 * favoriting, sharing, a contact-info request or the contact flow. The contact flow opens the
 * phone dialog at once when the record is already viewable. Otherwise it asks UserPermission for a
 * result code, and userPermissionHandle turns that code into a tip, membership, verification or
 * pay dialog. Confirming a pay dialog fetches the record again, so the screen is repainted from
 * fresh server data.
 */
package vip.bless.ijob.moudle.hire;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import vip.bless.ijob.moudle.hire.api.LookingDetailApi;
import vip.bless.ijob.moudle.hire.bean.LookingDetailBean;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.hire.bean.ShareParams;
import vip.bless.ijob.moudle.hire.bean.WeChatBean;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.utils.AppStoreUtils;
import vip.bless.ijob.utils.DateUtils1;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Registered with ARouter at /detail/zhaohuo; the companion Autowired class copies the "detailId"
 * extra into the field below.
 */
@Route(path = "/detail/zhaohuo", extras = 101)
public class ZhaoHuoDetailActivity extends BaseActivity {

    /**
     * Id of the record to show; it is sent as the detail request id, the favorite infoId and the
     * pay goods id.
     */
    @Autowired(name = "detailId")
    int detailId;
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.ib_right)
    ImageButton collectIb;
    @BindView(R.id.tv_active_status)
    TextView activeStatusTv;
    @BindView(R.id.tv_nick_name)
    TextView nickNameTv;
    @BindView(R.id.tv_looking_state)
    TextView lookingStateTv;
    @BindView(R.id.iv_auth_state)
    ImageView authStateIv;
    @BindView(R.id.tv_skill)
    TextView skillTv;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.tv_experience)
    TextView experienceTv;
    @BindView(R.id.tv_mobile)
    TextView mobileTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_tel)
    TextView telTv;
    @BindView(R.id.bottom_view)
    View bottomView;
    /**
     * Latest record from getDetailDatas; null until the first successful response, which is why
     * prepareCallTel checks it before doing anything.
     */
    LookingDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews and initData touch the bound view fields, so they run only after
        // setContentView has created the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_huo_detail);

        initViews();
        initData();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // collect_selector draws the icon from its selected state, which onClick toggles and
        // loadData resets from server data.
        collectIb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect_selector));
        // While AppStoreUtils.isReviewing() is true the bottom bar is hidden for the whole visit;
        // nothing in this class shows it again.
        if (AppStoreUtils.isReviewing()) {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        navTitleTv.setText("找活详情");
        // Only starts the request; the network callback, not this method, fills the views.
        getDetailDatas();
    }

    /**
     * Each id listed here is wired to this method by the view binding; ll_submit and tv_contact
     * share the contact flow.
     */
    @OnClick({R.id.ib_right, R.id.tv_contact, R.id.ll_submit, R.id.ll_share, R.id.tv_add_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_right:
                // The selection is flipped before the request is sent, so the icon changes at
                // once; only the next loadData sets it from server data again.
                view.setSelected(!collectIb.isSelected());
                addCollect();
                break;
            case R.id.ll_submit:
            case R.id.tv_contact:
                prepareCallTel();
                break;
            case R.id.ll_share:
                startShare();
                break;

            case R.id.tv_add_wx:
                addWeChat();
                break;


        }
    }

    /**
     * 准备拨打电话
     */
    private void prepareCallTel() {
        // A tap that comes before the detail response arrives does nothing.
        if (detailBean == null) {
            return;
        }
        // is_view 1 lets the number be dialed straight away; any other value goes through the
        // permission check first.
        if (detailBean.getIs_view() == 1) {
            String tel = detailBean.getUser_mobile();
            CallPhoneDialog.newInstance(tel)
                    .show(getSupportFragmentManager());
        } else {
            // 先判断用户权限
            UserPermission.getInstance().canCheck(UserPermission.PermissionType.CHECK, new UserPermission.CheckPermissionCallback() {
                @Override
                public void checkResult(DataPermissionBean dataPermissionBean, int messageCode, String messageText) {
                    // The result arrives in a callback, and userPermissionHandle then reads
                    // whatever detailBean holds at that moment.
                    userPermissionHandle(dataPermissionBean, messageCode, messageText);
                }
            });

        }
    }

    /**
     * 处理用户的权限
     */
    private void userPermissionHandle(DataPermissionBean dataPermissionBean, int messageCode, String messageText) {
        // Order matters: 10002 and 100020/100021 each show only their own dialog, and the
        // priority-window test comes before the 10007–10010 codes, so a non-member inside that
        // window sees only the wait tip whatever the code. A failed check (no bean) shows nothing.
        String content;
        String confirmText;
        // Set only in the final pay branch for 10003, 10004, 10005 and 10010; it stays null for
        // 10006, so PayDialog gets no option handler in that case.
        View.OnClickListener strengthen_toVipBtnListener = null;

        // 10002 offers verification: confirm opens the auth screen through greenChannel, which
        // skips ARouter interceptors, and cancel only closes the dialog.
        if (messageCode == 10002) {
            NormalTipDialog normalTipDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(messageText)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            normalTipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object args) {
                    ARouter.getInstance()
                            .build("/person/activity/auth")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            normalTipDialog.show(getSupportFragmentManager());
        }

        else if (messageCode == 100020 || messageCode == 100021) {

            // 100020 认证审核中
            // 100021 认证被驳回

            if (messageCode == 100020) {
                content = "<font color='#333333'>您的认证正在审核中...</font><br/>" +
                        "<small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>";
                confirmText = "我知道了";
            } else {
                content = "<font color='#333333'>您的认证已被驳回，请重新提交</font>";
                confirmText = "重新认证";
            }

            NormalTipDialog normalTipDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText(content)
                    .setCancelText(null)
                    .setConfirmText(confirmText)
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            normalTipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object args) {
                    // messageCode is captured by the callback, so only the rejected case (100021)
                    // opens the auth screen; the in-review case (100020) just closes.
                    if (messageCode == 100021) {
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
            normalTipDialog.show(getSupportFragmentManager());
        }

        else if (dataPermissionBean != null && dataPermissionBean.getBefore_action_time() > 0
                && DateUtils1.getMinTimeSpan(detailBean.getCreatetime()) < dataPermissionBean.getBefore_action_time()
                && dataPermissionBean.getIs_vip() == 0
                ) {
            // 非会员用户在会员优先接单时间时
            NormalTipDialog normalTipDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText("当前是会员优先接单时间...非会员" + dataPermissionBean.getBefore_action_time() + "分钟后查看")
                    .setConfirmText("立即开通")
                    .setCancelText(dataPermissionBean.getBefore_action_time() + "分钟后");
            // Example: with before_action_time 30 and a getMinTimeSpan of 10 for the record's
            // createtime, 10 < 30, so a user with is_vip 0 gets here and sees "30分钟后" as the
            // cancel text; confirm opens the member center.
            normalTipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object args) {
                    // 进入会员界面
                    ARouter.getInstance()
                            .build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            normalTipDialog.show(getSupportFragmentManager());
        }

        else if (messageCode == 10007 || messageCode == 10008) {
            // 10007 and 10008 differ only in message and confirm label; both confirm into the
            // member center.
            if (messageCode == 10007) {
                content = "抱歉！您已超过总支付查看次数，开通VIP会员可继续查看";
                confirmText = "立即开通";
            } else {
                content = "抱歉！您已超过总支付查看次数，升级高级会员可继续查看";
                confirmText = "立即升级";
            }

            NormalTipDialog normalTipDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(content)
                    .setCancelText("下次再说")
                    .setConfirmText(confirmText)
                    .setConfirmBgColor(R.drawable.shape_button_round_orange);
            normalTipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object args) {
                    // 进入会员界面
                    ARouter.getInstance()
                            .build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            normalTipDialog.show(getSupportFragmentManager());
        }

        else if (messageCode == 10003 || messageCode == 10004 || messageCode == 10005 ||
                messageCode == 10010 || messageCode == 10006 || messageCode == 10009 ) {
            // The record's status is checked before the code: 4 or 5 ends with a toast and 3 shows
            // the taken notice, so only other statuses reach the 10009 or pay dialogs. For
            // example, 10009 on a status-3 record shows the taken notice, not VipPayDialog.
            if (detailBean.getStatus() == 5 || detailBean.getStatus() == 4) {
                ToastUtils.show("该单已过期");
                return;
            }

            else if (detailBean.getStatus() == 3) {
                // 已被接
                if (dataPermissionBean.getIs_vip() == 1 || dataPermissionBean.getIs_vip() == 2) {
                    // 会员
                    NormalTipDialog normalTipDialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentText("慢了一步,该订单已被抢走。继续加油!")
                            .setConfirmText("我知道了")
                            .setCancelText(null);
                    // Both callbacks are empty, so for members (is_vip 1 or 2) this notice only
                    // closes; any other is_vip value gets the upsell dialog in the else branch.
                    normalTipDialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object args) {

                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    normalTipDialog.show(getSupportFragmentManager());
                } else {
                    // 出现提示开通vip
                    NormalTipDialog normalTipDialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentHtmlText("<font color='#333333'>慢了一步，该单已被接</font><br/>" +
                                    "<small><font color='#FF9B20'>注：开通会员可提前" + dataPermissionBean.getBefore_action_time() + "分钟，免费接单</font></small>")
                            .setConfirmText("立即开通")
                            .setCancelText("下次再说");
                    // The note quotes before_action_time as the head start a membership gives;
                    // confirm opens the member center.
                    normalTipDialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object args) {
                            // 进入会员界面
                            ARouter.getInstance()
                                    .build("/detail/memberCenter")
                                    .greenChannel()
                                    .navigation();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    normalTipDialog.show(getSupportFragmentManager());
                }

            }

           else if (messageCode == 10009) {
                // 10009 charges a viewing chance through VipPayDialog; view_work_price is parsed
                // with Double.parseDouble, so a non-numeric string throws NumberFormatException
                // here.
                VipPayDialog vipPayDialog = VipPayDialog.newInstance(new PayGoodsInfoBean(detailId, 4, Double.parseDouble(dataPermissionBean.getView_work_price())))
                                        .setTitleText("提示")
                                        .setContentText("将会扣除一次查看机会")
                                        .setConfirmText("确定")
                                        .setCancelText("取消");
                // Confirm fetches the record again, so the screen repaints and the next contact
                // tap sees the server's current is_view.
                vipPayDialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object args) {
                        // 刷新数据
                        getDetailDatas();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                vipPayDialog.show(getSupportFragmentManager());
            }

           else {
                // The server's message becomes the pay dialog's tip, while optionText and the
                // listener choose the secondary action by code.
                String buyViewTipText = messageText;
                String optionText = null;
                // 10003 opens the auth screen ("立即认证"); 10004, 10005 and 10010 open the member
                // center with open, upgrade and renew labels; 10006 gets no option at all.
                if (messageCode == 10003) {
                    strengthen_toVipBtnListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/person/activity/auth")
                                    .greenChannel()
                                    .navigation();
                        }
                    };
                    optionText = "立即认证";
                } else {
                    if (messageCode == 10004) {
                        strengthen_toVipBtnListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance()
                                        .build("/detail/memberCenter")
                                        .greenChannel()
                                        .navigation();
                            }
                        };
                        optionText = "立即开通";
                    } else if (messageCode == 10005) {
                        strengthen_toVipBtnListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance()
                                        .build("/detail/memberCenter")
                                        .greenChannel()
                                        .navigation();
                            }
                        };
                        optionText = "立即升级";
                    } else if (messageCode == 10010) {
                        strengthen_toVipBtnListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance()
                                        .build("/detail/memberCenter")
                                        .greenChannel()
                                        .navigation();
                            }
                        };
                        optionText = "立即续费";
                    }
                }

                // Example: view_work_price "2.5" becomes 2.5 in the goods bean and "￥2.5" on the
                // price line; protocol type 2 goes both to the dialog and to the protocol route
                // below.
                PayDialog payDialog = PayDialog.newInstance(new PayGoodsInfoBean(detailId, 4, Double.parseDouble(dataPermissionBean.getView_work_price())))
                        .setTitleText("查看当前信息")
                        .setPriceText("￥" + dataPermissionBean.getView_work_price())
                        .setOptionTipText(buyViewTipText)
                        .setOptionBtnText(optionText)
                        .setOptionBtnClickListener(strengthen_toVipBtnListener)
                        .setProtocolType(2)
                        .setProtocolBtnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance()
                                        .build("/person/activity/setting/protocol")
                                        .withInt("protocolType", 2)
                                        .greenChannel()
                                        .navigation();
                            }
                        })
                        .setConfirmText("支付查看");
                payDialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object args) {
                        // A confirmed payment is followed by a fresh fetch, so the next contact
                        // tap sees the updated record.
                        getDetailDatas();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                payDialog.show(getSupportFragmentManager());
            }


        }

    }

    /**
     * 添加微信
     */
    private void addWeChat() {
        // The response data goes straight into JoinWeChatDialog; detailBean is not needed, so this
        // works before the detail has loaded.
        EasyHttp.post(this)
                .api(new GetWeChatInfoApi())
                .request(new HttpCallback<HttpData<WeChatBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WeChatBean> data) {
                        JoinWeChatDialog.newInstance(data.getData())
                                .show(getSupportFragmentManager());
                    }
                });
    }

    /**
     * 开始分享
     */
    private void startShare() {
        // The share content is fixed invite text; setParams attaches the current detailBean, which
        // is still null if the detail has not loaded.
        ShareParams shareParams = new ShareParams();
        shareParams.setDataType(3);
        shareParams.setContent("邀请得奖励");
        shareParams.setImageUrl("http://share.example/assets/img/share/share.png");
        shareParams.setUrl("http://share.example/share?invited_code=");
        shareParams.setTitle("邀请好友赚现金哦！");
        shareParams.setParams(detailBean);
        ShareContentDialog.newInstance(shareParams)
                .show(getSupportFragmentManager());
    }

    private void loadData() {
        // Called only from the detail callback, right after detailBean is assigned.
        nickNameTv.setText(detailBean.getName());

        // is_auth 1 shows the verified image, 2 the pending one, and any other value, e.g. 0, the
        // unverified one.
        if (detailBean.getIs_auth() == 1) {
            authStateIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_auth_did));
        } else if (detailBean.getIs_auth() == 2) {
            authStateIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_auth_doing));
        } else {
            authStateIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_auth_no));
        }
        lookingStateTv.setText(detailBean.getStatus_name());

        activeStatusTv.setText(detailBean.getTime_ago());
        // Example: parent "Plumbing" and child "Pipes" show "Plumbing - Pipes"; province, city and
        // area are joined with no separator, and experience 3 shows "3年".
        skillTv.setText(detailBean.getSkill_parent_name() + " - " + detailBean.getSkill_child_name());
        cityTv.setText(detailBean.getProvince() + detailBean.getCity() + detailBean.getArea());
        experienceTv.setText(detailBean.getExperience() + "年");
        remarkTv.setText(detailBean.getRemark());
        // The same number fills both mobileTv and telTv.
        mobileTv.setText(detailBean.getUser_mobile());
        telTv.setText(detailBean.getUser_mobile());

        // Resets the icon to the server's favorite flag, replacing any local toggle made in
        // onClick.
        collectIb.setSelected(detailBean.getIs_collect());
    }

    /**
     * 获取详情数据
     */
    private void getDetailDatas() {
        // Each success replaces detailBean and repaints the screen; no failure handler is
        // overridden here, so the previous record stays in place.
        EasyHttp.post(this)
                .api(new LookingDetailApi().setId(detailId))
                .request(new HttpCallback<HttpData<LookingDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LookingDetailBean> data) {
                        detailBean = data.getData();
                        Log.i("更新数据", detailBean.toString());
                        loadData();
                    }
                });
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Sends type 2 with the record id; the success handler is empty, so the reply never
        // changes the icon that onClick already toggled.
        EasyHttp.post(this)
                .api(new AddCollectApi().setType(2).setInfoId(detailId))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {

                    }
                });
    }
}
