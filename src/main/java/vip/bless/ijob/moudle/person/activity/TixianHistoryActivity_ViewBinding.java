/*
 * Binds TixianHistoryActivity's title, stateful wrapper, list and refresh layout, all found by id
 * in the given root; the single-argument form uses the window's decor view. The base binding is
 * built first, so its views are in place before these. unbind clears these four fields, then the
 * base ones, and throws if called a second time.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;
import vip.bless.ijob.widget.statelayout.StatefulLayout;

/**
 * Binds TixianHistoryActivity's title and list views; the base binding adds the back button.
 */
public class TixianHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which is how repeated unbinds are caught.
   */
  private TixianHistoryActivity target;

  public TixianHistoryActivity_ViewBinding(TixianHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TixianHistoryActivity_ViewBinding(TixianHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view, or one of another type, fails at once with the field's name in the error.
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TixianHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.stateful = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
