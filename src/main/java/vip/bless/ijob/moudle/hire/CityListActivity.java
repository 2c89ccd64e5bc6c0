/*
 * Builds the city picker in a fixed order: tabs over a two-page pager, a search fragment, a text
 * watcher and finally the request that fills the search list. The text watcher swaps the two
 * containers on every change and hands the trimmed query to the search fragment. The same fragment
 * also receives the fetched list, so it must exist before either of them reaches it.
 */
package vip.bless.ijob.moudle.hire;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyFragmentPagerAdapter;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.bean.CityBean;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.GetCityListApi;
import vip.bless.ijob.moudle.hire.fragment.CityListFragment;
import vip.bless.ijob.moudle.hire.fragment.CitySearchFragment;

/**
 * 选择城市: two tabs list the cities and the districts (CityListFragment); while the search box holds
 * text, CitySearchFragment shows the areas of the server's list (GetCityListApi) whose names
 * contain it. The fragments store the picked area, post EventMessage 100001 and close this screen.
 */
@Route(path = "/activity/cityList")
public class CityListActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.et_search)
    EditText searchEt;

    @BindView(R.id.area_indicator)
    MagicIndicator areaIndicator;

    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;

    @BindView(R.id.ll_list)
    View listLayout;

    @BindView(R.id.fl_search)
    View searchLayout;

    /**
     * Order and count drive both the tab titles and the pages in fragments: index 0 is cities and
     * index 1 is districts.
     */
    String[] titles = {"城市", "区县"};
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so that the watcher and the request can push the query and the list into it.
     */
    CitySearchFragment citySearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        navTitleTv.setText("选择城市");
        // Page order matches titles.
        fragments.add(CityListFragment.newInstance(CityListFragment.AREA_TYPE_CITY));
        fragments.add(CityListFragment.newInstance(CityListFragment.AREA_TYPE_DISTICT));
        initAdapter();
        // Added visible (inside the hidden container), so its views exist before bindDatas.
        citySearchFragment = new CitySearchFragment();
        // Placed in fl_search, the container that the watcher shows and hides.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_search, citySearchFragment).commit();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as empty: typing "  " keeps the lists shown and the search
                // hidden.
                boolean searching = s.toString().trim().length() > 0;
                searchLayout.setVisibility(searching ? View.VISIBLE : View.GONE);
                listLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
                // The fragment gets the query on every change, including the empty one when the
                // box is cleared.
                citySearchFragment.bindQueryText(s.toString().trim());
            }
        });
        // Fetched once; the result goes only to the search fragment, not to the tabs.
        getCityList();
    }

    private void initAdapter() {
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), this, fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(16);
                // Unselected tabs use color8 and the current tab uses colorText1.
                titleView.setNormalColor(getResources().getColor(R.color.color8));
                titleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager, and the ViewPagerHelper binding below moves
                        // the indicator in turn.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn under the tabs; the selection shows only through the
                // title colours.
                return null;
            }
        });
        areaIndicator.setNavigator(commonNavigator);
        // Keeps the tab highlight in step with swipes.
        ViewPagerHelper.bind(areaIndicator, viewPager);
    }

    /**
     * 搜索用的地区列表
     */
    private void getCityList() {
        EasyHttp.post(this).api(new GetCityListApi()).request(new HttpCallback<HttpData<List<CityBean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<CityBean>> data) {
                // The whole list is handed over without filtering.
                citySearchFragment.bindDatas(data.getData());
            }
        });
    }
}
