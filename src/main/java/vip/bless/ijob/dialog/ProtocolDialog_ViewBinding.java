/*
 * Connects a ProtocolDialog to its layout: the constructor looks up the title and content
 * TextViews and stores them in the dialog's fields. It also gives both buttons debouncing
 * listeners that call onClickView. unbind undoes all of this, and a second call throws.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  private View view7f090078;

  private View view7f09007a;

  public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickView'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_no, "method 'onClickView'");
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    // A null target means unbind has already run, so a repeated call fails here rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
