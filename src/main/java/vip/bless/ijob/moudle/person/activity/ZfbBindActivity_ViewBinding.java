/*
 * Connects ZfbBindActivity to its layout: the title, the bind form with its two fields, the
 * bound-account block with its two texts, and the bind and unbind buttons. Both buttons go to the
 * same onClickView, which picks the action by view id. The button views are held so unbind can
 * detach their listeners. unbind works once: it nulls the seven view fields, detaches both
 * listeners and then clears the base binding.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds ZfbBindActivity's form, its bound-account view and the bind and unbind buttons to
 * onClickView; the base binding adds the back button.
 */
public class ZfbBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, so a repeat call throws IllegalStateException.
   */
  private ZfbBindActivity target;

  private View btBindView;

  private View btUnbindView;

  public ZfbBindActivity_ViewBinding(ZfbBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it.
   */
  public ZfbBindActivity_ViewBinding(final ZfbBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.bindFormLayout = Utils.findRequiredViewAsType(source, R.id.ll_bind_form, "field 'bindFormLayout'", LinearLayout.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'accountEt'", FormEditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", FormEditText.class);
    target.boundLayout = Utils.findRequiredViewAsType(source, R.id.ll_bound, "field 'boundLayout'", LinearLayout.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "method 'onClickView'");
    btBindView = view;
    // Debounced, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_unbind, "method 'onClickView'");
    btUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZfbBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.bindFormLayout = null;
    target.accountEt = null;
    target.nameEt = null;
    target.boundLayout = null;
    target.accountTv = null;
    target.nameTv = null;

    // Listeners are removed before the views are dropped, so neither button keeps the activity
    // reachable.
    btBindView.setOnClickListener(null);
    btBindView = null;
    btUnbindView.setOnClickListener(null);
    btUnbindView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
