/*
 * Loads the user's Alipay binding on opening, then shows either the bind form or the bound account
 * with its real name. Opening, binding and unbinding all go through request, whose answer is
 * passed to loadDatas. After any of the three, the screen is redrawn from what the server sent
 * back, without leaving it. Which layout shows depends only on whether the returned account is
 * empty.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andreabaccega.widget.FormEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.person.api.AliBindApi;
import vip.bless.ijob.moudle.person.api.AliUnbindApi;

/**
 * Alipay account for withdrawals: with none bound it shows the form (account and real name), with
 * one bound it shows that account and an unbind button.
 */
@Route(path = "/person/activity/zfbbind", extras = 101)
public class ZfbBindActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.ll_bind_form)
    LinearLayout bindFormLayout;
    @BindView(R.id.et_account)
    FormEditText accountEt;
    @BindView(R.id.et_name)
    FormEditText nameEt;
    @BindView(R.id.ll_bound)
    LinearLayout boundLayout;
    @BindView(R.id.tv_account)
    TextView accountTv;
    @BindView(R.id.tv_name)
    TextView nameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_bind);
        navTitleTv.setText("绑定支付宝");
        request(new UserPermissionApi());
    }

    @OnClick({R.id.bt_bind, R.id.bt_unbind})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_bind:
                // Both fields are checked so each shows its own error.
                boolean valid = accountEt.testValidity();
                // The form values are sent as typed, without trimming.
                if (nameEt.testValidity() && valid) {
                    request(new AliBindApi().setAccount(accountEt.getText().toString()).setRealname(nameEt.getText().toString()));
                }
                break;
            case R.id.bt_unbind:
                // Unbind needs no input; its answer shows the form again when the account comes
                // back empty.
                request(new AliUnbindApi());
                break;
        }
    }

    /**
     * The user info, bind and unbind all answer with the account now bound (empty when none).
     */
    private void request(IRequestApi api) {
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<DataPermissionBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        loadDatas(result.getData());
                    }
                });
    }

    private void loadDatas(DataPermissionBean bean) {
        // TextUtils.isEmpty treats both null and "" as not bound: an account of "" gives the form,
        // and a non-empty account gives the bound view.
        boolean bound = !TextUtils.isEmpty(bean.getAlipay_account());
        // The two layouts are always set as opposites, so exactly one of them is visible.
        bindFormLayout.setVisibility(bound ? View.GONE : View.VISIBLE);
        boundLayout.setVisibility(bound ? View.VISIBLE : View.GONE);
        // The texts are filled even when nothing is bound, which clears what an earlier bound
        // state showed.
        accountTv.setText(bean.getAlipay_account());
        nameTv.setText(bean.getAlipay_realname());
    }
}
