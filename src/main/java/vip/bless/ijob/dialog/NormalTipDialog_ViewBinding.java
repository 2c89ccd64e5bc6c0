/*
 * Binds NormalTipDialog's three display views and two buttons by id and sends taps on both buttons
 * to OnClickView through debounced listeners. The two button views are also kept here, so unbind
 * can detach their listeners after nulling the dialog's fields; a second unbind throws.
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

public class NormalTipDialog_ViewBinding implements Unbinder {
  private NormalTipDialog target;

  private View cancelBtnView;

  private View confirmBtnView;

  public NormalTipDialog_ViewBinding(NormalTipDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipImgIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'tipImgIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    View view;
    // Required lookup: a layout without bt_cancel fails here with a message naming the field and
    // method, and castView then requires a Button.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'cancelBtn' and method 'OnClickView'");
    target.cancelBtn = Utils.castView(view, R.id.bt_cancel, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // Both buttons share OnClickView; the id of the passed view tells the handler which one was
    // tapped.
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
  }

  @Override
  public void unbind() {
    NormalTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipImgIv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    // The listeners reference the dialog, so they are removed as well as the fields cleared.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
