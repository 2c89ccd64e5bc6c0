/*
 * Binds MyOrderActivity's title TextView from the window's decor view and clears it again in
 * unbind. Because the first unbind sets the target to null, a second call throws.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if tv_nav_title is missing or is not a TextView.
    target.navTitltTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitltTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitltTv = null;

    super.unbind();
  }
}
