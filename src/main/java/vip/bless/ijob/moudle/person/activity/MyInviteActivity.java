/*
 * Shows the user's invite earnings and links to the related pages. onCreate sends the user
 * permission request, and on success it stores the bean and writes the balance, total earnings and
 * minimum withdrawal threshold into three text views. Three click targets open the tixian, invite
 * history and tixian history routes through ARouter. Each one passes this activity and a new
 * LoginNavigationCallbackImpl.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.login.api.UserPermissionApi;
import vip.bless.ijob.moudle.login.bean.DataPermissionBean;

@Route(path = "/person/activity/inviteShare", extras = 101)
public class MyInviteActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_total_money)
    TextView totalMoneyTv;
    @BindView(R.id.tv_m)
    TextView maxMoneyTv;
    /**
     * Null until the request succeeds; loadDatas does nothing while it is null.
     */
    DataPermissionBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        navTitleTv.setText("我的邀请");
        // Until the response arrives, the amount views keep their layout text.
        getUserInfo();
    }


    @OnClick({R.id.bt_tixian, R.id.ll_invite_history, R.id.ll_tixian_history})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_tixian:
                // Every branch creates a fresh LoginNavigationCallbackImpl for its navigation
                // call, tied to this activity.
                ARouter.getInstance().build("/person/activity/tixian")
                        .navigation(this, new LoginNavigationCallbackImpl(this));
                break;
            case R.id.ll_invite_history:
                ARouter.getInstance().build("/person/activity/inviteHistory")
                        .navigation(this, new LoginNavigationCallbackImpl(this));
                break;
            case R.id.ll_tixian_history:
                ARouter.getInstance().build("/person/activity/tixianHistory")
                        .navigation(this, new LoginNavigationCallbackImpl(this));
                break;
            default:
                break;
        }
    }


    private void loadDatas() {
        if (userBean == null) return;
        // The account value is shown as-is. The other two values are wrapped in labels, so an
        // allow_withdrawal_price of 50 reads "满50可提现".
        moneyTv.setText(userBean.getAccount());
        totalMoneyTv.setText("累计收益：¥ " + userBean.getMoney());
        maxMoneyTv.setText("满" + userBean.getAllow_withdrawal_price() + "可提现");
    }

    private void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserPermissionApi())
                .request(new HttpCallback<HttpData<DataPermissionBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        super.onSucceed(result);
                        // The bean is stored before loadDatas runs, because loadDatas reads the
                        // field rather than taking a parameter.
                        userBean = result.getData();
                        loadDatas();
                    }
                });
    }
}
