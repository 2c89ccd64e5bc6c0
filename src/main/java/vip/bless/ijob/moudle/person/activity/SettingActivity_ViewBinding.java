/*
 * Connects SettingActivity to its layout: four views go into the activity's fields, and nine
 * clickable views get debounced listeners that all call onClickView, which chooses the action by
 * view id. bt_cache plays both roles: it is stored as cacheBt and is also clickable. Each
 * clickable view is held here so that unbind can detach its listener. unbind runs once and then
 * hands off to the base binding.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This stays non-null from construction until the first unbind; null marks the binding as
   * cleared.
   */
  private SettingActivity target;

  /**
   * It is held only so that unbind can remove its listener; the activity's cacheBt field points to
   * the same view.
   */
  private View cacheBtView;

  private View llFeedbackView;

  private View llWxLayoutView;

  private View llPwdView;

  private View llZhuxiaoView;

  private View llUserProtocolView;

  private View llPrivacyProtocolView;

  private View llPermissionView;

  private View btExitLoginView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxTv'", TextView.class);
    // The view is looked up once as a plain View and then cast. castView throws if bt_cache is not
    // a TextView, and the message names both of the view's uses.
    view = Utils.findRequiredView(source, R.id.bt_cache, "field 'cacheBt' and method 'onClickView'");
    target.cacheBt = Utils.castView(view, R.id.bt_cache, "field 'cacheBt'", TextView.class);
    cacheBtView = view;
    // A click that arrives before the main thread runs its next posted task is ignored. For
    // example, a quick double tap on the cancellation row does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes its own view on unchanged, because onClickView switches on that
        // view's id.
        target.onClickView(p0);
      }
    });
    // progressBar is not clickable, so it is only bound as a field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickView'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_layout, "method 'onClickView'");
    llWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onClickView'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'onClickView'");
    llZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onClickView'");
    llUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_protocol, "method 'onClickView'");
    llPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onClickView'");
    llPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_login, "method 'onClickView'");
    btExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here instead of going on to use views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.wxTv = null;
    target.cacheBt = null;
    target.progressBar = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped,
    // which leaves no path from the views back to the activity.
    cacheBtView.setOnClickListener(null);
    cacheBtView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llWxLayoutView.setOnClickListener(null);
    llWxLayoutView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llZhuxiaoView.setOnClickListener(null);
    llZhuxiaoView = null;
    llUserProtocolView.setOnClickListener(null);
    llUserProtocolView = null;
    llPrivacyProtocolView.setOnClickListener(null);
    llPrivacyProtocolView = null;
    llPermissionView.setOnClickListener(null);
    llPermissionView = null;
    btExitLoginView.setOnClickListener(null);
    btExitLoginView = null;

    // The base binding clears its own bindings last.
    super.unbind();
  }
}
