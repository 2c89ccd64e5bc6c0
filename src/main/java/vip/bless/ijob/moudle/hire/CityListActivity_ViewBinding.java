/*
 * Fills CityListActivity's six view fields from a source view and clears them again later. The
 * constructor lets the base binding run first and then looks up each id. unbind may run only once;
 * it nulls these fields before the base binding clears its own.
 */
package vip.bless.ijob.moudle.hire;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the six views of CityListActivity; each is required. unbind only clears the fields.
 */
public class CityListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityListActivity target;

  public CityListActivity_ViewBinding(CityListActivity target) {
    // Without an explicit source, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has
    // another type.
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.areaIndicator = Utils.findRequiredViewAsType(source, R.id.area_indicator, "field 'areaIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
    // Container layouts are kept as plain Views, so no type is checked.
    target.listLayout = Utils.findRequiredView(source, R.id.ll_list, "field 'listLayout'");
    target.searchLayout = Utils.findRequiredView(source, R.id.fl_search, "field 'searchLayout'");
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.searchEt = null;
    target.areaIndicator = null;
    target.viewPager = null;
    target.listLayout = null;
    target.searchLayout = null;

    super.unbind();
  }
}
