package vip.bless.ijob.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.base.fragment.BaseFragment;

//重写了销毁方法
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * tagList holds each instantiated page's pager tag at its page position, so update(int, Bundle)
     * indexes it by page.
     */
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> tagList = new ArrayList<>();
    private FragmentManager fragmentManager;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    //销毁：不销毁fragment
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    //创建
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Built the same way as the tag FragmentPagerAdapter gives its fragments, so
        // findFragmentByTag can find them later.
        while (tagList.size() <= position) tagList.add(null);
        tagList.set(position, makeFragmentName(container.getId(), (int) getItemId(position)));
        return super.instantiateItem(container, position);
    }

    /**
     * For example, viewId 12 and index 3 give "android:switcher:12:3".
     */
    public static String makeFragmentName(int viewId, int index){
        return "android:switcher:" + viewId + ":" + index;
    }

    /**
     * 更新当前显示fragment
     * @param page
     * @param bundle
     */
    public void update(int page, Bundle bundle){
        // Throws if no page at or after this one was instantiated yet. The cast needs every page to
        // be a BaseFragment, and pages not yet added are skipped.
        BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentByTag(tagList.get(page));
        if(baseFragment != null){
            baseFragment.update(bundle);
        }
    }

    /**
     * 同时更新所有fragment
     * @param bundle
     */
    public void update(Bundle bundle){
        for(int i = 0;i < tagList.size(); i++){
            BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentByTag(tagList.get(i));
            if(baseFragment != null){
                baseFragment.update(bundle);
            }
        }
    }

}
