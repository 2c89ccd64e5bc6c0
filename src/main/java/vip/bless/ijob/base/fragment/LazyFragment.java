package vip.bless.ijob.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;

/**
 * Builds its content only when first visible to the user: subclasses set their layout in
 * onCreateViewLazy instead of onCreateView. Visible means the user-visible hint (pages of a
 * FragmentPagerAdapter) is set and the fragment is not hidden (tabs switched with hide/show).
 * Until then an empty FrameLayout stands in as contentView and the layout is later inflated into
 * it, so ButterKnife.bind(this, contentView) finds the views either way.
 */
public class LazyFragment extends BaseFragment {

    /**
     * onCreateViewLazy has run for the current view
     */
    private boolean isInit = false;

    /**
     * onFragmentStartLazy was the last of start/stop reported
     */
    private boolean isStart = false;

    private Bundle savedInstanceState;

    /**
     * The stand-in content while the fragment has not been visible yet
     */
    private FrameLayout layout;

    @Override
    protected final void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (isVisibleToUser()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            layout = new FrameLayout(inflater.getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(layout);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (layout != null) {
            // 已经返回了占位布局，真正的内容放进占位布局里
            layout.removeAllViews();
            View view = inflater.inflate(layoutResID, layout, false);
            layout.addView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchStart(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view starts lazy again.
        isInit = false;
        isStart = false;
        layout = null;
    }

    private boolean isVisibleToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    /**
     * Creates the content the first time the view exists and is visible, then reports start or
     * stop if that changed.
     */
    private void onVisibilityChanged() {
        if (getContentView() == null) {
            return;
        }
        if (!isInit && isVisibleToUser()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            if (isResumed()) {
                onResumeLazy();
            }
        }
        dispatchStart(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
    }

    private void dispatchStart(boolean started) {
        boolean start = isInit && started && isVisibleToUser();
        if (start != isStart) {
            isStart = start;
            if (start) {
                onFragmentStartLazy();
            } else {
                onFragmentStopLazy();
            }
        }
    }

    /**
     * Sets the content (setContentView) once the fragment is first visible.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    /**
     * The fragment became visible and started (also after each return to it).
     */
    protected void onFragmentStartLazy() {
    }

    /**
     * The fragment stopped or is no longer visible.
     */
    protected void onFragmentStopLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }
}
