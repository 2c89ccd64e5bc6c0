/*
 * Wires JoinWeChatDialog to its layout: five TextViews and two Buttons are looked up by id into
 * the dialog's fields. Both buttons and the ib_close view get debounced click listeners that all
 * call onClickView, passing the clicked view so the handler can switch on its id. The three
 * clickable views are kept here so unbind can detach their listeners after nulling the fields;
 * unbind may run only once.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class JoinWeChatDialog_ViewBinding implements Unbinder {
  private JoinWeChatDialog target;

  private View confirmBtnView;

  private View confirmBtn1View;

  /**
   * The close view has no dialog field, so this is its only reference for unbind.
   */
  private View closeView;

  public JoinWeChatDialog_ViewBinding(JoinWeChatDialog target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textView'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'num1Tv'", TextView.class);
    target.wx1Tv = Utils.findRequiredViewAsType(source, R.id.tv_wx1, "field 'wx1Tv'", TextView.class);
    target.num2Tv = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'num2Tv'", TextView.class);
    target.wx2Tv = Utils.findRequiredViewAsType(source, R.id.tv_wx2, "field 'wx2Tv'", TextView.class);
    View view;
    // Throws with a message naming the field and method if bt_confirm is missing; castView then
    // requires a Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'confirmBtn' and method 'onClickView'");
    target.confirmBtn = Utils.castView(view, R.id.bt_confirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The debounced listener drops a second tap made before the first is handled, so one press
    // copies the account and launches WeChat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm1, "field 'confirmBtn1' and method 'onClickView'");
    target.confirmBtn1 = Utils.castView(view, R.id.bt_confirm1, "field 'confirmBtn1'", Button.class);
    confirmBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinWeChatDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.num1Tv = null;
    target.wx1Tv = null;
    target.num2Tv = null;
    target.wx2Tv = null;
    target.confirmBtn = null;
    target.confirmBtn1 = null;

    // The listeners reference the dialog, so they are removed after the fields are nulled.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    confirmBtn1View.setOnClickListener(null);
    confirmBtn1View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
