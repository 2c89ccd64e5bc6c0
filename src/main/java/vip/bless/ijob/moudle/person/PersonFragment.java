/*
 * Shows the personal centre: avatar, nickname, verification badge, membership state and remaining
 * free orders, with shortcuts to order lists and settings pages. onCreateViewLazy inflates and
 * binds the layout and hides the invite and Alipay rows while AppStoreUtils reports reviewing.
 * Each onFragmentStartLazy requests UserPermissionApi, stores the result in userInfoBean and fills
 * the header through loadDatas. Tapping the avatar opens a single-image gallery picker.
 * onActivityResult takes the chosen file path and uploadImage posts it, showing the local image
 * once the upload succeeds.
 */
package vip.bless.ijob.moudle.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.R;
import vip.bless.ijob.base.fragment.BaseImmersionFragment;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.person.api.UpdateUserInfoApi;
import vip.bless.ijob.utils.AppStoreUtils;
import vip.bless.ijob.utils.GlideEngine;
import vip.bless.ijob.utils.GlideUtils;
import vip.bless.ijob.utils.ToastUtils;

public class PersonFragment extends BaseImmersionFragment {

  @BindView(R.id.rl_nav)
  RelativeLayout navRl;
  @BindView(R.id.tv_nav_title)
  TextView navTitleTv;
  @BindView(R.id.ib_right)
  ImageButton settingIb;
  @BindView(R.id.iv_portrait)
  ImageView portraitImgView;
  @BindView(R.id.tv_name)
  TextView nameTv;
  @BindView(R.id.iv_auth)
  ImageView authStateIv;
  @BindView(R.id.tv_order_num)
  TextView orderNumTv;
  @BindView(R.id.ll_ali_bind)
  LinearLayout aliBindLayout;
  @BindView(R.id.ll_invite)
  LinearLayout inviteLayout;
  @BindView(R.id.iv_vip_state)
  ImageView vipStateIv;
  @BindView(R.id.tv_vip_state)
  TextView vipStateTv;
  @BindView(R.id.tv_vip_des)
  TextView vipDesTv;
  @BindView(R.id.tv_invite_rule)
  TextView inviteRuleTv;
  @BindView(R.id.tv_open_vip)
  TextView openVipTv;
  /**
   * This stays null until the first successful getUserInfo, which is why onClickView falls back to
   * empty strings for the invite code and the WeChat value.
   */
  DataPermissionBean userInfoBean;

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this).titleBar(navRl).transparentStatusBar().init();
  }

  @Override
  protected void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    setContentView(R.layout.fragment_person);
    unbinder = ButterKnife.bind(this, contentView);

    initData();
  }

  @Override
  protected void onFragmentStartLazy() {
    super.onFragmentStartLazy();
    // The fetch runs in this start hook rather than at view creation, so the header is reloaded
    // from the server each time the hook runs.
    getUserInfo();
  }

  private void initData() {
    navTitleTv.setText("个人中心");
    settingIb.setImageResource(R.mipmap.icon_seting);

    if (AppStoreUtils.isReviewing()) {
      inviteLayout.setVisibility(View.GONE);
      aliBindLayout.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.tv_my_zhaog, R.id.tv_my_check, R.id.tv_my_zhaoh, R.id.tv_my_jiedan})
  public void onClickOrderView(View view) {
    // tv_my_zhaog keeps the default 0, and the other three map to 1, 2 and 3; the value goes to
    // the order screen as defaultSelectIndex.
    int index = 0;
    switch (view.getId()) {
      case R.id.tv_my_check:
        index = 1;
        break;
      case R.id.tv_my_zhaoh:
        index = 2;
        break;
      case R.id.tv_my_jiedan:
        index = 3;
        break;
    }

    ARouter.getInstance().build("/person/activity/order")
            .withInt("defaultSelectIndex", index)
            .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
  }

  @OnClick({R.id.ib_right, R.id.iv_portrait, R.id.tv_open_vip, R.id.tv_order_num, R.id.ll_auth, R.id.ll_invite, R.id.ll_collect, R.id.ll_ali_bind})
  public void onClickView(View view) {
    // Both values are read before the switch, so every branch can use them even when no user info
    // has loaded yet.
    String inviteCode = userInfoBean != null ? userInfoBean.getInvited_code() : "";
    String wxStr = userInfoBean != null ? userInfoBean.getWechat_service() : "";
    switch (view.getId()) {
      case R.id.ll_auth:
        //认证
        ARouter.getInstance().build("/person/activity/auth")
                .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        break;
      case R.id.ib_right:
        //设置
        ARouter.getInstance().build("/person/activity/setting")
                .withString("wxStr", wxStr)
                .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        break;
      case R.id.ll_collect:
        //收藏
        ARouter.getInstance().build("/person/activity/collecte")
                .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        break;
      case R.id.iv_portrait:
        //上传头像
        showAcatorPicker();
        break;
      case R.id.tv_open_vip:
      // The remaining-orders label and the open-membership button both open the member centre.
      case R.id.tv_order_num:
        //开通会员
        ARouter.getInstance().build("/detail/memberCenter")
                .navigation(getActivity(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        break;
      case R.id.ll_ali_bind:
        //支付宝绑定
        ARouter.getInstance().build("/person/activity/zfbbind")
                .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        break;
      case R.id.ll_invite:
        //邀请分享
        ARouter.getInstance().build("/person/activity/inviteShare")
                .withString("inviteCode", inviteCode)
                .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
        break;
    }
  }

  private void showAcatorPicker() {
    // Only one image can be chosen, it is compressed, and the result arrives in onActivityResult
    // under PictureConfig.CHOOSE_REQUEST.
    PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isCompress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  private void loadDatas() {
    // This is called only after userInfoBean has been set from a successful response.
    GlideUtils.displayRoundImage(getActivity(), userInfoBean.getAvatar(), R.mipmap.img_member_ivator, portraitImgView);
    nameTv.setText(userInfoBean.getNickname());
    inviteRuleTv.setText(userInfoBean.getInvitation_rule());
    // Values 0 and 3 share the not-verified image; any other value leaves the previous image in
    // place.
    switch (userInfoBean.getIs_auth()) {
      case 0:
        //未认证
        authStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_auth_no));
        break;
      case 1:
        //已认证
        authStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_auth_did));
        break;
      case 2:
        //认证中
        authStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_auth_doing));
        break;
      case 3:
        //认证未通过
        authStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_auth_no));
        break;
    }

    // default covers 0 and any unlisted value. Only the senior branch clears the open-membership
    // button background.
    switch (userInfoBean.getIs_vip()) {
      default:
        //普通用户
        vipStateIv.setVisibility(View.GONE);
        vipStateTv.setVisibility(View.VISIBLE);
        vipDesTv.setText("开通会员立享特权");
        openVipTv.setText("开通会员");
        break;
      case 1:
        //普通会员
        vipStateTv.setVisibility(View.GONE);
        vipStateIv.setVisibility(View.VISIBLE);
        vipStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_vip_normal));
        vipDesTv.setText("升级高级会员立享特权");
        openVipTv.setText("立即升级");
        break;
      case 2:
        //高级会员
        vipStateTv.setVisibility(View.GONE);
        vipStateIv.setVisibility(View.VISIBLE);
        vipStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_vip_senior));
        vipDesTv.setText("会员中心");
        openVipTv.setText("〉");
        openVipTv.setBackground(null);
        break;
    }

    // A member's count is vip_free_count. A non-member with any nonzero is_auth, including 2 (in
    // progress) and 3 (rejected), gets auth_free_count; otherwise the count is 0. For example,
    // is_vip 0, is_auth 2 and auth_free_count 3 show "剩余：3单".
    int orderFreeTimes = 0;
    if (userInfoBean.getIs_vip() != 0) {
      orderFreeTimes = userInfoBean.getVip_free_count();
    } else {
      if (userInfoBean.getIs_auth() != 0) {
        orderFreeTimes = userInfoBean.getAuth_free_count();
      }
    }

    orderNumTv.setText("剩余：" + orderFreeTimes + "单");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed pick is ignored.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          List<LocalMedia> imageResults = PictureSelector.obtainMultipleResult(data);
          if (imageResults == null || imageResults.size() <= 0) {
            return;
          }
          LocalMedia media = imageResults.get(0);
          // The path falls back in order: the compressed path, then the original path, then the
          // real path, then an empty string, which skips the upload.
          String path;
          if (media.isCompressed() && media.getCompressPath() != null) { //优先使用压缩后的图片
            path = media.getCompressPath();
          } else if (media.getPath() != null) {
            path = media.getPath();
          } else {
            if (media.getRealPath() != null) {
              path = media.getRealPath();
            } else {
              path = "";
            }
          }
          if (!path.isEmpty()) {
            uploadImage(path);
          }
          break;
      }
    }
  }

  private void getUserInfo() {
    // A null listener is passed, while the upload passes the host activity.
    EasyHttp.post(this).api(new UserPermissionApi()).request(new HttpCallback<HttpData<DataPermissionBean>>(null) {
      @Override
      public void onSucceed(HttpData<DataPermissionBean> result) {
        super.onSucceed(result);
        userInfoBean = result.getData();
        loadDatas();
      }

      @Override
      public void onFail(Exception e) {
        super.onFail(e);
      }
    });
  }


  private void uploadImage(String path) {
    // The host activity must implement OnHttpListener, or the cast throws. On success the avatar
    // is redrawn from the local path without fetching the profile again.
    EasyHttp.post(this).api(new UpdateUserInfoApi().setPicture(new File(path))).request(new HttpCallback<HttpData>((OnHttpListener) getActivity()) {
      @Override
      public void onSucceed(HttpData result) {
        super.onSucceed(result);
        ToastUtils.show("更新成功");
        GlideUtils.displayRoundImage(getActivity(), path, R.mipmap.img_member_ivator, portraitImgView);
      }

      @Override
      public void onFail(Exception e) {
        super.onFail(e);
      }
    });
  }

}
