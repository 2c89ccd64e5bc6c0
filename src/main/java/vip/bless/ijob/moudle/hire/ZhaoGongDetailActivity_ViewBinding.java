/*
 * Binds the activity's view fields by id and routes clicks on five views to its onClick method.
 * The two-argument constructor looks each view up under source, assigns it to the target, and for
 * clickable views keeps its own reference so unbind can detach the listener later. unbind clears
 * each field it set, removes the listeners and then lets the base binding clean up; a second call
 * throws.
 */
package vip.bless.ijob.moudle.hire;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class ZhaoGongDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhaoGongDetailActivity target;

  private View collectIbView;

  private View llSubmitView;

  private View tvContactView;

  private View llShareView;

  private View tvAddWxView;

  public ZhaoGongDetailActivity_ViewBinding(ZhaoGongDetailActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoGongDetailActivity_ViewBinding(final ZhaoGongDetailActivity target, View source) {
    // The base binding runs first so the fields of BaseActivity are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type.
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'collectIb' and method 'onClick'");
    // One view serves as both the collectIb field and a click source, so it gets both the cast and
    // a listener.
    target.collectIb = Utils.castView(view, R.id.ib_right, "field 'collectIb'", ImageButton.class);
    collectIbView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // such listener is still pending on the main thread, so a double tap doesn't run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'experienceTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.accommodationTv = Utils.findRequiredViewAsType(source, R.id.tv_accommodation, "field 'accommodationTv'", TextView.class);
    target.issueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'issueTime'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // Views bound only for clicks get no target field, just a local reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onClick'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_wx, "method 'onClick'");
    tvAddWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoGongDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.collectIb = null;
    target.titleTv = null;
    target.numberTv = null;
    target.priceTv = null;
    target.experienceTv = null;
    target.mobileTv = null;
    target.durationTv = null;
    target.accommodationTv = null;
    target.issueTime = null;
    target.addressTv = null;
    target.remarkTv = null;
    target.telTv = null;
    target.bottomView = null;

    // Removing the listeners drops their references to the target, so the cleared activity isn't
    // kept alive through its views.
    collectIbView.setOnClickListener(null);
    collectIbView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvAddWxView.setOnClickListener(null);
    tvAddWxView = null;

    // The base binding's unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
