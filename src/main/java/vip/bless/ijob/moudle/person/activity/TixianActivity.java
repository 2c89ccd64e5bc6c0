/*
 * Loads the user's balance on opening, shows it, and lets the user ask to withdraw an amount. The
 * validator added in onCreate compares the typed amount with that loaded balance, so userBean, set
 * by the balance request, is state shared between the two. Submitting runs all the field's
 * validators and posts the text as typed; success shows a notice and closes the screen.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andreabaccega.formedittextvalidator.Validator;
import com.andreabaccega.widget.FormEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.math.BigDecimal;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;
import vip.bless.ijob.moudle.person.api.TixianApi;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Withdrawal of invitation income: shows the balance and sends an amount of at most that balance.
 * The server checks the least balance that can be withdrawn and answers with its message.
 */
@Route(path = "/person/activity/tixian", extras = 101)
public class TixianActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.et_money)
    FormEditText moneyEt;
    /**
     * Null until the balance request succeeds; the validator reads it on every check.
     */
    DataPermissionBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        navTitleTv.setText("提现");
        // Runs after the layout's empty and number checks; until the balance has loaded nothing passes.
        moneyEt.addValidator(new Validator("提现金额不能大于可提现余额") {
            @Override
            public boolean isValid(EditText et) {
                // BigDecimal.compareTo ignores scale. A balance of "12.50" and an entry of "12.5"
                // compare as 0 and pass, while an entry of "13" gives 1 and fails.
                return userBean != null && new BigDecimal(et.getText().toString()).compareTo(new BigDecimal(userBean.getAccount())) <= 0;
            }
        });
        getUserInfo();
    }

    @OnClick({R.id.bt_submit})
    public void onClickView(View v) {
        if (moneyEt.testValidity()) {
            // The amount is sent as the entered string, not as the parsed number.
            submit(moneyEt.getText().toString());
        }
    }

    private void submit(String money) {
        EasyHttp.post(this)
                .api(new TixianApi().setMoney(money))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                        ToastUtils.show("提现申请已提交");
                        finish();
                    }
                });
    }

    private void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserPermissionApi())
                .request(new HttpCallback<HttpData<DataPermissionBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        // From here on the validator can pass, and the balance is shown with a
                        // yuan sign in front.
                        userBean = result.getData();
                        moneyTv.setText("¥ " + userBean.getAccount());
                    }
                });
    }
}
