/*
 * Handles the real-name authentication screen. On create, it pre-fills the region field from
 * shared location data and asks the server for the user's auth state. That state decides whether
 * the form or a result page is shown. Submitting validates four fields, runs a UserPermission
 * check, and posts the form. Depending on the auth state, it then shows the pending page or a
 * payment dialog; a successful payment opens a success dialog that leads to the pending page. The
 * region beans are shared by the location pre-fill, the picker and the submit step. The server
 * record from the first successful post is cached, so later submits in the same activity reuse it
 * instead of posting again.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.bean.CityBean;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.callback.PickerCallback;
import vip.bless.ijob.base.manager.DataShareManager;
import vip.bless.ijob.base.manager.UserPermission;
import vip.bless.ijob.dialog.AuthSuccessDialog;
import vip.bless.ijob.dialog.PayDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.person.api.AuthApi;
import vip.bless.ijob.moudle.publish.api.PublishResultBean;
import vip.bless.ijob.moudle.publish.intefa.SubmitFormListenes;
import vip.bless.ijob.utils.PickerUtils;
import vip.bless.ijob.utils.ToastUtils;

@Route(path = "/person/activity/auth", extras = 101)
public class AuthActivity extends BaseActivity {
  @BindView(R.id.tv_nav_title)
  TextView navTitleTv;
  @BindView(R.id.et_phone)
  FormEditText phoneEt;
  @BindView(R.id.et_name)
  FormEditText nameEt;
  @BindView(R.id.et_idcard)
  FormEditText idcardEt;
  /**
   * Shows "province-city-area". It opens the picker when tapped and is validated together with the
   * other three fields.
   */
  @BindView(R.id.et_city)
  FormEditText cityTv;
  @BindView(R.id.ll_phone_layout)
  LinearLayout phoneLayout;
  @BindView(R.id.ll_name_layout)
  LinearLayout nameLayout;
  @BindView(R.id.ll_idcard_layout)
  LinearLayout idcardLayout;
  @BindView(R.id.ll_city_layout)
  LinearLayout cityLayout;

  @BindView(R.id.tv_content)
  TextView finishTextTv;
  @BindView(R.id.iv_tip_img)
  ImageView finishIvImg;

  @BindView(R.id.bt_again_submit)
  Button againSubmitBtn;

  @BindView(R.id.auth_finish_layout)
  LinearLayout authFinishLayout;

  @BindView(R.id.content_layout)
  LinearLayout contentLayout;

  /**
   * These hold the selected region. Only the titles are displayed; the submit step sends the ids,
   * plus the city's lat and lng.
   */
  CityBean provinceBean;
  CityBean cityBean;
  CityBean areaBean;
  /**
   * Set from the first successful post and reused by every later submit in this activity.
   */
  PublishResultBean publishResultBean;
  /**
   * Copied from the form only after validation passes. submitFormData skips any value that is
   * still null.
   */
  String realName;
  String phone;
  String idNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auth);
    initData();
  }

  private void initData() {
    navTitleTv.setText("实名认证");

    // Pre-fills the region from the shared location. A missing code becomes "0", so a null
    // province code gives province id 0. A code that is not numeric makes parseInt throw.
    if (DataShareManager.getInstance().getAreaBean() != null) {
      LocationBean locationBean = DataShareManager.getInstance().getAreaBean();
      this.provinceBean = new CityBean();
      provinceBean.setTitle(locationBean.getProvince());
      provinceBean.setId(Integer.parseInt(locationBean.getProvinceCode() != null ? locationBean.getProvinceCode() : "0"));
      this.cityBean = new CityBean();
      this.cityBean.setTitle(locationBean.getCity());
      this.cityBean.setLat(locationBean.getLat());
      this.cityBean.setLnt(locationBean.getLng());
      this.cityBean.setId(Integer.parseInt(locationBean.getCityCode() != null ? locationBean.getCityCode() : "0"));
      this.areaBean = new CityBean();
      this.areaBean.setTitle(locationBean.getArea());
      areaBean.setId(Integer.parseInt(locationBean.getAdCode() != null ? locationBean.getAdCode() : "0"));
      this.areaBean.setLat(locationBean.getLat());
      this.areaBean.setLnt(locationBean.getLng());
      cityTv.setText(provinceBean.getTitle() + "-" + this.cityBean.getTitle() + "-" + areaBean.getTitle());
    }

    // Runs after the pre-fill, and its response decides which layout becomes visible.
    getUserInfo();
  }

  @OnClick({R.id.et_city, R.id.bt_submit, R.id.bt_again_submit})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.et_city:
        showAddressPicker();
        break;
      case R.id.bt_submit:
        prepareSubmit();
        break;
      // Returns from the result page to the form. The rejected state shows this button.
      case R.id.bt_again_submit:
        authFinishLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * 地址选择器
   */
  private void showAddressPicker() {
    new PickerUtils<CityBean>().showAddressPickerView(this, new PickerCallback<CityBean>() {
      @Override
      public void onClickConfirm(CityBean province, CityBean city, CityBean area) {
        // A confirmed pick replaces all three beans together, so the text and the submitted ids
        // stay in step.
        provinceBean = province;
        cityBean = city;
        areaBean = area;
        cityTv.setText(provinceBean.getTitle() + "-" + cityBean.getTitle() + "-" + areaBean.getTitle());
      }
    });
  }

  /**
   * Both of the dialog's buttons lead to the same pending-review page.
   */
  private void showSuccessDialog() {
    AuthSuccessDialog authSuccessDialog = new AuthSuccessDialog();
    authSuccessDialog.setDialgCallback(new DialogUICallback() {
      @Override
      public void onClickConfirm(Object date) {
        authFinishUI();
      }

      @Override
      public void onClickCancel() {
        authFinishUI();
      }
    });
    authSuccessDialog.show(getSupportFragmentManager());
  }

  /**
   * Switches to the pending-review page and hides the resubmit button, so the form can't be
   * reopened from here.
   */
  private void authFinishUI() {
    contentLayout.setVisibility(View.GONE);
    authFinishLayout.setVisibility(View.VISIBLE);
    againSubmitBtn.setVisibility(View.GONE);
    finishIvImg.setVisibility(View.VISIBLE);
    finishIvImg.setImageResource(R.mipmap.img_auth_doing);
    finishTextTv.setText("实名认证已提交成功，审核\n需要1-3个工作日，请耐心等待！");
  }

  final int WORKER = 2, BOSS = 1;

  private void prepareSubmit() {
    // testValidity is evaluated before the && with the running result. Every field is therefore
    // tested and shows its own error, even after an earlier field has failed.
    FormEditText[] allFields = {cityTv, phoneEt, nameEt, idcardEt};
    boolean allFieldsAreValid = true;
    for (FormEditText field : allFields) {
      allFieldsAreValid = field.testValidity() && allFieldsAreValid;
    }

    if (allFieldsAreValid) {
      phone = phoneEt.getText().toString();
      realName = nameEt.getText().toString();
      idNumber = idcardEt.getText().toString();
      //检查下用户权限
      UserPermission.CheckPermissionCallback callback = new UserPermission.CheckPermissionCallback() {
        @Override
        public void checkResult(DataPermissionBean perBean, int result, String errText) {
          userPermissionHandle(perBean, result, errText);
        }
      };

      // The result arrives in the callback and goes to userPermissionHandle.
      UserPermission.getInstance().canCheck(UserPermission.PermissionType.AUTH, callback);
    }
  }

  /**
   * 处理用户权限
   */
  private void userPermissionHandle(DataPermissionBean perBean, int result, String errText) {
    // A failed check (no perBean) shows its message and sends nothing.
    if (perBean == null) {
      ToastUtils.show(errText);
      return;
    }
    // The form is submitted before any payment. With is_auth 3 the payment step is skipped and the
    // pending page is shown. Otherwise is_auth_price must parse as a double, or parseDouble throws.
    submitFormData(new SubmitFormListenes() {
      @Override
      public void onFinish(PublishResultBean publishResultBean) {
        if (perBean.getIs_auth() == 3) {
          authFinishUI();
        } else {
          // The payment dialog uses the same is_auth_price text twice: parsed for the goods
          // amount, and shown after a ￥ sign as the price.
          PayDialog payFragment = PayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(),
              9, Double.parseDouble(perBean.getIs_auth_price())))
              .setTitleText("实名认证")
              .setPriceText("￥" + perBean.getIs_auth_price())
              .setOptionBtnText(null)
              .setProtocolType(4)
              .setProtocolBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Opens the protocol page with type 4, the same type that was set on the dialog
                  // above.
                  ARouter.getInstance().build("/person/activity/setting/protocol")
                      .withInt("protocolType", 4)
                      .greenChannel()
                      .navigation();
                }
              })
              .setConfirmText("支付认证");
          payFragment.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object date) {
              //支付成功后，弹出提交成功的弹窗
              showSuccessDialog();
            }

            // Cancelling does nothing. The record stays cached, so the next submit reopens payment
            // without posting again.
            @Override
            public void onClickCancel() {

            }
          });

          payFragment.show(getSupportFragmentManager());
        }
      }
    });
  }

  /**
   * 提交认证表单
   */
  private void submitFormData(SubmitFormListenes formListenes) {
    // With a cached record this returns at once without a network call. Form values edited since
    // the first post are therefore not sent again.
    if (publishResultBean != null && formListenes != null) {
      formListenes.onFinish(publishResultBean);
      return;
    }

    AuthApi authApi = new AuthApi();
    authApi.setAuthType(2);
    if (provinceBean != null) {
      // The province, city and area fields receive the region ids converted to strings, not the
      // titles. Lat and lng come from the city bean only.
      authApi.setProvinceName(String.valueOf(provinceBean.getId()));
    }
    if (cityBean != null) {
      authApi.setCityName(String.valueOf(cityBean.getId()));
      authApi.setLat(String.valueOf(cityBean.getLat()));
      authApi.setLng(String.valueOf(cityBean.getLnt()));
    }
    if (areaBean != null) {
      authApi.setAreaName(String.valueOf(areaBean.getId()));
    }
    if (realName != null)
      authApi.setRealName(realName);
    if (phone != null)
      authApi.setPhone(phone);
    if (idNumber != null)
      authApi.setIdNumber(idNumber);

    EasyHttp.post(this).api(authApi)
        .request(new HttpCallback<HttpData<PublishResultBean>>(this) {
          @Override
          public void onSucceed(HttpData<PublishResultBean> result) {
            // The server's record is cached; its id becomes the payment goods id.
            publishResultBean = result.getData();
            // Empty data shows a toast and never calls the listener. The cache stays null, so the
            // next submit posts again.
            if (publishResultBean == null) {
              ToastUtils.show("数据处理异常");
              return;
            }
            if (formListenes != null)
              formListenes.onFinish(publishResultBean);
          }

          @Override
          public void onFail(Exception e) {
            super.onFail(e);
          }
        });
  }

  /**
   * 获取用户信息
   */
  private void getUserInfo() {
    // Each is_auth value shows a different page. 0 shows the form with the mobile number
    // pre-filled. 2 shows the pending page. 3 shows the rejection remark and the resubmit button.
    // Any other value shows the result layout without setting its content.
    EasyHttp.post(this).api(new UserPermissionApi())
        .request(new HttpCallback<HttpData<DataPermissionBean>>(null) {
          @Override
          public void onSucceed(HttpData<DataPermissionBean> result) {
            super.onSucceed(result);
            DataPermissionBean dataPermissionBean = result.getData();

            if (dataPermissionBean.getIs_auth() == 0) {//还未认证
              contentLayout.setVisibility(View.VISIBLE);
              phoneEt.setText(dataPermissionBean.getMobile());
            } else if (dataPermissionBean.getIs_auth() == 2) {//认证待审核
              authFinishLayout.setVisibility(View.VISIBLE);
              finishIvImg.setVisibility(View.VISIBLE);
              finishIvImg.setImageResource(R.mipmap.img_auth_doing);
              finishTextTv.setText("实名认证已提交成功，审核\n需要1-3个工作日，请耐心等待！");
            } else if (dataPermissionBean.getIs_auth() == 3) {//认证已被驳回
              authFinishLayout.setVisibility(View.VISIBLE);
              againSubmitBtn.setVisibility(View.VISIBLE);
              finishIvImg.setVisibility(View.VISIBLE);
              finishIvImg.setImageResource(R.mipmap.img_auth_bohui);
              finishTextTv.setText("实名认证已被驳回,具体原因如下：\n " + dataPermissionBean.getCheck_remark());
            } else {//已经认证
              authFinishLayout.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onFail(Exception e) {
            super.onFail(e);
          }
        });
  }
}
