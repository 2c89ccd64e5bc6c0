/*
 * Binds a VipPayDialog's title, image, content and two buttons to its fields. It sends debounced
 * clicks on both buttons to OnClickView, which tells them apart by view id. unbind clears all of
 * that once; calling it again throws.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class VipPayDialog_ViewBinding implements Unbinder {
  private VipPayDialog target;

  private View view2131296373;

  private View view2131296375;

  public VipPayDialog_ViewBinding(VipPayDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipImgIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'tipImgIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    View view;
    // Each button is looked up once and used both as a field and as a click source. castView
    // checks that the found view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'cancelBtn' and method 'OnClickView'");
    target.cancelBtn = Utils.castView(view, R.id.bt_cancel, "field 'cancelBtn'", Button.class);
    // Held so unbind can detach the listener after the dialog's field is cleared.
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cofirm, "field 'confirmBtn' and method 'OnClickView'");
    target.confirmBtn = Utils.castView(view, R.id.bt_cofirm, "field 'confirmBtn'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipPayDialog target = this.target;
    // Nulling target first is what makes a second unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipImgIv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    // Listeners are removed before the references are dropped, so a late tap cannot reach the
    // released dialog.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
