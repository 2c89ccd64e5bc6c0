/*
 * Connects SearchActivity to its views. A constructor looks up the title and the keyword box and
 * stores them straight into the activity's fields, then wraps the search button's clicks so they
 * reach onClickView. unbind reverses this and may run only once after construction.
 */
package vip.bless.ijob.moudle.hire;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the title and the keyword box of SearchActivity and routes the search button to its
 * onClickView. unbind undoes every step.
 */
public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View tvSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, views are looked up in the whole window, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickView'");
    // Kept so unbind can detach the listener later.
    tvSearchView = view;
    // The debouncing listener drops a second tap that comes right after the first, so a quick
    // double tap searches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.searchEt = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
