/*
 * Lets the user ask for a texted code, then send phone, code and new password to reset the
 * password. A tap on either button first checks the needed fields in order and shows the hint of
 * the first one that fails, so the send-code tap needs only the phone while submit needs all
 * three. Both requests are posted with the activity as listener, and only a successful reset
 * closes the screen.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andreabaccega.widget.FormEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.person.api.ModifyPwdApi;
import vip.bless.ijob.moudle.person.api.SendCodeApi;
import vip.bless.ijob.utils.ToastUtils;

/**
 * Change password: a code texted to the phone confirms the new password. The phone of the
 * signed-in user is filled in.
 */
@Route(path = "/activity/modifyPwd")
public class ModifyPwdActivity extends BaseActivity {

	@BindView(R.id.tv_nav_title)
	TextView navTitleTv;
	@BindView(R.id.et_phone)
	FormEditText phoneEt;
	@BindView(R.id.et_code)
	FormEditText codeEt;
	@BindView(R.id.et_pwd)
	FormEditText pwdEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		navTitleTv.setText("修改密码");
		// With no signed-in user the phone field is left empty to type in, instead of failing on a
		// null user.
		if (UserManager.getInstance().getUserInfo() != null) {
			phoneEt.setText(UserManager.getInstance().getUserInfo().getMobile());
		}
	}

	@OnClick({R.id.bt_send_code, R.id.bt_submit})
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.bt_send_code:
				if (checkEmpty(phoneEt)) {
					sendCode();
				}
				break;
			case R.id.bt_submit:
				if (checkEmpty(phoneEt, codeEt, pwdEt)) {
					modifyPwd();
				}
				break;
		}
	}

	/**
	 * The first empty field shows its hint.
	 */
	private boolean checkEmpty(FormEditText... fields) {
		for (FormEditText field : fields) {
			// Checks stop at the first failure: with the phone filled and the code empty, the code
			// hint is shown and the password field is not tested.
			if (!field.testValidity()) {
				ToastUtils.show(field.getHint().toString());
				return false;
			}
		}
		return true;
	}

	private void sendCode() {
		EasyHttp.post(this).api(new SendCodeApi().setMobile(phoneEt.getText().toString().trim())).request(new HttpCallback<HttpData>(this) {
			@Override
			public void onSucceed(HttpData result) {
				ToastUtils.show(result.getMsg());
			}
		});
	}

	private void modifyPwd() {
		// Phone and code are trimmed but the password goes as typed, so its spaces count.
		EasyHttp.post(this).api(new ModifyPwdApi()
				.setMobile(phoneEt.getText().toString().trim())
				.setCaptcha(codeEt.getText().toString().trim())
				.setPassword(pwdEt.getText().toString()))
				.request(new HttpCallback<HttpData>(this) {
					@Override
					public void onSucceed(HttpData result) {
						ToastUtils.show("密码修改成功");
						finish();
					}
				});
	}
}
