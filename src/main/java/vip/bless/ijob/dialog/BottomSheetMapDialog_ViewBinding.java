/*
 * Connects a BottomSheetMapDialog to its inflated layout. The constructor finds the map, list and
 * search field by id, stores them in the dialog's fields, and routes clicks on the
 * current-location and search buttons to the dialog's onClick. Both button views are kept so
 * unbind can detach their listeners and drop every reference.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

import vip.bless.ijob.R;

public class BottomSheetMapDialog_ViewBinding implements Unbinder {
  private BottomSheetMapDialog target;

  private View view2131296379;

  private View view2131296390;

  @UiThread
  public BottomSheetMapDialog_ViewBinding(final BottomSheetMapDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout has no view with that id or the view has another
    // type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cur_locat, "method 'onClick'");
    view2131296379 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClick'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetMapDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerView = null;
    target.searchEt = null;

    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
