/*
 * Looks up TixianActivity's title, balance text and amount field and sends submit taps to its
 * onClickView. The submit view is stored so unbind can remove its listener. unbind runs once only:
 * it nulls the activity's fields, then defers to the base binding.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds TixianActivity's balance, amount field and submit button; the base binding adds the back
 * button.
 */
public class TixianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TixianActivity target;

  /**
   * Kept only so unbind can reach the button again.
   */
  private View btSubmitView;

  public TixianActivity_ViewBinding(TixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'moneyEt'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickView'");
    btSubmitView = view;
    // Debounced, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.moneyTv = null;
    target.moneyEt = null;

    // Dropping the listener breaks the button's reference to the activity.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    super.unbind();
  }
}
