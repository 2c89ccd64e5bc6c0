/*
 * Binds a ShareDialog's RecyclerView and routes debounced clicks on the cancel button to its
 * onClickView. unbind clears both and throws if it is called twice.
 */
package vip.bless.ijob.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class ShareDialog_ViewBinding implements Unbinder {

  private ShareDialog target;

  /**
   * Held only so unbind can remove the cancel button's listener.
   */
  private View view2131296373;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share_list_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClickView'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Because target is nulled before the fields are cleared, a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
