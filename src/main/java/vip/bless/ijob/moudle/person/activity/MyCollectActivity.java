/*
 * Shows the user's collections in two swipeable tabs. Each page is a CollectionFragment that
 * differs only in the int passed to newInstance (1 or 2). initData fills titles and fragments in
 * matching order, so title i labels fragment i. initAdapter then gives the fragments to a pager
 * adapter and builds a MagicIndicator title strip from titles. Scrolling the pager updates the
 * strip through ViewPagerHelper, and tapping a title sets the pager page.
 */
package vip.bless.ijob.moudle.person.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import com.alibaba.android.arouter.facade.annotation.Route;

import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyFragmentPagerAdapter;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.moudle.person.CollectionFragment;
import vip.bless.ijob.widget.ScaleTransitionPagerTitleView;

@Route(path = "/person/activity/collecte", extras = 101)
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.state_indicator)
    MagicIndicator stateIndicator;

    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;
    /**
     * Parallel lists: the strip takes its tab count from titles.size(), and the pager adapter
     * takes its pages from fragments, so both lists must keep the same length and order.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        navTitleTv.setText("我的收藏");
        // initData must come first, because the adapters built in initAdapter read both lists.
        initData();
        initAdapter();


    }

    private void initData() {
        titles.add("招工信息");
        titles.add("找活信息");
        fragments.add(CollectionFragment.newInstance(1));
        fragments.add(CollectionFragment.newInstance(2));
    }

    private void initAdapter() {
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the two titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // While tabs change, each title scales between 0.95 and full size and shifts from
                // color8 to colorText1.
                scaleTransitionPagerTitleView.setMinScale(0.95f);
                scaleTransitionPagerTitleView.setText(titles.get(index));
                scaleTransitionPagerTitleView.setTextSize(17);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title view captures its own index, so a tap selects the matching
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView);
                // Turning off auto-cancel keeps any badge on this title when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is returned, so the strip draws no underline; the selected tab is
                // marked only by the title's scale and color.
                return null;
            }
        });

        stateIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(stateIndicator, viewPager);
    }
}
