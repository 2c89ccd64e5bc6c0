/*
 * Looks up rv_list_view in the source view, casts it to RecyclerView and stores it in the
 * fragment's recyclerView field, and unbind later clears both that field and the held fragment.
 */
package vip.bless.ijob.moudle.hire.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

/**
 * Binds the city list; a missing rv_list_view or a view of another type throws here.
 */
public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityListFragment target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
