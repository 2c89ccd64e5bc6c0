/*
 * Builds the settings screen. On create it shows the cache size and the wxStr text. A single click
 * handler then picks the action by view id: copying wxStr, routing to other screens, opening the
 * system settings, logging out, clearing the cache, or confirming and requesting account
 * cancellation.
 */
package vip.bless.ijob.moudle.person.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.MainActivity;
import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.dialog.CancelAccountDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.person.api.AccountCancellationApi;
import vip.bless.ijob.utils.CacheClearUtils;
import vip.bless.ijob.utils.SystemUtils;
import vip.bless.ijob.utils.ToastUtils;

@Route(path = "/person/activity/setting", extras = 101)
public class SettingActivity extends BaseActivity {

	@BindView(R.id.tv_nav_title)
	TextView navTitleTv;

	@BindView(R.id.tv_wx)
	TextView wxTv;

	@BindView(R.id.bt_cache)
	TextView cacheBt;

	@BindView(R.id.pb_progress)
	ProgressBar progressBar;

	/**
	 * This comes from the intent extras. When it is null, wxTv keeps the text from its layout.
	 */
	String wxStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initData();
	}

	private void initData() {
		navTitleTv.setText("设置");

		// If measuring the cache fails, the error is only logged and the button keeps its layout
		// text.
		try {
			String cache = CacheClearUtils.getTotalCacheSize(this);
			cacheBt.setText(cache);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (wxStr != null) {
			wxTv.setText(wxStr);
		}
	}

	@OnClick({R.id.ll_wx_layout, R.id.ll_pwd, R.id.ll_zhuxiao, R.id.ll_user_protocol, R.id.ll_privacy_protocol, R.id.ll_permission, R.id.bt_exit_login, R.id.bt_cache, R.id.ll_feedback})
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.ll_wx_layout://复制微信号
				copyStr();
				break;
			case R.id.ll_pwd://修改密码
				// greenChannel skips ARouter's interceptors for this route. The feedback route
				// below is built without it, so interceptors do run there.
				ARouter.getInstance().build("/activity/modifyPwd").greenChannel().navigation(this, new LoginNavigationCallbackImpl(this));
				break;
			case R.id.ll_zhuxiao://注销账号
				prepareAccountDiss();
				break;
			case R.id.ll_user_protocol://用户协议
				// The two protocol rows open the same route. protocolType 1 makes ProtocolActivity
				// fetch the document through ProtocolApi, while 6 makes it load a fixed page URL.
				ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType", 1).greenChannel().navigation();
				break;
			case R.id.ll_privacy_protocol://隐私协议
				ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType", 6).greenChannel().navigation();
				break;
			case R.id.ll_permission://权限控制
				SystemUtils.jumpSetting(this);
				break;
			case R.id.bt_exit_login://退出登录
				exitLogin();
				break;
			case R.id.bt_cache://清理缓存
				clearCache();
				break;
			case R.id.ll_feedback://意见反馈
				ARouter.getInstance().build("/person/activity/setting/feedback").navigation(this, new LoginNavigationCallbackImpl(this));
				break;
		}
	}

	private void copyStr() {
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// 将文本内容放到系统剪贴板里。
		cm.setPrimaryClip(ClipData.newPlainText("simple text", wxStr));
		ToastUtils.show("已成功复制");
	}

	private void prepareAccountDiss() {
		// Cancellation is requested only from the confirm callback.
		CancelAccountDialog dialog = new CancelAccountDialog().setTitleText("提示").setContentText("确定注销当前账号？").setConfirmText("确定").setCancelText("取消");
		dialog.setDialgCallback(new DialogUICallback() {
			@Override
			public void onClickConfirm(Object o) {
				accountDismiss();
			}

			@Override
			public void onClickCancel() {

			}
		});
		dialog.show(getSupportFragmentManager());
	}

	/**
	 * 退出登录
	 */
	private void exitLogin() {
		// User data is cleared before MainActivity opens, so the main screen starts in the
		// logged-out state.
		UserManager.getInstance().clearUserInfo();
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果之前来有新的activity打开就先销毁在打开
		startActivity(intent);
		// Finishing here also closes this screen when the task holds no earlier MainActivity for
		// CLEAR_TOP to return to.
		this.finish();
	}

	/**
	 * 清理缓存
	 */
	private void clearCache() {
		cacheBt.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		CacheClearUtils.clearAllCache(this);
		// The 2-second delay only affects the display. clearAllCache has already returned by then,
		// and the runnable shows "0.0M" rather than measuring the cache again.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				cacheBt.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				cacheBt.setText("0.0M");
			}
		}, 2000);
	}

	/**
	 * 账号注销
	 */
	private void accountDismiss() {
		// On success the only effect is a toast; failures go to the superclass callback.
		EasyHttp.get(this).api(new AccountCancellationApi()).request(new HttpCallback<HttpData>(this) {
			@Override
			public void onSucceed(HttpData result) {
				showToast("提交成功");
			}

			@Override
			public void onFail(Exception e) {
				super.onFail(e);
			}
		});
	}

}
