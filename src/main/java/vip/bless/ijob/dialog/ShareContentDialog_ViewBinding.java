/*
 * Connects a ShareContentDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields, and wires three share buttons to the dialog's
 * onClickView through debouncing listeners. unbind undoes that work and may run only once per
 * binding; a second call throws. The three view fields keep the clicked buttons so their listeners
 * can be removed later, because the dialog has no fields for those buttons.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class ShareContentDialog_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private ShareContentDialog target;

  /**
   * Button for R.id.ib_wx, kept only so unbind can detach its click listener.
   */
  private View view2131296539;

  /**
   * Button for R.id.ib_wx_line, kept for the same reason as the field above.
   */
  private View view2131296540;

  /**
   * Button for R.id.ib_qq, kept for the same reason as the fields above.
   */
  private View view2131296536;

  public ShareContentDialog_ViewBinding(ShareContentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout that lacks any of these views therefore fails here at bind time
    // rather than later.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLl'", LinearLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.text1Tv = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'text1Tv'", TextView.class);
    target.text2Tv = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'text2Tv'", TextView.class);
    target.text3Tv = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'text3Tv'", TextView.class);
    target.text4Tv = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'text4Tv'", TextView.class);
    target.text5Tv = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'text5Tv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
    target.concantTv = Utils.findRequiredViewAsType(source, R.id.tv_concant, "field 'concantTv'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'addrTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'noteTv'", TextView.class);
    target.noteTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'noteTitleTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'addressLayout'", LinearLayout.class);
    View view;
    // Debounced clicks on all three buttons go to the same onClickView, which must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.ib_wx, "method 'onClickView'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wx_line, "method 'onClickView'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_qq, "method 'onClickView'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any second unbind throw instead of
    // clearing twice.
    ShareContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.iconIv = null;
    target.statusIv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.text1Tv = null;
    target.text2Tv = null;
    target.text3Tv = null;
    target.text4Tv = null;
    target.text5Tv = null;
    target.telTv = null;
    target.concantTv = null;
    target.addrTv = null;
    target.noteTv = null;
    target.noteTitleTv = null;
    target.addressLayout = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the released dialog.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
