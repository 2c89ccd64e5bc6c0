/*
 * Runs the first step of a two-step posting form: the user gives a note, a parent and child skill
 * category, a worker count, an address and a wage, then moves on. Choices gather in one
 * PublishParams object, which the location service, the address dialog and the skill picker write
 * into, and which nextAction completes and passes as a serializable extra to the
 * "/person/activity/second" route. Voice input goes through a speech EventManager created in
 * onCreate: start and stop send commands, onEvent swaps the two voice buttons and appends final
 * results to the note, and onDestroy cancels and unregisters. The wage field and the negotiable
 * box keep each other in step.
 */
package vip.bless.ijob.moudle.publish;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.callback.CommonCallback;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.callback.PickerCallback;
import vip.bless.ijob.base.manager.LocationManager;
import vip.bless.ijob.dialog.BottomSheetMapDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.JobCategoryApi;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;
import vip.bless.ijob.utils.PickerUtils;
import vip.bless.ijob.utils.ToastUtils;

/**
 * 招工第一部，补充基本信息
 */
@Route(path = "/person/activity/first", extras = 101)
public class PuslishZhaoGongFirstActivity extends BaseActivity implements EventListener {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.ll_voice)
    LinearLayout voiceLl;
    @BindView(R.id.ll_voice_doing)
    LinearLayout voiceDoingLl;
    @BindView(R.id.iv_arrow)
    ImageView mArrowIv;


    @BindView(R.id.et_note)
    FormEditText noteEt;
    @BindView(R.id.et_skill)
    FormEditText skillEt;
    @BindView(R.id.et_worker_num)
    FormEditText workerNumEt;
    @BindView(R.id.et_address)
    FormEditText addressEt;
    @BindView(R.id.et_price)
    FormEditText priceEt;
    @BindView(R.id.cb_negotiable)
    CheckBox negotiableBox;


    /**
     * Speech engine, created in onCreate before any button can use it and released in onDestroy.
     */
    private EventManager asr;

    /**
     * Shared result object written by the location callback, the address dialog, the skill picker
     * and nextAction, then handed to the next step whole.
     */
    PublishParams publishParams = new PublishParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zhaogong_first);

        // Registered right away, so onEvent receives every event that start() causes.
        asr = EventManagerFactory.create(PuslishZhaoGongFirstActivity.this, "asr");
        asr.registerListener(this);

        //导航图片动画
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.arrow_down_anim);
        // The cast needs the loaded animation's root to be a set.
        mArrowIv.startAnimation(animationSet);
        initData();
        initAdapter();

        // The location result overwrites both the stored location and the address text. A later
        // choice from the address dialog replaces both in the same way, so whichever arrives last
        // wins.
        LocationManager.getInstance().startLocalService(new LocationManager.OnLocationListener() {
            @Override
            public void getData(LocationBean locationBean, boolean isSuccess, int errorCode) {
                Log.i("打印地址--", locationBean.toString());
                publishParams.locationBean = locationBean;
                addressEt.setText(locationBean.getAddress());
            }
        });

    }

    private void initData() {
        navTitleTv.setText("发布招工");
        // If the box was unchecked, checking it runs checkChange, which writes "0" into the price
        // field; afterTextChanged then parses 0 and leaves the box checked.
        negotiableBox.setChecked(true);


    }

    private void initAdapter() {
    }

    @OnCheckedChanged(R.id.cb_negotiable)
    void checkChange(CompoundButton button, boolean isChecked) {

        // Unchecking leaves the price text as it is; only checking forces it to "0".
        if (button.getId() == R.id.cb_negotiable) {
            if (isChecked) {
                priceEt.setText("0");
            }
        }
    }

    @OnTextChanged(value = R.id.et_price,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable){
        // Empty text means not negotiable. Typing "0" checks the box and typing "150" unchecks it.
        // When the box is checked from here, checkChange writes "0", and the next pass checks a
        // box that is already checked, which fires no change, so the loop ends.
        if (editable == null || editable.toString().isEmpty()){
            negotiableBox.setChecked(false);
        }else{
            int num = Integer.parseInt(editable.toString());
            if (num == 0){
                negotiableBox.setChecked(true);
            }else{
                negotiableBox.setChecked(false);
            }
        }
    }

    @OnClick({R.id.ll_voice,R.id.ll_voice_doing, R.id.et_address, R.id.et_skill, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_voice:
                // Recording starts only once the runtime permissions are granted; a refusal only
                // shows a toast and leaves the engine idle.
                AndPermission.with(this).runtime()
                        .permission(Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> start())
                        .onDenied(permissions -> ToastUtils.show("请授权后使用语音识别"))
                        .start();

                break;
            case R.id.ll_voice_doing:
                // This only asks the engine to stop. The buttons switch back when onEvent receives
                // "asr.exit", not here.
                stop();

                break;

            case R.id.et_skill:
                showSkillPicker();
                break;
            case R.id.et_address:
                showAddressPicker();
                break;
            case R.id.bt_next:
                nextAction();

                break;
            default:
                break;
        }
    }

    private void showSkillPicker() {
        // The categories come either straight from the cache or after a network reply; in both
        // cases the picker opens inside this callback.
        getCategoryDatas(new CommonCallback() {
            @Override
            public void finishCallback(Object o) {
                // The field holds the same list that getCategoryDatas passed as the callback
                // argument.
                List<CategoryBean> pdatas = categoryDatas;
                // The lists line up by index: entry i holds the children of the top-level category
                // at pdatas index i.
                List<List<CategoryBean>> datas = new ArrayList<>();
                for (CategoryBean bean:pdatas){
                    datas.add(bean.getChildren());
                }
                new PickerUtils<CategoryBean>().showTwoOptionPickerView(PuslishZhaoGongFirstActivity.this, pdatas, datas, new PickerCallback<CategoryBean>() {
                    @Override
                    public void onClickConfirm(CategoryBean option1, CategoryBean option2, CategoryBean option3) {

                        // Only two options are used and option3 is ignored. The text joins the
                        // titles, so parent "A" and child "B" show as "A-B".
                        publishParams.pSkillBean = option1;
                        publishParams.skillBean = option2;
                        skillEt.setText(option1.getTitle() + "-" + option2.getTitle());
                    }
                });

            }
        });

    }


    private void showAddressPicker() {
        BottomSheetMapDialog dialog = new BottomSheetMapDialog();
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {
                // Only a LocationBean result is taken; any other object leaves the address
                // unchanged.
                if (o instanceof LocationBean) {
                    LocationBean bean = (LocationBean) o;
                    publishParams.locationBean = bean;
                    addressEt.setText(bean.getAddress());
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Validates the required fields (the wage too, which is parsed below) before moving on to the
     * second step.
     */
    private void nextAction() {
        //检验有效性
        FormEditText[] allFields    = { noteEt, skillEt, workerNumEt, addressEt, priceEt };
        boolean allValid            = true;
        for(FormEditText field: allFields) {
            // testValidity is called before the && so every field the loop reaches is tested and
            // shows its own error, even after an earlier field has failed.
            allValid = field.testValidity() && allValid;
            // Only one toast appears: the hint of the first empty field. The loop stops there, so
            // fields after it are not tested in this pass.
            if (field.getText().toString().isEmpty()){
                ToastUtils.show(field.getHint().toString());
                break;
            }
        }

        if (allValid) {
            publishParams.note = noteEt.getText().toString();
            // The wage is read as a whole number, so a price of "0" set by the negotiable box
            // becomes wage 0.
            publishParams.wage = Integer.parseInt(priceEt.getText().toString());
            publishParams.workNum = Integer.parseInt(workerNumEt.getText().toString());
            /* start your next activity */
            ARouter.getInstance().build("/person/activity/second")
                    .greenChannel()
                    .withSerializable("publishParams",publishParams)
                    .navigation();
        }
    }



    /**
     * Category cache. It is null until the first successful request, and an empty list counts as
     * no cache, so the next open asks again.
     */
    List<CategoryBean> categoryDatas;

    /**
     * Answers from the cache when it holds at least one item; otherwise it posts a JobCategoryApi
     * request and stores the reply before calling back. onSucceed is the only override, so the
     * callback runs only on success.
     */
    private void getCategoryDatas(CommonCallback callback) {
        if (categoryDatas != null && !categoryDatas.isEmpty()) {
            if (callback != null) {
                callback.finishCallback(categoryDatas);
            }
        } else {
            JobCategoryApi jobCategoryApi = new JobCategoryApi();
            jobCategoryApi.setId(0);
            EasyHttp.post(this)
                    .api(jobCategoryApi)
                    .request(new HttpCallback<HttpData<List<CategoryBean>>>(this) {
                        @Override
                        public void onSucceed(HttpData<List<CategoryBean>> data) {
                            categoryDatas = data.getData();
                            if (callback != null) {
                                callback.finishCallback(categoryDatas);
                            }
                        }
                    });
        }
    }


    // 识别语音
    private void start() {

        // The same map is first passed to AutoCheck and then turned into the JSON of the start
        // command.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        String event = "asr.start";
        // 设置识别参数
        params.put("accept-audio-volume", false);
        params.put("pid", 1537);

        // 自动检测错误
        (new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message 100 is handled; its obj carries the AutoCheck instance, whose error
                // text is read while holding that instance's lock.
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        autoCheck.obtainErrorMessage();
                    }
                }
            }
        }, false)).checkAsr(params);


        // The JSON is built after the check, so the engine receives the same parameters that
        // AutoCheck saw.
        String json = new JSONObject(params).toString();
        asr.send(event, json, null, 0, 0);
    }

    private void stop() {
        // No parameters are needed. Results that are still pending can arrive after this, and then
        // "asr.exit" follows.
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine lets go of this screen: recognition is cancelled and the listener removed.
        asr.send("asr.cancel", null, null, 0, 0);
        asr.unregisterListener(this);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        //识别回调
        Log.i("识别回调", name);

        // The button visibility follows engine events: "asr.ready" shows the recording button and
        // "asr.exit" restores the idle one. INVISIBLE keeps each button's space in the layout.
        if (name.equals("asr.exit")) {//识别结束
            voiceDoingLl.setVisibility(View.INVISIBLE);
            voiceLl.setVisibility(View.VISIBLE);


        } else if (name.equals("asr.ready")) {//引擎已准备就绪，准备开始录音
            voiceDoingLl.setVisibility(View.VISIBLE);
            voiceLl.setVisibility(View.INVISIBLE);
        } else if (name.equals("asr.partial")) {//识别结果回调
            if (params != null && !params.isEmpty()) {
                // Only results marked final are used; interim ones are just logged. Example: note
                // "abc" plus best_result "x，y" gives "abcxy", because every full-width comma is
                // removed and the result is trimmed. Results without such a comma are appended as
                // they are.
                if (params.contains("\"final_result\"")) {
                    try {
                        JSONObject json = new JSONObject(params);
                        String bestResult = json.getString("best_result");
                        String text = noteEt.getText().toString();
                        if (bestResult.contains("，")){
                            noteEt.setText(text + bestResult.replace("，","").trim());
                        }else{
                            noteEt.setText(text + bestResult);
                        }



                    } catch (JSONException e) {
                        // Malformed JSON is printed and skipped, so the note stays unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Every event is logged here, including the ones with no branch above.
        Log.i("识别结果", " ;params :" + params);
    }


}
