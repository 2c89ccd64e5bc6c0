/*
 * Looks up ModifyPwdActivity's title and three input fields and routes taps on the send-code and
 * submit buttons to its onClickView, which tells them apart by view id. The button views are kept
 * so unbind can take their listeners off again. unbind may run only once: it nulls the activity's
 * fields, removes both listeners and then lets the base binding clear its own.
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
 * Binds the three fields and the two taps (send code, submit) to ModifyPwdActivity.onClickView;
 * the base binding adds the back button.
 */
public class ModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ModifyPwdActivity target;

  private View sendCodeView;

  private View submitView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", FormEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", FormEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwdEt'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "method 'onClickView'");
    sendCodeView = view;
    // The debouncing listener ignores a tap that comes right after another one until the main
    // thread has moved on, so one burst of taps reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickView'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;

    // Removing the listener matters because it holds the activity, and the button view could
    // otherwise keep it alive.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
