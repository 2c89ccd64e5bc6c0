/*
 * Connects CitySearchFragment's two view fields to the views found in a layout and later clears
 * them. The constructor looks up each id in source, requiring the stated view type. unbind sets
 * both fields to null and drops the target, so a second call to unbind throws
 * IllegalStateException.
 */
package vip.bless.ijob.moudle.hire.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class CitySearchFragment_ViewBinding implements Unbinder {
  private CitySearchFragment target;

  public CitySearchFragment_ViewBinding(CitySearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultTv = null;
  }
}
