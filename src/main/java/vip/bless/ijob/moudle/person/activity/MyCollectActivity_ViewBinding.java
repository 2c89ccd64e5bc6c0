/*
 * Binds the title, indicator and pager fields of MyCollectActivity from a root view (by default
 * the window's decor view). Each field is looked up as required by id and type. unbind sets the
 * fields back to null and throws if it is called a second time. No click handlers are bound.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.stateIndicator = Utils.findRequiredViewAsType(source, R.id.state_indicator, "field 'stateIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A null target means this binding was already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.stateIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
