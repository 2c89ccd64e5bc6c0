/*
 * Builds a four-page ViewPager of order lists and a MagicIndicator title strip bound to it.
 * onCreateView makes one list fragment per title, hands them to the pager through initAdapter,
 * then moves the pager to defaultSelectIndex; setDefaultSelectIndex can change that index before
 * or after the view exists. Taps on a title and swipes of the pager stay in step because
 * ViewPagerHelper forwards the pager's scrolling and selection to the indicator.
 */
package vip.bless.ijob.moudle.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyFragmentPagerAdapter;
import vip.bless.ijob.base.fragment.BaseFragment;
import vip.bless.ijob.moudle.order.fragment.OrderMyReceiveListFragment;
import vip.bless.ijob.widget.ScaleTransitionPagerTitleView;

/**
 * The order screen: a title strip over a pager of the four order lists. Declared in
 * activity_my_order and added by OrderFrament; setDefaultSelectIndex picks the list shown first.
 */
public class OrderGroupFragment extends BaseFragment {

    MagicIndicator orderIndicator;
    ViewPager viewPager;

    /**
     * Page i is OrderMyReceiveListFragment of orderType i.
     */
    String[] titles = {"我的招工", "我查看的", "我的找活", "我的接单"};
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Defaults to 0, so 我的招工 is shown first unless setDefaultSelectIndex says otherwise.
     */
    int defaultSelectIndex;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_order_group);
        orderIndicator = contentView.findViewById(R.id.order_indicator);
        viewPager = contentView.findViewById(R.id.vp_order);
        // Page i gets orderType i, so the order of titles here and of ORDER_APIS in the list
        // fragment must stay the same.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(OrderMyReceiveListFragment.newInstance(i));
        }
        initAdapter();
        // Must follow initAdapter, because a ViewPager with no adapter ignores setCurrentItem. The
        // pager clamps the index to 0..3, so an index of 7 shows 我的接单; false skips the scroll
        // animation.
        viewPager.setCurrentItem(defaultSelectIndex, false);
    }

    /**
     * Works before the view exists (kept for onCreateView) and after (the pager moves at once).
     */
    public void setDefaultSelectIndex(int index) {
        defaultSelectIndex = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void initAdapter() {
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), getContext(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles evenly over the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Unselected titles shrink to 95% of their size and grow back as their page is
                // reached.
                titleView.setMinScale(0.95f);
                titleView.setText(titles[index]);
                titleView.setTextSize(15);
                titleView.setNormalColor(getResources().getColor(R.color.color8));
                titleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Smooth-scrolls to the tapped page; the indicator follows through the
                        // binding made at the end of initAdapter.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width set below (20dp) under the title,
                // not one as wide as the text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color1));
                return indicator;
            }
        });
        orderIndicator.setNavigator(commonNavigator);
        // Without this the line and the title colours would not follow swipes or setCurrentItem
        // calls.
        ViewPagerHelper.bind(orderIndicator, viewPager);
    }
}
