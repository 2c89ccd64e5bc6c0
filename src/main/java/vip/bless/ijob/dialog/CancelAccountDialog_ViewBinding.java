/*
 * Connects a CancelAccountDialog to its inflated layout: the constructor looks up six views by id
 * into the dialog's fields. It routes the checkbox's checked changes to checkChange. Clicks on the
 * cancel button, the confirm button and the tv_xieyi view all go to the shared OnClickView. The
 * four views that get listeners are also kept here, so unbind can detach those listeners after
 * nulling the fields; unbind may run only once.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class CancelAccountDialog_ViewBinding implements Unbinder {
  private CancelAccountDialog target;

  private View privatyBoxView;

  private View cancelBtnView;

  private View confirmBtnView;

  /**
   * The tv_xieyi view gets a click listener but no dialog field, so this reference is the only way
   * unbind can reach it.
   */
  private View xieyiView;

  public CancelAccountDialog_ViewBinding(CancelAccountDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipImgIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'tipImgIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    View view;
    // findRequiredView throws with a message naming this field and method if the layout lacks the
    // id, and castView then requires the view to be a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_privaty, "field 'privatyBox' and method 'checkChange'");
    target.privatyBox = Utils.castView(view, R.id.cb_privaty, "field 'privatyBox'", CheckBox.class);
    privatyBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'cancelBtn' and method 'OnClickView'");
    target.cancelBtn = Utils.castView(view, R.id.bt_cancel, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // The debounced listener drops a quick second tap instead of calling OnClickView twice; the
    // clicked view is passed on so the handler can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cofirm, "field 'confirmBtn' and method 'OnClickView'");
    target.confirmBtn = Utils.castView(view, R.id.bt_cofirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'OnClickView'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above rather than touch
    // views that were already released.
    this.target = null;

    target.titleTv = null;
    target.tipImgIv = null;
    target.contentTv = null;
    target.privatyBox = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    ((CompoundButton) privatyBoxView).setOnCheckedChangeListener(null);
    privatyBoxView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
