/*
 * Binds an OrderMyReceiveListFragment to its layout by looking up the stateful container, the
 * order RecyclerView and the refresh layout in the given root view and storing them in the
 * fragment's fields, and unbind later sets those fields back to null. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
 * mismatch fails during binding.
 */
package vip.bless.ijob.moudle.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import vip.bless.ijob.R;
import vip.bless.ijob.widget.statelayout.StatefulLayout;

public class OrderMyReceiveListFragment_ViewBinding implements Unbinder {
  private OrderMyReceiveListFragment target;

  public OrderMyReceiveListFragment_ViewBinding(OrderMyReceiveListFragment target, View source) {
    this.target = target;

    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMyReceiveListFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
