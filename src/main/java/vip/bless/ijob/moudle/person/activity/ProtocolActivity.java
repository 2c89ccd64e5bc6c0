/*
 * Displays an agreement document chosen by protocolType. onCreate sets the title from a lookup
 * table, configures the WebView and its progress bar, and then either loads a fixed privacy page
 * URL or fetches the document's HTML from the server. The progress bar appears when loading starts
 * and is hidden when a page finishes or the request fails.
 */
package vip.bless.ijob.moudle.person.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import me.jingbin.progress.WebProgress;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.constant.Constants;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.person.api.ProtocolApi;
import vip.bless.ijob.moudle.person.bean.ProtocolBean;

@Route(path = "/person/activity/setting/protocol")
public class ProtocolActivity extends BaseActivity {

	@BindView(R.id.wb_webview)
	WebView mWebView;

	@BindView(R.id.progress)
	WebProgress mProgress;

	@BindView(R.id.tv_nav_title)
	TextView navTitleTv;

	/**
	 * 协议类型
	 */
	int protocolType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		initDatas();
		initViews();
		loadDatas();
	}

	private void initDatas() {
		// If a type has no entry in PROTOCOL_MAPS, the title keeps the text declared in the
		// layout.
		String title = Constants.PROTOCOL_MAPS.get(protocolType);
		if (title != null) {
			navTitleTv.setText(title);
		}
	}

	private void initViews() {
		// 设置 进度条的颜色 | 渐变色的开始和结束颜色
		mProgress.setColor("#D81B60");
		mProgress.setColor("#00D81B60", "#D81B60");

		final WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 设置编码格式 ，指定为 utf-8
		webSettings.setDefaultTextEncodingName("utf-8");
		mWebView.setBackgroundColor(0); // 设置背景色的alpha值
		// 客户端代理实现监听
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// This hides the bar after every completed load, including the HTML passed in
				// through loadDataWithBaseURL.
				mProgress.hide();
				super.onPageFinished(view, url);
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				mProgress.setProgress(newProgress);
			}
		});

	}

	private void loadDatas() {
		mProgress.show();
		mProgress.setProgress(0.2f);
		// SettingActivity sends 6 for the privacy entry, and that type is the only one loaded
		// straight from a URL. Every other type, for example 1, fetches its HTML through
		// ProtocolApi.
		if (protocolType == 6) {
			mWebView.loadUrl("http://agreement.example/privacy.html");
		} else {
			getProtocolDatas();
		}
	}

	private void getProtocolDatas() {
		// A failure reaches BaseActivity, which shows its message.
		EasyHttp.get(this).api(new ProtocolApi().setType(protocolType)).request(new HttpCallback<HttpData<ProtocolBean>>(this) {
			@Override
			public void onSucceed(HttpData<ProtocolBean> result) {
				ProtocolBean bean = result.getData();
				// onPageFinished hides the progress bar once this HTML has rendered.
				mWebView.loadDataWithBaseURL("", bean.getContent(), "text/html", "UTF-8", "");
			}

			@Override
			public void onFail(Exception e) {
				// The bar is hidden here because no page will load and trigger onPageFinished.
				mProgress.hide();
				super.onFail(e);
			}
		});
	}

}
