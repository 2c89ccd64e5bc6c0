/*
 * Connects ZhaoHuoDetailActivity's fields and click handler to its layout: the constructors look
 * up each required view under a root view and assign it to the matching field. Five views
 * (ib_right, ll_submit, tv_contact, ll_share, tv_add_wx) get a listener that forwards to
 * target.onClick, and each is kept in a field so unbind can detach it. unbind clears the fields,
 * removes those listeners and then calls the base unbind, and it works only once per binding.
 */
package vip.bless.ijob.moudle.hire;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class ZhaoHuoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ZhaoHuoDetailActivity target;

  private View view7f090119;

  private View view7f090195;

  private View view7f0902fc;

  private View view7f090194;

  private View view7f090308;

  @UiThread
  public ZhaoHuoDetailActivity_ViewBinding(ZhaoHuoDetailActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoHuoDetailActivity_ViewBinding(final ZhaoHuoDetailActivity target, View source) {
    // The base binding handles the base activity's own views first.
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    View view;
    // ib_right is both a field and a click target, so one lookup serves both, and the cast checks
    // that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'collectIb' and method 'onClick'");
    target.collectIb = Utils.castView(view, R.id.ib_right, "field 'collectIb'", ImageButton.class);
    view7f090119 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activeStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_active_status, "field 'activeStatusTv'", TextView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickNameTv'", TextView.class);
    target.lookingStateTv = Utils.findRequiredViewAsType(source, R.id.tv_looking_state, "field 'lookingStateTv'", TextView.class);
    target.authStateIv = Utils.findRequiredViewAsType(source, R.id.iv_auth_state, "field 'authStateIv'", ImageView.class);
    target.skillTv = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'skillTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'experienceTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onClick'");
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_wx, "method 'onClick'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuoDetailActivity target = this.target;
    // A second unbind throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.collectIb = null;
    target.activeStatusTv = null;
    target.nickNameTv = null;
    target.lookingStateTv = null;
    target.authStateIv = null;
    target.skillTv = null;
    target.cityTv = null;
    target.experienceTv = null;
    target.mobileTv = null;
    target.remarkTv = null;
    target.telTv = null;
    target.bottomView = null;

    // Removing the listeners drops their references to the activity, and the fields are nulled so
    // the views are released too.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;

    // The base binding releases its own fields last, after this class's fields.
    super.unbind();
  }
}
