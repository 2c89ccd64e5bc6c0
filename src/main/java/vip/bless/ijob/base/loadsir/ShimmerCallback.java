/*
 * Shows a layout of grey placeholder blocks while content loads, pulsing their opacity. The view
 * saved in onViewCreate lets onDetach stop the animation that onAttach started.
 */
package vip.bless.ijob.base.loadsir;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.kingja.loadsir.callback.Callback;

import vip.bless.ijob.R;

/**
 * 闪烁动画：加载时显示一组闪烁的灰色占位块
 */
public class ShimmerCallback extends Callback {

    /**
     * Kept so onDetach, which receives no view, can clear the animation.
     */
    private View shimmerView;

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_shimmer;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        shimmerView = view;
    }

    @Override
    public void onAttach(Context context, View view) {
        // Fades from full opacity to 0.4 over 800 ms and back, repeating until cleared.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.4f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    @Override
    public void onDetach() {
        if (shimmerView != null) {
            shimmerView.clearAnimation();
        }
    }

    /**
     * Like LoadingCallback, a tap while loading does not reload.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
