/*
 * ButterKnife binder for BaseActivity. It looks up ib_nav_back and, when present, routes its
 * clicks through a debouncing listener to onBackClickView. unbind clears the listener and both
 * references.
 */
package vip.bless.ijob.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import vip.bless.ijob.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view7f090116;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no source view given, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ib_nav_back);
    // A null result is allowed, which matches the @Optional click binding on the target.
    if (view != null) {
      view7f090116 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClickView();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view7f090116 != null) {
      view7f090116.setOnClickListener(null);
      view7f090116 = null;
    }
  }
}
