/*
 * Sends the user's feedback text with FeedbackApi once the FormEditText passes its validation,
 * then thanks the user and closes the screen.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andreabaccega.widget.FormEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.person.api.FeedbackApi;
import vip.bless.ijob.utils.ToastUtils;

/**
 * 意见反馈: the text goes to the server; an empty field shows its hint.
 */
@Route(path = "/person/activity/setting/feedback", extras = 101)
public class FeedbackActivity extends BaseActivity {

	@BindView(R.id.tv_nav_title)
	TextView navTitleTv;
	@BindView(R.id.et_content)
	FormEditText contentEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		navTitleTv.setText("意见反馈");
	}

	@OnClick(R.id.bt_submit)
	public void onClickSubmit() {
		// testValidity checks the field against the validators declared for it; the hint doubles
		// as the error text.
		if (!contentEt.testValidity()) {
			ToastUtils.show(contentEt.getHint().toString());
			return;
		}
		// The text is trimmed before sending, and the activity itself is passed to HttpCallback as
		// its listener.
		EasyHttp.post(this).api(new FeedbackApi().setContent(contentEt.getText().toString().trim())).request(new HttpCallback<HttpData>(this) {
			@Override
			public void onSucceed(HttpData result) {
				ToastUtils.show("提交成功，感谢您的反馈");
				// The screen closes only after the server accepts the feedback.
				finish();
			}
		});
	}
}
