/*
 * Finds ProtocolActivity's title TextView, WebView and WebProgress bar in the window's decor view
 * and stores them in the activity's fields. It throws if any of them is missing or has the wrong
 * type. unbind sets those fields to null once and throws on a second call; this binding has no
 * click listeners to detach.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.jingbin.progress.WebProgress;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class ProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WebProgress.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.mWebView = null;
    target.mProgress = null;

    super.unbind();
  }
}
