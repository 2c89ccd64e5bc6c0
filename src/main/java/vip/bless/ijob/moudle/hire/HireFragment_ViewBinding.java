/*
 * Connects HireFragment's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id in the given root view and fails, quoting the field or method name,
 * if a required view is missing or has the wrong type. It then fills the fields and attaches
 * debounced click listeners that forward to onClickView. unbind reverses this, clearing every
 * field and listener, and can succeed only once.
 */
package vip.bless.ijob.moudle.hire;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import vip.bless.ijob.R;

public class HireFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private HireFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View tvCityView;
  private View tvSearchView;
  private View ivVipView;
  private View tvFilterView;

  public HireFragment_ViewBinding(final HireFragment target, View source) {
    this.target = target;

    View view;
    // tv_city is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityTv' and method 'onClickView'");
    target.cityTv = Utils.castView(view, R.id.tv_city, "field 'cityTv'", TextView.class);
    tvCityView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'filterView'", CategoryFilterView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.hireCategoryIndicator = Utils.findRequiredViewAsType(source, R.id.category_indicator, "field 'hireCategoryIndicator'", MagicIndicator.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.typeIndicator = Utils.findRequiredViewAsType(source, R.id.type_indicator, "field 'typeIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickView'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onClickView'");
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClickView'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.drawerLayout = null;
    target.filterView = null;
    target.banner = null;
    target.hireCategoryIndicator = null;
    target.marqueeView = null;
    target.typeIndicator = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
