/*
 * Second step of publishing a hiring post: it collects experience, start date, duration and the
 * board-and-lodging choice, posts the whole form, then leads the user through permission, payment
 * and pin-to-top dialogs. The form object arrives through the intent and is completed here by the
 * pickers, the radio group and the duration field. Tapping submit validates the three fields and
 * posts the form; the server's result is cached, so later submits skip the post. The cached result
 * then feeds a UserPermission check whose code picks the next dialog. Paying or confirming leads
 * to a success dialog, an optional pin offer, and finally a return to MainActivity.
 */
package vip.bless.ijob.moudle.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vip.bless.ijob.MainActivity;
import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.bean.PickerModel;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.callback.PickerCallback;
import vip.bless.ijob.base.manager.UserPermission;
import vip.bless.ijob.dialog.NormalTipDialog;
import vip.bless.ijob.dialog.PayDialog;
import vip.bless.ijob.dialog.PlacedTopDialog;
import vip.bless.ijob.dialog.VipPayDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;
import vip.bless.ijob.moudle.hire.bean.PayGoodsInfoBean;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.publish.api.HirePublishApi;
import vip.bless.ijob.moudle.publish.api.PublishResultBean;
import vip.bless.ijob.moudle.publish.intefa.SubmitFormListenes;
import vip.bless.ijob.utils.DateUtils1;
import vip.bless.ijob.utils.PickerUtils;
import vip.bless.ijob.utils.StringUtils;
import vip.bless.ijob.utils.ToastUtils;

/**
 * @description: 招工第二步
 */
