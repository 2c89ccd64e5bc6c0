/*
 * Extends LazyFragment and forwards its lifecycle callbacks, including visibility hints and
 * hidden-state changes, to an ImmersionProxy. The proxy uses immersionBarEnabled and
 * initImmersionBar to set up the status bar for this fragment. Resume and pause reach the proxy
 * through the lazy hooks onResumeLazy and onPauseLazy, not through the plain onResume and onPause.
 * The lazy lifecycle and visibility callbacks only write log lines.
 */
package vip.bless.ijob.base.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

public class BaseImmersionFragment extends LazyFragment implements ImmersionOwner {

    /**
     * Created with this fragment as owner when the instance is constructed, so it exists before
     * any forwarded callback.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarding the hint lets the proxy track visibility when the fragment sits in a pager.
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Called from the lazy resume hook, so status bar setup follows the lazy lifecycle.
        mImmersionProxy.onResume();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLazyBeforeView() {
        // Logging only; these lazy callbacks do no setup.
        Log.i("检测Fragment","初始化之前");
    }

    @Override
    public void onLazyAfterView() {
        Log.i("检测Fragment","初始化之后");
    }

    @Override
    public void onVisible() {
        Log.i("检测Fragment","可见");
    }

    @Override
    public void onInvisible() {
        Log.i("检测Fragment","不可见");
    }

    @Override
    public void initImmersionBar() {
        // Sets dark status bar icons and fitsSystemWindows; unlike the base activity, no status
        // bar color is set.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true enables status bar handling through the proxy for this fragment.
        return true;
    }
}
