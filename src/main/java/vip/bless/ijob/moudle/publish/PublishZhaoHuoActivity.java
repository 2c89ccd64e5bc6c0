/*
 * Lets a worker fill in and publish a job-seeking post, then leads them through the server's
 * publish-permission answer, an optional payment and an optional pin-to-top offer. The form is
 * prefilled from a shared location and the logged-in user's mobile. It is then completed through
 * three pickers and speech recognition, which appends recognised text to the note field. On submit
 * the form is validated and posted through LookingPublishApi, and the returned PublishResultBean
 * is kept so later submits reuse it. Its id feeds the pay and pin dialogs, which chain into each
 * other and end with finishPublish returning to MainActivity.
 */
package vip.bless.ijob.moudle.publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vip.bless.ijob.MainActivity;
import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.bean.CityBean;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.bean.PickerModel;
import vip.bless.ijob.base.callback.CommonCallback;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.callback.PickerCallback;
import vip.bless.ijob.base.manager.DataShareManager;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.base.manager.UserPermission;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.dialog.PayDialog;
import vip.bless.ijob.dialog.PlacedTopDialog;
import vip.bless.ijob.dialog.VipPayDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.JobCategoryApi;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.login.bean.UserBean;
import vip.bless.ijob.moudle.publish.api.LookingPublishApi;
import vip.bless.ijob.moudle.publish.api.PublishResultBean;
import vip.bless.ijob.moudle.publish.intefa.SubmitFormListenes;
import vip.bless.ijob.utils.PickerUtils;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/person/activity/publish/looking", extras = 101)
public class PublishZhaoHuoActivity extends BaseActivity implements EventListener {
    @BindView(R.id.et_address)
    FormEditText addressEt;
    @BindView(R.id.et_experience)
    FormEditText experienceEt;
    @BindView(R.id.et_note)
    FormEditText noteEt;
    @BindView(R.id.et_nick_name)
    FormEditText nameEt;
    @BindView(R.id.et_skill)
    FormEditText skillEt;
    @BindView(R.id.et_tel)
    FormEditText phoneEt;
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.iv_arrow)
    ImageView mArrowIv;
    @BindView(R.id.ll_voice)
    LinearLayout voiceLl;
    @BindView(R.id.ll_voice_doing)
    LinearLayout voiceDoingLl;
    /**
     * Trimmed copies of phone, name and note, taken in prepareSubmit just before submitFormData
     * reads them.
     */
    String phone;
    String name;
    String intro;
    /**
     * Id of the chosen experience option, 1 to 6, where 6 is the more-than-five-years entry; stays
     * 0 if the picker was never confirmed.
     */
    int experience;

    /**
     * Province, city and area come either from the shared location in onCreate or from the address
     * picker; submitFormData reads titles, coordinates and the area id from them.
     */
    CityBean provinceBean;
    CityBean cityBean;
    CityBean areaBean;
    /**
     * Parent and child skill from the two-level picker; their ids become pSkillId and skillId in
     * the request.
     */
    CategoryBean pSkillBean;
    CategoryBean skillBean;
    /**
     * Category tree cached by getCategoryDatas, so the skill picker fetches it again only while it
     * is null or empty.
     */
    List<CategoryBean> categoryDatas;
    /**
     * Speech recognition engine, created and given this listener in onCreate, and released in
     * onDestroy.
     */
    private EventManager asr;
    /**
     * Result of the first successful post. Once set, submitFormData skips the network, and its id
     * is used for payment and pinning.
     */
    PublishResultBean publishResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zhao_huo);

        // The engine must exist before any click can reach start() or stop(), which send their
        // commands through it.
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);

        // Starts the arrow animation from R.anim.arrow_down_anim on the arrow image.
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.arrow_down_anim);
        mArrowIv.startAnimation(animationSet);
        initData();
        initAdapter();
        // Prefills the address when a shared location is stored, building the three CityBean
        // values the picker would otherwise supply; only city and area get coordinates.
        if (DataShareManager.getInstance().getAreaBean() != null) {
            LocationBean locationBean = DataShareManager.getInstance().getAreaBean();
            provinceBean = new CityBean();
            provinceBean.setTitle(locationBean.getProvince());
            cityBean = new CityBean();
            cityBean.setTitle(locationBean.getCity());
            cityBean.setLat(locationBean.getLat());
            cityBean.setLnt(locationBean.getLng());
            areaBean = new CityBean();
            areaBean.setTitle(locationBean.getArea());
            // A null adCode becomes area id 0; for example, an adCode of "110105" gives id 110105.
            areaBean.setId(Integer.parseInt(locationBean.getAdCode() != null ? locationBean.getAdCode() : "0"));
            areaBean.setLat(locationBean.getLat());
            areaBean.setLnt(locationBean.getLng());
            // Shown hyphenated; for example, titles A, B and C display as A-B-C.
            addressEt.setText(provinceBean.getTitle() + "-" + cityBean.getTitle() + "-" + areaBean.getTitle());
        }
    }

    private void initAdapter() {

    }

    private void initData() {
        navTitleTv.setText("发布找活");

        // Pre-fills the phone only when both the user and their mobile exist; otherwise the field
        // keeps its layout content.
        UserBean userBean = UserManager.getInstance().getUserInfo();
        if (userBean != null && userBean.getMobile() != null) {
            phoneEt.setText(userBean.getMobile());
        }
    }


    /**
     * A single handler, bound by ButterKnife, serves submit, the three picker fields and the two
     * voice toggles.
     */
    @OnClick({R.id.bt_submit, R.id.et_address, R.id.et_experience, R.id.et_skill, R.id.ll_voice, R.id.ll_voice_doing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                prepareSubmit();
                break;
            case R.id.et_address:
                showAddressPicker();
                break;
            case R.id.et_experience:
                showExperiencePicker();
                break;
            case R.id.et_skill:
                showSkillPicker();
                break;
            case R.id.ll_voice:
                // Recording needs runtime permission for audio, network state and external
                // storage. Recognition starts only when these are granted; otherwise a toast asks
                // for them.
                AndPermission.with(this).runtime()
                        .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            start();
                        })
                        .onDenied(permissions -> {
                            ToastUtils.show("请授权后使用语音识别");
                        })
                        .start();

                break;
            case R.id.ll_voice_doing:
                // ll_voice_doing is visible only while recognition runs (see onEvent), so tapping
                // it stops listening.
                stop();
                break;
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back the existing MainActivity and closes the screens above
     * it; this screen then finishes as well.
     */
    private void finishPublish() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    /**
     * 展示所在地址选择器
     */
    private void showAddressPicker() {
        // Confirming replaces all three location beans together, so the address text and the
        // submitted data stay in step.
        PickerUtils<CityBean> utils = new PickerUtils<>();
        utils.showAddressPickerView(this, new PickerCallback<CityBean>() {
            @Override
            public void onClickConfirm(CityBean provinceBean, CityBean cityBean, CityBean countyBean) {
                PublishZhaoHuoActivity.this.provinceBean = provinceBean;
                PublishZhaoHuoActivity.this.cityBean = cityBean;
                PublishZhaoHuoActivity.this.areaBean = countyBean;
                addressEt.setText(provinceBean.getTitle() + "-" + cityBean.getTitle() + "-" + countyBean.getTitle());
            }
        });
    }

    //工作经验
    private void showExperiencePicker() {
        // Fixed list where ids 1 to 5 match the years and id 6 is the more-than-five-years option.
        // Only the id goes into experience; the title goes to the field.
        List<PickerModel> options1Items = new ArrayList<>();
        options1Items.add(new PickerModel(1, "1年"));
        options1Items.add(new PickerModel(2, "2年"));
        options1Items.add(new PickerModel(3, "3年"));
        options1Items.add(new PickerModel(4, "4年"));
        options1Items.add(new PickerModel(5, "5年"));
        options1Items.add(new PickerModel(6, "5年以上"));
        PickerUtils<PickerModel> utils = new PickerUtils<>();
        utils.showOneOptionPickerView(this, options1Items, new PickerCallback<PickerModel>() {
            @Override
            public void onClickConfirm(PickerModel option1, PickerModel option2, PickerModel option3) {
                // The picker has a single column, so option2 and option3 are ignored.
                PublishZhaoHuoActivity.this.experience = option1.getId();
                experienceEt.setText(option1.getTitle());
            }
        });
    }


    private void showSkillPicker() {
        // Loads or reuses the category tree first; the picker is then built from categoryDatas
        // rather than from the callback argument.
        getCategoryDatas(new CommonCallback() {
            @Override
            public void finishCallback(Object object) {
                List<CategoryBean> categories = categoryDatas;
                // The second column holds each parent's children in the same order, so index i of
                // options2Items belongs to categories[i].
                List<List<CategoryBean>> options2Items = new ArrayList<>();
                for (CategoryBean item : categories) {
                    options2Items.add(item.getChildren());
                }


                PickerUtils<CategoryBean> utils = new PickerUtils<>();
                utils.showTwoOptionPickerView(PublishZhaoHuoActivity.this, categories, options2Items, new PickerCallback<CategoryBean>() {
                    @Override
                    public void onClickConfirm(CategoryBean option1, CategoryBean option2, CategoryBean option3) {
                        PublishZhaoHuoActivity.this.pSkillBean = option1;
                        PublishZhaoHuoActivity.this.skillBean = option2;
                        // Displayed as parent-child; for example, parent A with child B shows A-B.
                        skillEt.setText(option1.getTitle() + "-" + option2.getTitle());
                    }
                });
            }
        });

    }

    /**
     * First step of the post-publish chain: confirm offers pinning through placeTopDialog, and
     * cancel leaves through finishPublish.
     */
    private void publishSuccessDialog() {
        NormalTipDialog dialgog = new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentText("恭喜您！找活信息已成功发布")
                .setCancelText("下次再说")
                .setConfirmText(" 去置顶 ")
                .setConfirmBgColor(R.drawable.shape_button_round_orange);
        dialgog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object data) {
                placeTopDialog();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        dialgog.show(getSupportFragmentManager());
    }

    /**
     * Last step after pinning; both buttons leave through finishPublish.
     */
    private void placeTopSuccessDialog() {
        NormalTipDialog dialgog = new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentHtmlText("<font color='#333333'>恭喜您！置顶成功!</font><br/>" +
                        "<small><font color='#666666'>您当前的信息根据发布时间顺序置顶.</font></small>")
                .setConfirmText("知道了")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        dialgog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object data) {
                finishPublish();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        dialgog.show(getSupportFragmentManager());
    }

    /**
     * Pin offer for the post just published. It uses the id from publishResultBean, which
     * submitFormData stored before the chain that leads here.
     */
    private void placeTopDialog() {

        PlacedTopDialog dialog = PlacedTopDialog.newInstance(
                new PayGoodsInfoBean(publishResultBean.getId())
                , 2)
                .setTitleText("置顶发布可优先展示")
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setOptionBtnClickListener(null)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The protocol link opens the protocol screen with protocolType 2,
                        // matching setProtocolType above.
                        ARouter.getInstance().build("/person/activity/setting/protocol")
                                .withInt("protocolType", 2)
                                .greenChannel()
                                .navigation();
                    }
                })
                .setConfirmText("置顶");

        // Confirm goes on to the pin success dialog; cancel leaves the screen without pinning.
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object data) {
                placeTopSuccessDialog();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Validates, collects and submits the form, then asks the server whether this user may
     * publish.
     */
    private void prepareSubmit() {
        // This order decides which empty field is reported first: skill, experience, address,
        // name, phone, then note.
        FormEditText[] formEditTexts = {skillEt, experienceEt, addressEt, nameEt, phoneEt, noteEt};

        boolean isPass = true;
        // Each visited field runs testValidity, and once isPass is false it stays false. The first
        // field with empty text toasts its hint and breaks the loop, so later fields are not
        // tested. For example, with skill filled and experience empty, experience is tested and
        // its hint toasted, and address onward is skipped.
        for (FormEditText field : formEditTexts) {
            if (!field.testValidity() || !isPass) {
                isPass = false;
            }
            if (field.getText().toString().isEmpty()) {
                ToastUtils.show(field.getHint().toString());
                break;
            }
        }

        // Values are read only after validation, so submitFormData sends trimmed text.
        if (isPass) {
            phone = phoneEt.getText().toString().trim();
            name = nameEt.getText().toString().trim();
            intro = noteEt.getText().toString().trim();
            // Permission is checked only after the post succeeds or a stored result is reused, so
            // the pay and pin dialogs have the post's id.
            submitFormData(new SubmitFormListenes() {
                @Override
                public void onFinish(PublishResultBean resultBean) {
                    //条件数据完整 提交服务期查询权限
                    UserPermission.getInstance().canCheck(UserPermission.PermissionType.PUBLISH,
                            new UserPermission.CheckPermissionCallback() {
                                @Override
                                public void checkResult(DataPermissionBean dataPermissionBean, int ifcode, String errStr) {
                                    permissionHandle(dataPermissionBean, ifcode, errStr);
                                }
                            });
                }
            });

        }

    }

    /**
     * Maps ifcode to a dialog. The code sets in the four blocks do not overlap, so at most one
     * block runs, and any other code shows nothing here.
     */
    private void permissionHandle(DataPermissionBean dataPermissionBean, int ifcode, String errStr) {
        // Shows the server's errStr and offers to open the auth screen; cancel just closes the
        // dialog.
        if (ifcode == 10002) {
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(errStr)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object data) {
                    ARouter.getInstance().build("/person/activity/auth")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }

        // 100020 only informs the user, while 100021 also opens the auth screen on confirm. Both
        // hide the cancel button by passing null.
        if (ifcode == 100020 || ifcode == 100021) {
            String htmlText;
            String conText;
            if (ifcode == 100020) {
                htmlText = "<font color='#333333'>您的认证正在审核中...</font><br/>" +
                        "<small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>";
                conText = "我知道了";
            } else {
                htmlText = "<font color='#333333'>您的认证已被驳回，请重新提交</font>";
                conText = "重新认证";
            }
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText(htmlText)
                    .setCancelText(null)
                    .setConfirmText(conText)
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object data) {
                    if (ifcode == 100021) {
                        ARouter.getInstance().build("/person/activity/auth")
                                .greenChannel()
                                .navigation();
                    }
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }

        // Both codes open the member centre on confirm; only the message and the button text
        // differ.
        if (ifcode == 10007 || ifcode == 10008) {
            String dialogMsg = null;
            String btnText = null;
            NormalTipDialog dialog = null;
            if (ifcode == 10007) {
                dialogMsg = "抱歉！您已超过总支付发布次数，开通VIP会员可继续发布";
                btnText = "立即开通";
            } else {
                dialogMsg = "抱歉！您已超过总支付发布次数，升级高级会员可继续发布";
                btnText = "立即升级";
            }
            dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(dialogMsg)
                    .setCancelText("下次再说")
                    .setConfirmText(btnText)
                    .setConfirmBgColor(R.drawable.shape_button_round_orange);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object data) {
                    ARouter.getInstance().build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }

        // These six codes lead to a paid publish, which payHandle handles.
        if (ifcode == 10003 || ifcode == 10004 ||
                ifcode == 10005 ||
                ifcode == 10010 ||
                ifcode == 10006 ||
                ifcode == 10009
        ) {
            payHandle(dataPermissionBean, ifcode, errStr);
        }

    }

    /**
     * Shows the payment dialog for a paid publish. The price string from dataPermissionBean is
     * parsed to a double and passed to PayGoodsInfoBean together with the post id and 3.
     */
    private void payHandle(DataPermissionBean dataPermissionBean, int code, String errStr) {
        // 10009 uses VipPayDialog, whose text says one publish chance will be used; confirming
        // leads to publishSuccessDialog.
        if (code == 10009) {
            VipPayDialog vipDialog = VipPayDialog.newInstance(
                    new PayGoodsInfoBean(publishResultBean.getId(),
                            3,
                            Double.parseDouble(dataPermissionBean.getRelease_work_price()))
            );
            vipDialog.setTitleText("提示")
                    .setContentText("将会扣除一次发布机会")
                    .setConfirmText("确定发布")
                    .setCancelText("下次再说");

            vipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object data) {
                    publishSuccessDialog();

                }

                @Override
                public void onClickCancel() {

                }
            });
            vipDialog.show(getSupportFragmentManager());
        } else {
            // The option button opens the auth screen for 10003 and the member centre for 10004,
            // 10005 and 10010. For 10006, both the text and the listener stay null.
            View.OnClickListener optionListener = null;
            String btnText = null;
            if (code == 10003) {
                btnText = "立即认证";
                optionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/person/activity/auth")
                                .greenChannel()
                                .navigation();
                    }
                };

            } else if (code == 10004) {
                btnText = "立即开通";
                optionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };

            } else if (code == 10005) {
                btnText = "立即升级";
                optionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };

            } else if (code == 10010) {
                btnText = "立即续费";
                optionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };

            }
            // The price label is the raw string behind a yuan sign, so "12.5" shows as ￥12.5,
            // while the same string is parsed to 12.5 for the goods info.
            PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(),
                    3, Double.parseDouble(dataPermissionBean.getRelease_work_price())))
                    .setTitleText("发布找活信息")
                    .setPriceText("￥" + dataPermissionBean.getRelease_work_price())
                    .setOptionTipText(errStr)
                    .setOptionBtnText(btnText)
                    .setOptionBtnClickListener(optionListener)
                    .setProtocolType(2)
                    .setProtocolBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/person/activity/setting/protocol")
                                    .withInt("protocolType", 2)
                                    .greenChannel()
                                    .navigation();
                        }
                    })
                    .setConfirmText("支付发布");

            // A confirmed payment continues to publishSuccessDialog; cancel leaves the user on the
            // form.
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object data) {
                    publishSuccessDialog();

                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Posts the form and hands the result to listenes; a result kept from an earlier success
     * short-circuits the request.
     */
    private void submitFormData(SubmitFormListenes listenes) {
        // Reuse needs both a stored result and a listener; with a null listener the method falls
        // through and posts again.
        if (publishResultBean != null && listenes != null) {
            listenes.onFinish(publishResultBean);
            return;
        }
        // Reads every selection directly, so the pickers or the stored location must have set
        // pSkillBean, skillBean and the three location beans beforehand. The address joins the
        // three titles with no separator (A, B and C give ABC, unlike the hyphenated display). Lat
        // and lng come from the city, and the area code from the area id.
        LookingPublishApi api = new LookingPublishApi()
                .setpSkillId(pSkillBean.getId())
                .setSkillId(skillBean.getId())
                .setName(name)
                .setPhone(phone)
                .setNote(intro)
                .setExperience(experience)
                .setAddress(provinceBean.getTitle() + cityBean.getTitle() + areaBean.getTitle())
                .setLat(String.valueOf(cityBean.getLat()))
                .setLng(String.valueOf(cityBean.getLnt()))
                .setAreaCode(String.valueOf(areaBean.getId()));
        // Only success is handled. result.getData() is stored before the listener runs, so a later
        // submit can reuse it.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<PublishResultBean>>(this) {
            @Override
            public void onSucceed(HttpData<PublishResultBean> result) {
                publishResultBean = result.getData();
                if (listenes != null) {
                    listenes.onFinish(publishResultBean);
                }
            }
        });
    }

    /**
     * Requests JobCategoryApi with id 0 and caches the list; a cached, non-empty list is returned
     * at once without a request.
     */
    private void getCategoryDatas(CommonCallback callback) {
        if (categoryDatas != null && !categoryDatas.isEmpty()) {
            if (callback != null) {
                callback.finishCallback(categoryDatas);
            }
            return;
        }
        EasyHttp.post(this)
                .api(new JobCategoryApi().setId(0))
                .request(new HttpCallback<HttpData<List<CategoryBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CategoryBean>> data) {
                        // The cache is filled before the callback runs, because the skill picker
                        // reads categoryDatas rather than the argument.
                        categoryDatas = data.getData();
                        if (callback != null) {
                            callback.finishCallback(categoryDatas);
                        }
                    }
                });

    }

    /**
     * Builds the recognition parameters, runs AutoCheck over them, then starts recognition with
     * the same parameters as JSON.
     */
    private void start() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // Turns off volume events; pid is passed to the engine as given.
        params.put("accept-audio-volume", false);
        params.put("pid", 1537);
        // AutoCheck reports back through this handler; for message 100 it reads the error message
        // while holding the AutoCheck instance's lock.
        new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        autoCheck.obtainErrorMessage();
                    }
                }
            }
        }, false).checkAsr(params);

        // JSONObject turns the map into the string that asr.start takes, such as
        // {"accept-audio-volume":false,"pid":1537}, with key order left to JSONObject.
        String json = new JSONObject(params).toString();

        asr.send("asr.start", json, null, 0, 0);

    }

    private void stop() {
        // Stopping does not touch the layouts here; they switch back when onEvent sees asr.exit.
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine lets go of this screen: recognition is cancelled and the listener removed.
        asr.send("asr.cancel", null, null, 0, 0);
        asr.unregisterListener(this);
    }


    /**
     * Engine callback: asr.ready and asr.exit swap the voice layouts, and a final asr.partial
     * result is appended to the note.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        Log.i("识别回调", name);
        if (name.equals("asr.exit")) {
            voiceDoingLl.setVisibility(View.INVISIBLE);
            voiceLl.setVisibility(View.VISIBLE);
        } else if (name.equals("asr.ready")) {
            voiceDoingLl.setVisibility(View.VISIBLE);
            voiceLl.setVisibility(View.INVISIBLE);
        } else if (name.equals("asr.partial")) {
            // A partial event without params has nothing to parse.
            if (params == null || params.isEmpty()) {
                return;
            }
            // Only results marked final_result are appended, so intermediate guesses never reach
            // the note.
            if (params.contains("\"final_result\"")) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    //final result
                    String bestResult = jsonObject.getString("best_result");
                    String textNote = noteEt.getText().toString();
                    // Full-width commas are stripped and the text trimmed before appending; for
                    // example, note X with best_result "Y，Z" becomes XYZ. Text without a comma is
                    // appended untrimmed.
                    if (bestResult.contains("，")) {
                        bestResult = bestResult.replace("，", "");
                        bestResult = bestResult.trim();
                        noteEt.setText(textNote + bestResult);
                    } else {
                        noteEt.setText(textNote + bestResult);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // Reached by every event except an empty partial, which returns early.
        Log.i("识别结果", " ;params :" + params);

    }
}
