/*
 * Shows the VIP membership plans in a two-column grid and the user's membership status, and runs
 * the purchase flow. onCreate builds the adapter and then sends two POST requests with no ordering
 * between them: one appends plans to costDatas and writes the plan description, the other stores
 * userInfo and fills the header. selectCostIndex is shared by the grid highlight, the description,
 * the pay dialog and the success dialog. Tapping the open button runs a membership permission
 * check first; the pay dialog opens only when the result code is none of the three verification
 * codes. Confirming payment reloads the user info, then shows a success dialog that closes the
 * activity.
 */
package vip.bless.ijob.moudle.person.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.callback.CommonCallback;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.manager.UserPermission;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.dialog.PayDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.person.api.VipCostApi;
import vip.bless.ijob.moudle.person.bean.VipCostBean;
import vip.bless.ijob.utils.DateUtils1;
import vip.bless.ijob.utils.GlideUtils;

/**
 * Registered under this ARouter path, so other screens open it by path rather than by class.
 */
@Route(path = "/detail/memberCenter", extras = 101)
public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.rl_nav)
    RelativeLayout navLayout;
    @BindView(R.id.rv_cost)
    RecyclerView costListView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_vip_type)
    TextView vipTypeTv;
    @BindView(R.id.iv_portrait)
    ImageView portraitIv;
    @BindView(R.id.tv_vip_duration)
    TextView durationTv;
    @BindView(R.id.tv_vip_des)
    TextView vipDesTv;
    @BindView(R.id.bt_open)
    Button openVipBtn;
    /**
     * Raw-typed handle to the grid adapter; loadCostDatas calls notifyDataSetChanged on it, so it
     * must exist before any request callback arrives.
     */
    BaseQuickAdapter costAdapter;
    /**
     * The same list instance is given to the adapter, so items appended by getVipCostDatas show up
     * after a notify; assigning a new list here would leave the adapter on the old one.
     */
    List<VipCostBean> costDatas = new ArrayList<>();
    /**
     * Null until the user info request succeeds; loadUserInfo and showPayDialog both return early
     * while it is null.
     */
    DataPermissionBean userInfo;
    /**
     * Index of the highlighted plan, starting at 0 so the first plan is selected and described
     * once the list loads; item clicks overwrite it.
     */
    int selectCostIndex = 0;

    @Override
    protected void configurationStatusBar() {
        ImmersionBar.with(this)
                .titleBar(navLayout)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // initAdapter has to run before initDatas because the network callbacks call
        // loadCostDatas, which uses costAdapter.
        initAdapter();
        initDatas();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        costListView.setLayoutManager(layoutManager);
        costListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the cell at adapter position 0 gets a 20 px right gap, which separates the
                // first two cells of the top row; every other cell keeps zero offsets.
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.right = 20;
                }
            }
        });
        costAdapter = new BaseQuickAdapter<VipCostBean, BaseViewHolder>(R.layout.item_vip_cast, costDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, VipCostBean bean) {

                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_price, bean.getPrice());
                // The unit gets a leading slash and the count a "单" suffix, so a count of 30 reads
                // "30单".
                holder.setText(R.id.tv_unit, "/" + bean.getUnit());
                holder.setText(R.id.tv_num, bean.getCount() + "单");

                // Both branches set the selected state explicitly because holders are recycled; a
                // reused holder would otherwise keep the highlight of the row it showed before.
                if (holder.getAdapterPosition() == selectCostIndex) {
                    holder.getView(R.id.ll_bg).setSelected(true);
                    holder.getView(R.id.tv_num).setSelected(true);
                } else {
                    holder.getView(R.id.ll_bg).setSelected(false);
                    holder.getView(R.id.tv_num).setSelected(false);
                }
            }
        };
        costListView.setAdapter(costAdapter);


        costAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Storing the index and then calling loadCostDatas rebinds every row, which moves
                // the highlight from the old cell to the new one and rewrites the description.
                selectCostIndex = position;
                loadCostDatas();
            }
        });
    }

    private void initDatas() {
        getVipCostDatas();
        // Passing null means no follow-up runs after this first load; only the pay confirmation
        // passes a callback.
        getUserInfo(null);
    }

    @OnClick({R.id.bt_open})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_open:
                prepareOpen();
                break;
            default:
                break;
        }
    }

    private void prepareOpen() {
        UserPermission.getInstance().canCheck(UserPermission.PermissionType.MEMBER, new UserPermission.CheckPermissionCallback() {
            @Override
            public void checkResult(DataPermissionBean bean, int permissionType, String msg) {
                // For this code the dialog shows the message from the check, and confirming opens
                // the auth route.
                if (permissionType == 10002) {
                    NormalTipDialog dialog = new NormalTipDialog();
                    dialog.setTitleText("提示")
                            .setContentText(msg)
                            .setCancelText("下次再说")
                            .setConfirmText("立即认证")
                            .setConfirmBgColor(R.drawable.shape_button_round_blue);
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object data) {
                            ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager());
                } else if (permissionType == 100020 || permissionType == 100021) {
                    // 100020: verification under review, 100021: verification rejected
                    String content = "<font color='#333333'>您的认证正在审核中...</font><br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>";
                    // This is the default text for the under-review case, where confirm does
                    // nothing; the rejected case below replaces the text, and only that case
                    // navigates on confirm.
                    String confirmText = "我知道了";
                    if (permissionType == 100021) {
                        content = "<font color='#333333'>您的认证已被驳回，请重新提交</font>";
                        confirmText = "重新认证";
                    }
                    NormalTipDialog dialog = new NormalTipDialog();
                    dialog.setTitleText("提示")
                            .setContentHtmlText(content)
                            .setCancelText(null)
                            .setConfirmText(confirmText)
                            .setConfirmBgColor(R.drawable.shape_button_round_blue);
                    int finalPermissionType = permissionType;
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object data) {
                            if (finalPermissionType == 100021) {
                                ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                            }
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager());

                } else {
                    // Any other result code goes straight to payment.
                    showPayDialog();
                }

            }
        });

    }

    /**
     * Builds the pay dialog from the plan at selectCostIndex. Price and type arrive as strings,
     * and a non-numeric value throws NumberFormatException. Until the plans and the user info have
     * loaded, nothing is shown.
     */
    private void showPayDialog() {
        if (userInfo == null || selectCostIndex >= costDatas.size()) return;
        VipCostBean bean = costDatas.get(selectCostIndex);
        double price = Double.parseDouble(bean.getPrice());
        int payType = Integer.parseInt(bean.getType());
        String titleText = bean.getTitle();
        // is_vip 1 gives the upgrade label, 2 the renew label, and any other value the open label.
        // This is the same mapping loadUserInfo uses for the button.
        String confirmText = userInfo.getIs_vip() == 1 ? "立即升级" : userInfo.getIs_vip() == 2 ? "立即续费" : "立即开通";
        // Because the price goes through a double before it is shown, a price string of "98" is
        // displayed as "￥98.0".
        PayDialog payDialog = PayDialog.newInstance(new PayGoodsInfoBean(0, payType, price));
        payDialog.setTitleText(titleText)
                .setPriceText("￥" + price)
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setProtocolType(3)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/person/activity/setting/protocol")
                                .withInt("protocolType", 3)
                                .greenChannel().navigation();
                    }
                })
                .setConfirmText(confirmText);
        payDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object data) {
                // Before the success dialog appears, the user info is fetched again, so the header
                // shows the new status first. The callback runs only from onSucceed, so if this
                // request fails, no success dialog is shown.
                getUserInfo(new CommonCallback() {
                    @Override
                    public void finishCallback(Object data) {
                        successDialog();
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
        payDialog.show(getSupportFragmentManager());
    }

    private void successDialog() {

        // The message uses the title of the plan still selected at selectCostIndex.
        String content = "恭喜您成为" + costDatas.get(selectCostIndex).getTitle();
        NormalTipDialog dialog = new NormalTipDialog();
        dialog.setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentText(content)
                .setConfirmText("知道了")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object data) {
                // Acknowledging success closes the member center.
                finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }


    private void loadUserInfo() {
        if (userInfo == null) return;
        nameTv.setText(userInfo.getNickname());
        GlideUtils.displayRoundImage(this, userInfo.getAvatar(), R.mipmap.img_member_ivator, portraitIv);
        String time = "开通VIP尊享特权";
        // Any non-zero is_vip shows the expiry date, formatted as yyyy-MM-dd from vip_endtime by
        // DateUtils1; a value of 0 keeps the open-VIP prompt.
        if (userInfo.getIs_vip() != 0) {
            time = "您的VIP在" + DateUtils1.timeStamp2Date(String.valueOf(userInfo.getVip_endtime()), "yyyy-MM-dd") + "后到期";
        }
        durationTv.setText(time);

        if (userInfo.getIs_vip() == 1) {
            vipTypeTv.setVisibility(View.VISIBLE);
            vipTypeTv.setText("普通会员");
            openVipBtn.setText("立即升级");

        } else if (userInfo.getIs_vip() == 2) {
            vipTypeTv.setVisibility(View.VISIBLE);
            vipTypeTv.setText("高级会员");
            openVipBtn.setText("立即续费");

        } else {
            // GONE hides the label and also removes the space it took, for any is_vip other than 1
            // or 2.
            vipTypeTv.setVisibility(View.GONE);
            openVipBtn.setText("立即开通");
        }
    }

    private void loadCostDatas() {
        // The bounds check leaves the description unchanged while the list is empty, but the
        // adapter is still refreshed.
        if (selectCostIndex >= 0 && selectCostIndex < costDatas.size()) {
            VipCostBean bean = costDatas.get(selectCostIndex);
            // A plan with count 30 and day_count 3 puts "30单" in the first sentence and "3单" in
            // the second.
            String des = "会员有效期内，可免费发布/查看招工找活优质信息" + bean.getCount() + "单。每日最多免费查看/发布" + bean.getDay_count() + "单。";
            vipDesTv.setText(des);
        }
        costAdapter.notifyDataSetChanged();
    }

    private void getUserInfo(CommonCallback callback) {

        EasyHttp.post(this)
                .api(new UserPermissionApi())
                .request(new HttpCallback<HttpData<DataPermissionBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        super.onSucceed(result);
                        // Order matters here: userInfo is set and rendered before the callback
                        // runs, so the success dialog appears over an up-to-date header.
                        userInfo = result.getData();
                        loadUserInfo();
                        if (callback != null) {
                            callback.finishCallback(result);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure userInfo keeps its previous value; if it is still null, the
                        // open button passes the permission check and then showPayDialog returns
                        // without showing anything.
                        super.onFail(e);

                    }
                });
    }

    private void getVipCostDatas() {
        EasyHttp.post(this)
                .api(new VipCostApi())
                .request(new HttpCallback<HttpData<List<VipCostBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<VipCostBean>> result) {
                        super.onSucceed(result);
                        // addAll appends rather than replaces. Only initDatas calls this request,
                        // so the list is filled once per activity.
                        costDatas.addAll(result.getData());
                        loadCostDatas();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

}