@Route(path = "/person/activity/second")
public class PublishZhaoGongSecondActivity extends BaseActivity {
    /**
     * Filled by the ARouter injector shown alongside; initData closes the screen when it is null,
     * and the pickers and the submit step write into it directly.
     */
    @Autowired
    PublishParams publishParams;
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.et_experience)
    FormEditText experienceEt;
    @BindView(R.id.et_date)
    FormEditText dateEt;
    @BindView(R.id.et_duration)
    FormEditText durationEt;
    @BindView(R.id.rg_accommodation_group)
    RadioGroup accommodationGroup;
    List<CategoryBean> categoryDatas;
    /**
     * Null until the first successful post; after that it short-circuits submitFormData and
     * supplies the post id that every pay and pin dialog is built from.
     */
    PublishResultBean publishResultBean;
    /**
     * Tracks the checked radio button; it is copied into publishParams only when submit passes
     * validation.
     */
    boolean isAccommodation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zhaogong_second);
        initData();
        initAdapter();

    }

    private void initData() {
        navTitleTv.setText("发布招工");
        // At this point isAccommodation still holds its initial false, so "no" is preselected.
        if (isAccommodation) {
            accommodationGroup.check(R.id.rb_yes);
        } else {
            accommodationGroup.check(R.id.rb_no);
        }
        // Without the form from step one nothing can be submitted, so the screen closes; finish()
        // only schedules closing, so onCreate still goes on to initAdapter.
        if (publishParams == null) {
            finish();
        }
    }

    @OnCheckedChanged({R.id.rb_no, R.id.rb_yes})
    public void onRadioCheck(CompoundButton view, boolean ischeck) {
        // Both buttons report being checked and unchecked; acting only when ischeck is true keeps
        // the flag matching the button now selected, whichever order the two events arrive in.
        switch (view.getId()) {
            case R.id.rb_no:
                if (ischeck)
                    isAccommodation = false;
                break;
            case R.id.rb_yes:
                if (ischeck)
                    isAccommodation = true;
                break;
        }
    }

    /**
     * Tapping the date or experience field opens a picker whose confirm callback fills both the
     * field text and publishParams.
     */
    @OnClick({R.id.bt_submit, R.id.et_date, R.id.et_experience})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                prepareSubmit();
                break;
            case R.id.et_date:
                showDatePicker();
                break;
            case R.id.et_experience:
                showExperiencePicker();
                break;

        }
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task is reused and the screens
     * above it are closed instead of a new one being stacked; finish() still closes this screen
     * when no MainActivity was there.
     */
    private void finishPublish() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Offers six fixed choices, and the id rather than the label becomes publishParams.experience:
     * picking "5年以上" (more than 5 years) stores 6 while the field shows the label.
     */
    private void showExperiencePicker() {
        List<PickerModel> categoryDatas = new ArrayList<>();
        categoryDatas.add(new PickerModel(1, "1年"));
        categoryDatas.add(new PickerModel(2, "2年"));
        categoryDatas.add(new PickerModel(3, "3年"));
        categoryDatas.add(new PickerModel(4, "4年"));
        categoryDatas.add(new PickerModel(5, "5年"));
        categoryDatas.add(new PickerModel(6, "5年以上"));
        PickerUtils pickerUtils = new PickerUtils<PickerModel>();
        pickerUtils.showOneOptionPickerView(PublishZhaoGongSecondActivity.this, categoryDatas, new PickerCallback<PickerModel>() {
            @Override
            public void onClickConfirm(PickerModel pickerModel1, PickerModel pickerModel2, PickerModel pickerModel3) {

                publishParams.experience = pickerModel1.getId();
                experienceEt.setText(pickerModel1.getTitle());
            }
        });
    }

    /**
     * Only the first callback argument is used, cast to Date; it is stored and shown through the
     * same yyyy-MM-dd formatting, so the field text and the posted start date match.
     */
    private void showDatePicker() {
        List<PickerModel> categoryDatas = new ArrayList<>();
        categoryDatas.add(new PickerModel(1, "1年"));
        categoryDatas.add(new PickerModel(2, "2年"));
        categoryDatas.add(new PickerModel(3, "3年"));
        categoryDatas.add(new PickerModel(4, "4年"));
        categoryDatas.add(new PickerModel(5, "5年"));
        categoryDatas.add(new PickerModel(6, "5年以上"));
        PickerUtils pickerUtils = new PickerUtils<PickerModel>();
        pickerUtils.showTimePickerView(PublishZhaoGongSecondActivity.this, new PickerCallback() {

            @Override
            public void onClickConfirm(Object o, Object o2, Object o3) {
                Date startDate = (Date) o;
                publishParams.startTime = DateUtils1.date2String(startDate, "yyyy-MM-dd");
                dateEt.setText(DateUtils1.date2String(startDate, "yyyy-MM-dd"));
            }
        });
    }

    /**
     * Reached after payment or a deducted publish chance; confirming moves on to the pin-to-top
     * offer, while cancelling goes straight back to MainActivity.
     */
    private void publishSuccessDialog() {
        NormalTipDialog successDialog = new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentText("恭喜您！招工信息已成功发布")
                .setCancelText("下次再说")
                .setConfirmText(" 去置顶 ")
                .setConfirmBgColor(R.drawable.shape_button_round_orange);
        successDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {
                placeTopDialog();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        successDialog.show(getSupportFragmentManager());
    }

    /**
     * Final dialog of the pin flow; both of its buttons call finishPublish.
     */
    private void placeTopSuccessDialog() {

        NormalTipDialog successDialog = new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentHtmlText("<font color='#333333'>恭喜您！置顶成功!</font><br/><small><font color='#666666'>您当前的信息根据发布时间顺序置顶.</font></small>")
                .setConfirmText("知道了")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        successDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {
                finishPublish();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        successDialog.show(getSupportFragmentManager());
    }

    //置顶
    private void placeTopDialog() {
        // publishResultBean is non-null here, because this dialog is only reachable from
        // publishSuccessDialog, which follows a successful post. The option slot is cleared with
        // nulls, and the protocol link opens the protocol screen with protocolType 2.
        PayGoodsInfoBean goodsInfoBean = new PayGoodsInfoBean(publishResultBean.getId());
        PlacedTopDialog payDialog = PlacedTopDialog.newInstance(goodsInfoBean, 1)
                .setTitleText("置顶发布可优先展示")
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setOptionBtnClickListener(null)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType", 2).greenChannel().navigation();
                    }
                })
                .setConfirmText("置顶");

        // Confirming shows the pin success message; cancelling skips pinning and leaves for
        // MainActivity.
        payDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {
                placeTopSuccessDialog();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        payDialog.show(getSupportFragmentManager());
    }

    /**
     * --------------------------------------------------------------------------
     *                            发布逻辑
     *  1、填写表单
     *  2、获取权限
     *  3、判断权限条件
     *  4、执行逻辑
     * --------------------------------------------------------------------------
     */
    private void prepareSubmit() {
        boolean areEverythingValid = true;
        FormEditText[] allFields = {experienceEt, dateEt, durationEt};
        // Each field's testValidity result is and-ed in, and on the first empty field its hint is
        // toasted and the loop stops, so later fields are not tested. Example: experience valid,
        // date empty → the date result is and-ed, the date hint is shown and duration is skipped;
        // whether submission goes on then depends only on those two results.
        for (FormEditText field : allFields) {
            areEverythingValid &= field.testValidity();
            if (field.getText().toString().isEmpty()) {
                ToastUtils.show(field.getHint().toString());
                break;
            }
        }

        if (areEverythingValid) {//所有表单填写正确，获取权限管理权限验证结果
            // Only the values held in this screen are copied here; the picker callbacks have
            // already written experience and startTime.
            publishParams.isAccommodation = isAccommodation;
            // Integer.valueOf throws NumberFormatException for text that is not a whole decimal
            // number, such as "3.5".
            publishParams.duration = Integer.valueOf(durationEt.getText().toString().trim());
            // The permission check runs only after the form has been posted and a result saved, so
            // every dialog that follows can use the saved post id.
            SubmitFormListenes submitFormListenes = new SubmitFormListenes() {
                @Override
                public void onFinish(PublishResultBean publishResultBean) {
                    //关键权限：实名认证、会员、支付次数、特定元素判断
                    UserPermission.getInstance().canCheck(UserPermission.PermissionType.PUBLISH, new UserPermission.CheckPermissionCallback() {
                        @Override
                        public void checkResult(DataPermissionBean dataPermission, int permissionType, String tip) {
                            permissionHandle(dataPermission, permissionType, tip);
                        }
                    });
                }
            };
            submitFormData(submitFormListenes);//发布（提交）表单，成功后走后续逻辑
        }

    }

    /**
     * @param onePermission 用户权限管理的信息
     * @param permissionType 权限过滤的结果信息
     * @param tip 权限过滤的提示信息
     */
    private void permissionHandle(DataPermissionBean onePermission, int permissionType, String tip) {
        //未实名（10002）
        if ( permissionType == 10002) {
            // The code blocks in this method are separate ifs, but their code sets do not overlap,
            // so at most one dialog opens and any other code shows nothing. For the unverified
            // case, confirm opens the authentication screen, and cancel leaves the user on this
            // form.
            NormalTipDialog authDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(tip)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            authDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object o) {
                    ARouter.getInstance()
                            .build("/person/activity/auth")
                            .greenChannel()
                            .navigation();
                }
                @Override
                public void onClickCancel() {
                }
            });
            authDialog.show(getSupportFragmentManager());
        }

        //实名中、实名退回（100020、100021） 发布、置顶
        if (permissionType == 100020 || permissionType == 100021) {
            String content;
            String btn;

            // 100020 gets an informational HTML message whose button only closes the dialog;
            // 100021 gets a button that reopens authentication.
            if (permissionType == 100020) {
                content = "<font color=\'#333333\'>您的认证正在审核中...</font><br/><small><font color=\'#FF9B20\'>注：需要等待1-3个工作日.</font></small>";
                btn = "我知道了";
            }else {
                content = "<font color=\'#333333\'>您的认证已被驳回，请重新提交</font>";
                btn = "重新认证";
            }

            NormalTipDialog authDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText(content)
                    .setCancelText(null)
                    .setConfirmText(btn)
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);

            authDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object o) {
                    // permissionType is captured from the enclosing method; only the rejected case
                    // navigates, while the pending case just closes the dialog.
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
            authDialog.show(getSupportFragmentManager());
        }

        //发布次数超限（10007、10008）
        if (permissionType == 10007 || permissionType == 10008) {
            String content, btn;

            // 10007 asks the user to open a VIP membership and 10008 to upgrade; both confirm
            // buttons lead to the same member center route.
            if (permissionType == 10007) {
                content = "抱歉！您已超过总支付发布次数，开通VIP会员可继续发布";
                btn = "立即开通";
            }else {
                content = "抱歉！您已超过总支付发布次数，升级高级会员可继续发布";
                btn = "立即升级";
            }

            NormalTipDialog authDialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(content)
                    .setCancelText("下次再说")
                    .setConfirmText(btn)
                    .setConfirmBgColor(R.drawable.shape_button_round_orange);

            authDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object o) {
                    ARouter.getInstance()
                            .build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            authDialog.show(getSupportFragmentManager());
        }

        // The remaining codes need either payment or a deducted publish chance, and payHandle
        // sorts them out.
        if (permissionType == 10004 ||
                permissionType == 10005 ||
                permissionType == 10010 ||
                permissionType == 10003 ||
                permissionType == 10006 ||
                permissionType == 10009) {
            payHandle(onePermission, permissionType, tip);
        }

    }

    /**
     * @param onePermission 用户权限管理的信息
     * @param permissionType 权限过滤的结果信息
     * @param tip 权限过滤的提示信息
     */
    private void payHandle(DataPermissionBean onePermission, int permissionType, String tip) {

        //扣除一次发布机会后发布
        if (permissionType == 10009) {
            // For 10009 the post goes ahead by deducting one publish chance; the goods info is
            // built with the base price parsed by Double.parseDouble, which throws if the string
            // is not a number. Returning here keeps the paid dialog below from also opening.
            VipPayDialog paySuccessDialog = VipPayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(), 1, Double.parseDouble(onePermission.getRelease_base_price())))
                    .setTitleText("提示")
                    .setContentText("将会扣除一次发布机会")
                    .setConfirmText("确定发布")
                    .setCancelText("下次再说");
            paySuccessDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object o) {
                    publishSuccessDialog();
                }

                @Override
                public void onClickCancel() {

                }
            });
            paySuccessDialog.show(getSupportFragmentManager());
            return;
        }

        //执行至此，用户只有支付，才能发布
        String optionBtnText = null;
        // 10003, 10004, 10005 and 10010 add a shortcut button next to the payment (authenticate,
        // open, upgrade or renew membership); for 10006 both values stay null and only the tip is
        // shown.
        View.OnClickListener optionBtnClickListener = null;
        if (permissionType == 10003) {
            optionBtnText = "立即认证";
            optionBtnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                }
            };
        }else if (permissionType == 10004) {
            optionBtnText = "立即开通";
            optionBtnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }
            };
        }else if (permissionType == 10005) {//升级
            optionBtnText = "立即升级";
            optionBtnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }
            };
        }else if (permissionType == 10010) {
            optionBtnText = "立即续费";
            optionBtnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }
            };
        }

        // The work price string is used twice: parsed to a double for the order and shown raw
        // after a yuan sign, so "9.9" is sent as 9.9 and displayed as "￥9.9". The permission tip
        // appears as the option tip.
        PayDialog paySuccessDialog = PayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(), 1, Double.parseDouble(onePermission.getRelease_work_price())))
                .setTitleText("发布招工信息")
                .setPriceText("￥" + onePermission.getRelease_work_price())
                .setOptionTipText(tip)
                .setOptionBtnText(optionBtnText)
                .setOptionBtnClickListener(optionBtnClickListener)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType", 2).greenChannel().navigation();
                    }
                })
                .setConfirmText("支付发布");
        // Only a confirmed payment continues to the success dialog; cancelling keeps
        // publishResultBean, so a later submit goes back to the permission check without posting
        // again.
        paySuccessDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {
                publishSuccessDialog();
            }

            @Override
            public void onClickCancel() {

            }
        });
        paySuccessDialog.show(getSupportFragmentManager());

    }

    private void submitFormData(SubmitFormListenes formListenes) {

        // A cached result means the form was already posted; the listener is called at once, so a
        // retry returns straight to the permission check without a second post, and edits made
        // since then are not sent.
        if (publishResultBean != null && formListenes != null) {
            formListenes.onFinish(publishResultBean);
            return;
        }
        //发布时将省市区的编码"00"改成"00"之前的
        StringUtils.clearZero(publishParams.locationBean.getProvinceCode());
        StringUtils.clearZero(publishParams.locationBean.getCityCode());
        String adCode = StringUtils.clearZero(publishParams.locationBean.getAdCode());

        // Builds the request from publishParams: the boolean becomes 1 or 0, coordinates are sent
        // as strings, and the stripped district code becomes the area code. The skill beans and
        // locationBean must be non-null, or this throws NullPointerException.
        HirePublishApi api = new HirePublishApi().setpSkillId(publishParams.pSkillBean.getId())
                .setSkillId(publishParams.skillBean.getId())
                .setStartDate(publishParams.startTime + "")
                .setWorkderNum(publishParams.workNum)
                .setDuration(publishParams.duration)
                .setWage(publishParams.wage)
                .setExperience(publishParams.experience)
                .setAccommodation(publishParams.isAccommodation ? 1 : 0)
                .setNote(publishParams.note)
                .setLat(String.valueOf(publishParams.locationBean.getLat()))
                .setLng(String.valueOf(publishParams.locationBean.getLng()))
                .setAddress(publishParams.locationBean.getAddress())
                .setAreaCode(adCode);

        // The result is saved before the listener runs, so permissionHandle and the dialogs read a
        // non-null publishResultBean; if the request fails, onSucceed never runs and the
        // permission flow does not start.
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<PublishResultBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PublishResultBean> result) {
                        publishResultBean = result.getData();
                        if (formListenes != null) {
                            formListenes.onFinish(publishResultBean);
                        }
                    }
                });


    }


    private void initAdapter() {
    }

}
