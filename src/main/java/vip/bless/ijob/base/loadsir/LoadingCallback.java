/*
 * LoadSir state shown while content loads, inflating the loading layout.
 */
package vip.bless.ijob.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import vip.bless.ijob.R;

/**
 * 加载动画
 */
public class LoadingCallback extends Callback {

    /**
     * Keeps the base class behavior for the success view unchanged.
     */
    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }

    /**
     * Returning true consumes taps on this view, so the reload listener does not fire while
     * loading.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

}
