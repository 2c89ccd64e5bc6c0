/*
 * Fills a share card from a posting and shares it as an image to WeChat, QQ or WeChat Moments
 * through ShareSDK. newInstance stores ShareParams in the arguments. initData reads them back and
 * fills the card for either a hire posting (HireDetailBean) or a worker listing
 * (LookingDetailBean), masking the phone number. A share button first asks for storage permission.
 * It then captures the card layout to a JPG and, once the file is saved, passes its path to
 * startShare. startShare sends it as an image share and reports the outcome in a toast. initData
 * writes to the bound views, so it must run after binding.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hd.viewcapture.CaptureManager;
import com.hd.viewcapture.ViewCapture;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.base.BaseApplication;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.moudle.hire.bean.GeneralItemBean;
import vip.bless.ijob.moudle.hire.bean.HireDetailBean;
import vip.bless.ijob.moudle.hire.bean.LookingDetailBean;
import vip.bless.ijob.moudle.hire.bean.ShareParams;
import vip.bless.ijob.utils.StringUtils;
import vip.bless.ijob.utils.textSpan.SpanBuilder;
import vip.bless.ijob.utils.textSpan.SpanLite;

public class ShareContentDialog extends BaseFragmentDialog {

    @BindView(R.id.iv_status)
    ImageView statusIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_icon)
    ImageView iconIv;
    @BindView(R.id.tv_text1)
    TextView text1Tv;
    @BindView(R.id.tv_text2)
    TextView text2Tv;
    @BindView(R.id.tv_text3)
    TextView text3Tv;
    @BindView(R.id.tv_text4)
    TextView text4Tv;
    @BindView(R.id.tv_text5)
    TextView text5Tv;
    @BindView(R.id.tv_tel)
    TextView telTv;
    @BindView(R.id.tv_concant)
    TextView concantTv;
    @BindView(R.id.tv_addr)
    TextView addrTv;
    @BindView(R.id.tv_note)
    TextView noteTv;
    @BindView(R.id.ll_content)
    LinearLayout contentLl;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_note_title)
    TextView noteTitleTv;
    @BindView(R.id.ll_address_layout)
    LinearLayout addressLayout;

    List<GeneralItemBean> shareItems = new ArrayList<>();

    /**
     * Filled in initData from the "params" argument; it stays null until then.
     */
    ShareParams sParams;

    /**
     * Use this factory so that initData finds the "params" key; a dialog made with the bare
     * constructor has no arguments, and getArguments() would return null there.
     */
    public static ShareContentDialog newInstance(ShareParams sParams) {
        ShareContentDialog shareContentDialog = new ShareContentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", sParams);
        shareContentDialog.setArguments(bundle);
        return shareContentDialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.bottomDialog);
        setShowGrivity(Gravity.BOTTOM);
        setOutCancel(true);
        // The backdrop is darkened to 0.8, and a tap outside may close this bottom sheet, unlike
        // the protocol dialog.
        setmDimAmount(0.8f);

    }

    @Override
    protected void initData(Context context) {
        sParams = (ShareParams) getArguments().getSerializable("params");
        if (shareItems == null) {
            dismiss();
        }


        // The payload type picks the layout; a payload of neither type leaves every view as the
        // layout defines it.
        if (sParams.getParams() instanceof HireDetailBean) {
            HireDetailBean params = (HireDetailBean) sParams.getParams();
            iconIv.setImageResource(R.mipmap.icon_zhao);
            nameTv.setText(params.getSkill_parent_name() + "-" + params.getSkill_child_name());
            // The wage is parsed as a double and truncated: "150.7" shows "150/天". Zero or below,
            // or text that is not a number, shows 面议.
            int wage = (int) StringUtils.parseWage(params.getWage_day());
            // Worked values: "200" gives "200/天"; "0", "-5" or "abc" give "面议".
            String wage_str = "";
            if (wage <= 0) {
                wage_str = "面议";
            } else {
                wage_str = wage + "/天";
            }

            moneyTv.setText(wage_str);
            // Only the exact string "1" reads as lodging provided; every other value shows 不提供.
            String luSu = params.getIs_put_up().equals("1") ? "提供" : "不提供";

            // The mask keeps the first three characters and appends exactly eight asterisks
            // whatever the length: "13812345678" becomes "138********". The number needs at least
            // three characters, or StringBuilder.replace throws.
            StringBuilder tel = new StringBuilder(params.getUser_mobile());

            StringBuilder replace = tel.replace(3, tel.length(), "********");

            // Each row pairs a label in color11 with its value in color8; active() applies the
            // built spans to the TextView.
            SpanLite.with(text1Tv).append(SpanBuilder.Builder("发布时间：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getTime_ago())
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            SpanLite.with(text2Tv).append(SpanBuilder.Builder("招工人数：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getWorker_num() + "人")
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            SpanLite.with(text3Tv).append(SpanBuilder.Builder("经验要求：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getExperience() + "年")
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            SpanLite.with(text4Tv).append(SpanBuilder.Builder("预估工期：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getDuration() + "天")
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            SpanLite.with(text5Tv).append(SpanBuilder.Builder("住宿条件：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(luSu)
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            SpanLite.with(telTv).append(SpanBuilder.Builder("联系电话：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(replace.toString())
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            // The hire card and the worker card show different contact captions under the same
            // view.
            concantTv.setText("联系老板");

            addrTv.setText(params.getAddress());
            noteTitleTv.setText("项目说明");
            noteTv.setText(params.getRemark());
        } else if (sParams.getParams() instanceof LookingDetailBean) {
            LookingDetailBean params = (LookingDetailBean) sParams.getParams();
            iconIv.setImageResource(R.mipmap.icon_zh);
            nameTv.setText(params.getName());
            // The auth badge: 1 shows img_auth_did, 2 shows icon_auth_doing, and any other value,
            // zero included, shows img_auth_no.
            if (params.getIs_auth() == 1) {
                statusIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_auth_did));
            } else if (params.getIs_auth() == 2) {
                statusIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_auth_doing));
            } else {
                statusIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_auth_no));
            }
            StringBuilder tel = new StringBuilder(params.getUser_mobile());

            StringBuilder replace = tel.replace(3, tel.length(), "********");

            // The time_ago value is shown under the status label here.
            SpanLite.with(text1Tv).append(SpanBuilder.Builder("状      态：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getTime_ago())
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();
            SpanLite.with(text2Tv).append(SpanBuilder.Builder("工      种：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getSkill_parent_name() + " - " + params.getSkill_child_name())
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();
            SpanLite.with(text3Tv).append(SpanBuilder.Builder("经      验：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(params.getExperience() + "年")
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            // Province, city and area are joined with no separator, for example "广东省深圳市南山区".
            String address = params.getProvince() + params.getCity() + params.getArea();
            SpanLite.with(text4Tv).append(SpanBuilder.Builder("城      市：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(address)
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();

            SpanLite.with(telTv).append(SpanBuilder.Builder("联系电话：").drawTextColor(getResources().getColor(R.color.color11)).build()).append(SpanBuilder.Builder(replace.toString())
                    .drawTextColor(getResources().getColor(R.color.color8)).build()).active();
            // Only the hire card uses the fifth row and the address block, so the worker card
            // hides both instead of leaving them empty.
            text5Tv.setVisibility(View.GONE);


            concantTv.setText("联系师傅");

            noteTitleTv.setText("自我介绍");
            noteTv.setText(params.getRemark());
            addressLayout.setVisibility(View.GONE);

        }


    }


    @OnClick({R.id.ib_wx, R.id.ib_qq, R.id.ib_wx_line})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ib_wx:

                // Each button passes its ShareSDK platform name and a channel code to
                // prepareShare.
                prepareShare(Wechat.NAME, 1001);
                break;
            case R.id.ib_qq:
                prepareShare(QQ.NAME, 1002);
                break;

            case R.id.ib_wx_line:
                prepareShare(WechatMoments.NAME, 1004);
                break;
        }
    }


    /**
     * Storage permission is requested through the application instance. Only when it is granted is
     * the card view saved as a JPG under the "/zgb/" folder; the save callback then starts the
     * share with the file path.
     */
    private void prepareShare(final String platformName, int channel) {
        AndPermission.with(BaseApplication.sInstance).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // The capture is taken of contentLl, the layout initData filled in, so the shared
                // image shows exactly what the card displays.
                ViewCapture.with(contentLl)
                        .asJPG()
                        .setOnSaveResultListener(new CaptureManager.OnSaveResultListener() {//监听图片保存结果回调（可选）
                            @Override
                            public void onSaveResult(boolean isSaved, String filePath, Uri uri) {
                                // isSaved：保存是否成功
                                Log.i("图片路径--isSaved", isSaved + "");
                                // With no saved image there is nothing to share.
                                if (!isSaved) {
                                    // A failed save ends the flow here with a toast, and
                                    // startShare is not called.
                                    showToast("分享失败");
                                    return;
                                }
                                Log.i("图片路径--path", filePath);
                                startShare(platformName, channel, filePath);
                            }
                        })
                        .setDirectoryName("/zgb/")//自定保存的文件夹名称(可选)
                        .save();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {

            }
        }).start();

    }


    /**
     * Builds an image-only share from the saved file and sends it to the platform looked up by
     * name; the result arrives later through the listener.
     */
    final void startShare(String name, int channel, String path) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        // The current activity is attached to the share parameters along with the image.
        sp.setActivity(getActivity());

        // The path is the one the capture listener reported, so the file exists when the share
        // starts.
        sp.setImagePath(path);
        // SHARE_IMAGE makes the platform send only the image file, with no text or link.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform platform = ShareSDK.getPlatform(name);
        // ShareSDK answers on the main thread; the answer shows as a toast.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("分享已取消");
            }
        });
        // share() returns at once; success, error or cancel is reported later to the listener set
        // above.
        platform.share(sp);
    }

    @Override
    protected int initLayout() {
        return R.layout.share_content_dialog;
    }
}
