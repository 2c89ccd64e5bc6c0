/*
 * Builds the hiring home tab: a banner, a scrolling notice line, a row of at most five
 * job-category titles, a right-hand drawer for picking categories, and a pager that switches
 * between a hiring list and a worker list. When its view is created lazily it binds views, builds
 * the adapters and wires listeners, then fires three network requests and starts a location
 * lookup. The fields parentSkillBean, skillBean and selectSkillIndex hold the current category
 * filter. Taps on the category row, the drawer's pick, a location result and a city-change event
 * all reuse or change that state and then call updateListData, which packs it into a Bundle for
 * the pager.
 */
package vip.bless.ijob.moudle.hire;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.MainActivity;
import vip.bless.ijob.R;
import vip.bless.ijob.adapter.MyFragmentPagerAdapter;
import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.base.fragment.BaseImmersionFragment;
import vip.bless.ijob.base.manager.DataShareManager;
import vip.bless.ijob.base.manager.LocationManager;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.api.BannerApi;
import vip.bless.ijob.moudle.hire.api.JobCategoryApi;
import vip.bless.ijob.moudle.hire.api.NoticeApi;
import vip.bless.ijob.moudle.hire.api.UploadJPUSHIdApi;
import vip.bless.ijob.moudle.hire.bean.BannerBean;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;
import vip.bless.ijob.moudle.hire.bean.MarqueeBean;
import vip.bless.ijob.moudle.hire.bean.NoticeBean;
import vip.bless.ijob.moudle.hire.fragment.ZhaoGongFrament;
import vip.bless.ijob.moudle.hire.fragment.ZhaoHuoFrament;
import vip.bless.ijob.moudle.person.bean.VersionUpgradeBea;
import vip.bless.ijob.utils.DensityUtils;
import vip.bless.ijob.utils.GlideUtils;
import vip.bless.ijob.widget.ScaleTransitionPagerTitleView;

public class HireFragment extends BaseImmersionFragment{


    /**
     * 地区
     */
    @BindView(R.id.tv_city)
    TextView cityTv;
    /**
     * 侧滑试图
     */
    @BindView(R.id.draw_layout)
    DrawerLayout drawerLayout;
    /**
     * 右边工种选择view
     */
    @BindView(R.id.rv_right)
    CategoryFilterView filterView;


    /**
     * 轮播图
     */

    @BindView(R.id.banner)
    Banner banner;

    /**
     * 一级工种列表
     */

    @BindView(R.id.category_indicator)
    MagicIndicator hireCategoryIndicator;

    /**
     * 公告
     */
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * 类型切换指示器
     */
    @BindView(R.id.type_indicator)
    MagicIndicator typeIndicator;

    /**
     * Hosts the two typeFragments; ViewPagerHelper keeps typeIndicator in step with swipes, and
     * title taps set its current item.
     */
    @BindView(R.id.vp_content)
    ViewPager viewPager;


    /**
     * 轮播图Adapter
     */
    BannerImageAdapter bannerAdapter;
    /**
     * Kept as a field so getCategoryDatas can call notifyDataSetChanged after it replaces
     * categoryDatas.
     */
    CommonNavigatorAdapter menuAdapter;

    /**
     * 保存轮播图数据
     */
    List<BannerBean> bannerDatas = new ArrayList<>();

    /**
     * 保存公告
     */
    List<NoticeBean> noticeDatas = new ArrayList<>();

    /**
     * 分类
     */
    List<CategoryBean> categoryDatas = new ArrayList<>();

    /**
     * 跑马灯数据
     */
    List<MarqueeBean> marqueeDatas = new ArrayList<>();

    /**
     * 上方类型切换标题
     */
    String[] typeTitles = {"招工信息", "工人找活"};

    /**
     * viewPager adpater
     */
    MyFragmentPagerAdapter pagerAdapter;
    /**
     * Adapter for the two type titles above the pager; getCategoryDatas also refreshes it once
     * categories load.
     */
    CommonNavigatorAdapter listAdapter;

    /**
     * 招工列表 + 找活 Fragemnt
     */
    List<Fragment> typeFragments = new ArrayList<>();


    /**
     * 一级标签
     */
    CategoryBean parentSkillBean;
    /**
     * 二级标签
     */
    CategoryBean skillBean;

