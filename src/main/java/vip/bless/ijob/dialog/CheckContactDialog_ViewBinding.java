/*
 * Binds CheckContactDialog's three fields to views in its layout by id and clears them again in
 * unbind. No listeners are attached, so unbind only has to null the fields.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class CheckContactDialog_ViewBinding implements Unbinder {
  private CheckContactDialog target;

  public CheckContactDialog_ViewBinding(CheckContactDialog target, View source) {
    this.target = target;

    target.wxIb = Utils.findRequiredViewAsType(source, R.id.ib_wx, "field 'wxIb'", ImageButton.class);
    target.qqIb = Utils.findRequiredViewAsType(source, R.id.ib_qq, "field 'qqIb'", ImageButton.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckContactDialog target = this.target;
    // The first call clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxIb = null;
    target.qqIb = null;
    target.numberTv = null;
  }
}