    /**
     * 当前index
     */
    int selectSkillIndex = -1;

    /**
     * Controls which category title looks selected; it is passed selectSkillIndex, where -1 means
     * no category is chosen.
     */
    FragmentContainerHelper hireCategoryHelp;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binding looks up every
        // annotated view inside contentView.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hire);
        unbinder = ButterKnife.bind(this, contentView);
        // Locked closed, so the drawer cannot be swiped open; code still opens it from the filter
        // button or the last category title.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // initData must precede initAdapter, since the pager adapter is built from typeFragments.
        initData();
        initAdapter();
        initListenes();
        // 获取数据
        getBannerDatas();
        getNoticeDatas();
        getCategoryDatas();
        //开启定位
        LocationManager.getInstance().startLocalService(new LocationManager.OnLocationListener() {
            @Override
            public void getData(LocationBean data, boolean isSucess, int status) {
                //跟新位置信息
                setCityText();
                //更新界面数据
                updateListData();
                registerRegistrationId();
            }
        });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Index 0 must match the first entry of typeTitles and index 1 the second, since title taps
     * select pages by the same index.
     */
    private void initData(){
        typeFragments.add(new ZhaoGongFrament());
        typeFragments.add(new ZhaoHuoFrament());

    }

    private void initAdapter(){

        // The adapter keeps its own copy of bannerDatas; getBannerDatas hands it each new list.
        banner.setAdapter(bannerAdapter = new BannerImageAdapter<BannerBean>(bannerDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                GlideUtils.displayImage(getContext(),data.getPicture(),holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));

        // Adjust mode spreads the category titles over the row's width instead of letting the row
        // scroll.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(menuAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field on each call, so the list that getCategoryDatas swaps in is
                // picked up after notifyDataSetChanged.
                return categoryDatas == null ? 0 : categoryDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CategoryBean categoryBean = categoryDatas.get(index);

                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setPadding(0,0,0,0);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorText3));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(categoryBean.getShort_title());
                // getCategoryDatas sets a local icon only on the fifth entry; every other entry
                // loads icon1 over the network. Either way the icon is a 45dp square placed above
                // the text.
                if(categoryBean.getLocalIcon() != 0) {
                   Drawable drawable =  ContextCompat.getDrawable(getActivity(),categoryBean.getLocalIcon());
                   int width = DensityUtils.dp2px(getActivity(),45);
                   drawable.setBounds(0,0,width,width);
                    colorTransitionPagerTitleView.setCompoundDrawables(null,drawable,null,null);
                }else {
                    // The image arrives later, so the callback sets the drawable on the title view
                    // captured from this call.
                    GlideUtils.displayImage(getContext(), categoryBean.getIcon1(), 0, new GlideUtils.ImageLoadCallback() {
                        @Override
                        public void onResourceReady(Bitmap resource) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                            int width = DensityUtils.dp2px(getActivity(), 45);
                            bitmapDrawable.setBounds(0, 0, width,width);
                            colorTransitionPagerTitleView.setCompoundDrawables(null, bitmapDrawable, null, null);
                        }
                    });
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //工种选择
                        if(index == categoryDatas.size() - 1) {
                            drawerLayout.openDrawer(Gravity.END);
                        }else {
                            // Tapping the selected title again clears the filter. For example,
                            // tapping index 2 sets selectSkillIndex to 2 and parentSkillBean to
                            // that entry; tapping index 2 again resets them to -1 and null.
                            if(selectSkillIndex == index){
                                selectSkillIndex = -1;
                                parentSkillBean = null;
                            }else {
                                selectSkillIndex = index;
                                parentSkillBean = categoryBean;
                            }
                            hireCategoryHelp.handlePageSelected(selectSkillIndex);
                            // Any sub-category picked in the drawer is cleared, so only the parent
                            // id goes into the Bundle.
                            skillBean = null;
                            updateListData();
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline for this row; selection shows only through the normal and selected
                // text colors.
                return null;
            }
        });

        hireCategoryIndicator.setNavigator(commonNavigator);
        hireCategoryHelp = new FragmentContainerHelper(hireCategoryIndicator);
        // Starts at -1, so no category is selected at first.
        hireCategoryHelp.handlePageSelected(selectSkillIndex);

        // Starts with the empty marqueeDatas; getNoticeDatas restarts the marquee with the loaded
        // notices.
        marqueeView.startWithList(marqueeDatas);


        // The child fragment manager is used because the two pages are nested inside this
        // fragment.
        viewPager.setAdapter(pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),getContext(),typeFragments));
        CommonNavigator typeNavigator = new CommonNavigator(getContext());
        typeNavigator.setAdapter(listAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view so that a badge can sit beside the text.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeTitles[index]);
                simplePagerTitleView.setTextSize(17);
                TextPaint paint = simplePagerTitleView.getPaint();
                paint.setStrokeWidth(1);
                // Fill plus a 1px stroke thickens the glyphs so the titles look bold.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color7));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Only the second title carries the hot badge, moved 19dp left of the text's right
                // edge and 23px above its top.
                if (index == 1) {
                    ImageView badgeImageView = new ImageView(context);
                    badgeImageView.setImageDrawable( getResources().getDrawable(R.mipmap.hot));
                    badgePagerTitleView.setBadgeView(badgeImageView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 19)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -23));
                }
                // Keeps the badge visible when its tab becomes selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 20dp line under the selected title, whatever the
                // text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color1));
                return indicator;
            }
        });
        typeIndicator.setNavigator(typeNavigator);
        ViewPagerHelper.bind(typeIndicator, viewPager);
    }
    private void initListenes(){

        // The drawer reports a parent and a child pick. The parent is matched by id against the
        // visible row to set the highlight. If it is not among the shown titles, selectSkillIndex
        // and the highlight keep their old values, but the filter still uses the new pick.
        filterView.setCategoryClickCallback(new CategoryFilterView.CategoryClickCallback() {
            @Override
            public void onDidSelected(CategoryBean parSkillBean, CategoryBean skillBean) {
                drawerLayout.closeDrawer(Gravity.END);
                for(CategoryBean categoryBean : categoryDatas) {
                    if(categoryBean.getId() == parSkillBean.getId()) {
                        selectSkillIndex = categoryDatas.indexOf(categoryBean);
                        hireCategoryHelp.handlePageSelected(selectSkillIndex);
                        break;
                    }
                }
                // Both levels are stored even when no visible title matched.
                parentSkillBean = parSkillBean;
                HireFragment.this.skillBean = skillBean;
                updateListData();
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The host's bottom bar is hidden while the drawer is open and shown again on
                // close, only when the host is MainActivity.
                if(getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).hideBottomLayout(true);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if(getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).hideBottomLayout(false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * One handler for four views, told apart by view id.
     */
    @OnClick({R.id.tv_search, R.id.tv_city,R.id.iv_vip,R.id.tv_filter})
    public void onClickView(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.tv_search:
                // greenChannel skips ARouter interceptors for the search and city pages. The
                // member-center route below instead passes LoginNavigationCallbackImpl.
                ARouter.getInstance().build("/main/search").withInt("searchType", 1).greenChannel().navigation();
                break;
            //切换城市
            case R.id.tv_city:
                ARouter.getInstance().build("/activity/cityList").greenChannel().navigation();
                break;
            //vip
            case R.id.iv_vip: {
                // The cast requires the host activity to be an AppCompatActivity.
                ARouter.getInstance().build("/detail/memberCenter").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
            }
            //工种选择
            case R.id.tv_filter:
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Null events are dropped after the base class has seen them.
        if (event == null) return;
        // 城市变更
        if(event.getCode() == 100001 ) {
            // On this code only, the city label and the list filter are refreshed; other codes are
            // left to the base class.
            setCityText();
            updateListData();
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // The marquee flips only between the lazy start and stop callbacks.
        marqueeView.startFlipping();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        marqueeView.stopFlipping();
    }

    /**
     * 更新城市
     */

    private void setCityText() {
        // The area name wins over the city name. If the bean is null or both names are empty, the
        // label keeps its previous text.
        LocationBean areaBean = DataShareManager.getInstance().getAreaBean();
        if (areaBean != null) {
            if (areaBean.getArea() != null && !areaBean.getArea().isEmpty()) {
                cityTv.setText(areaBean.getArea() != null ? areaBean.getArea() : "");
            }else if(areaBean.getCity() != null && !areaBean.getCity().isEmpty()) {
                cityTv.setText(areaBean.getCity() != null ? areaBean.getCity() : "");
            }
        }
    }

    /**
     * 改变Fragment
     */
    private void updateListData(){
        //更新分类数据
        Bundle bundle = new Bundle();
        // A key is added only when that level is set, so an empty Bundle means no filter. For
        // example, a parent of id 3 with no child gives only skill_pid=3.
        if(parentSkillBean != null){
            bundle.putInt("skill_pid",parentSkillBean.getId());
        }
        if(skillBean != null){
            bundle.putInt("skill_id",skillBean.getId());
        }
        // pagerAdapter must already exist, so this can run only after initAdapter.
        pagerAdapter.update(bundle);

    }


    /**
     * 获取工种分类
     */
    private void getCategoryDatas() {

        // The host activity is cast to OnHttpListener, so any host must implement it.
        EasyHttp.post(this).api(new JobCategoryApi().setId(0)).request(new HttpCallback<HttpData<List<CategoryBean>>>((OnHttpListener) getActivity()) {
            @Override
            public void onSucceed(HttpData<List<CategoryBean>> data) {
                List<CategoryBean> temp = new ArrayList<>();
                // For example, 8 categories give entries 0 to 3 unchanged plus entry 4 renamed
                // with the local "more" icon, 5 titles in all. 3 categories give 3 titles and no
                // "more" entry.
                for(int i=0; i < data.getData().size(); i++) {
                   CategoryBean categoryBean = data.getData().get(i);
                            //更多工种
                    if(i == 4) {
                        categoryBean.setShort_title("更多工种");
                        categoryBean.setLocalIcon(R.mipmap.icon_category_more);
                        temp.add(categoryBean);
                        break;
                    }else {
                        temp.add(categoryBean);
                    }
                }
                // Replaces the reference rather than the contents; getCount reads the field, so
                // the next notifyDataSetChanged shows the new list.
                categoryDatas = temp;
                menuAdapter.notifyDataSetChanged();
                CategoryFilterView categoryFilterView = contentView.findViewById(R.id.rv_right);
                // The drawer gets the full list, not the shortened row.
                categoryFilterView.updateData(data.getData());
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取图片
     */
    private void getBannerDatas(){
        // This request uses the activity as its lifecycle owner, unlike the other requests, which
        // use the fragment.
        EasyHttp.post(getActivity()).api(new BannerApi()).request(new HttpCallback<HttpData<List<BannerBean>>>((OnHttpListener) getActivity()) {
            @Override
            public void onSucceed(HttpData<List<BannerBean>> data) {
                super.onSucceed(data);
                // Clears and refills the same list object, so bannerDatas stays the list passed to
                // the adapter.
                bannerDatas.clear();
                bannerDatas.addAll(data.getData());
                bannerAdapter.setDatas(bannerDatas);
            }
        });
    }

    /***
     * 公告
     */

    private void getNoticeDatas() {
        EasyHttp.get(this).api(new NoticeApi()).request(new HttpCallback<HttpData<List<NoticeBean>>>((OnHttpListener) getActivity()) {
            @Override
            public void onSucceed(HttpData<List<NoticeBean>> data) {
                super.onSucceed(data);
                noticeDatas.clear();
                noticeDatas.addAll(data.getData());
                // Restarts the marquee with the notices, replacing the empty marqueeDatas it
                // started with.
                marqueeView.startWithList(noticeDatas);
            }
        });
    }

    /**
     * 更新极光ID
     */
    private void registerRegistrationId(){
        // The upload needs province, city and area codes, so nothing is sent until an area is
        // stored.
        if(DataShareManager.getInstance().getAreaBean() == null){
            return;
        }
        LocationBean locationBean = DataShareManager.getInstance().getAreaBean();
        String registerId = JPushInterface.getRegistrationID(getApplicationContext());
        Log.i("极光Id", registerId);
        EasyHttp.post(this).api(new UploadJPUSHIdApi().setRegistrationId(registerId)
                .setProvinceId(locationBean.getProvinceCode())
                .setCityId(locationBean.getCityCode())
                .setAreaId(locationBean.getAdCode())).request(new HttpCallback<HttpData<VersionUpgradeBea>>(null) {
            @Override
            public void onSucceed(HttpData<VersionUpgradeBea> data) {

            }
        });

    }


}
