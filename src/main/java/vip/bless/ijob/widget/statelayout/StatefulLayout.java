/*
 * A FrameLayout that switches between its own XML children and a single state view, which is
 * inflated on first use. showLoading, showError and showEmpty hide every other child and set the
 * spinner, the message and the tap handler on the state view. showContent does the reverse and
 * leaves the state view in place for later use.
 */
package vip.bless.ijob.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import vip.bless.ijob.R;

/**
 * Shows either its content (the children from XML) or one state view in their place: loading,
 * error or empty. Tapping the error or empty view calls the listener given with it.
 */
public class StatefulLayout extends FrameLayout {

    /**
     * Null until the first showState call; after that it stays a child, and setContentVisible
     * skips it.
     */
    private View stateView;
    private ProgressBar progressBar;
    private TextView messageTv;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        setContentVisible(true);
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        showState(true, "加载中...", null);
    }

    public void showError(OnClickListener retryListener) {
        showState(false, "加载失败，点击重试", retryListener);
    }

    public void showEmpty(OnClickListener retryListener) {
        showState(false, "暂无数据", retryListener);
    }

    private void showState(boolean loading, String message, OnClickListener clickListener) {
        if (stateView == null) {
            // The view is inflated against this layout but not attached, so its XML layout params
            // are read. It is then added as the last child, which puts it on top.
            stateView = LayoutInflater.from(getContext()).inflate(R.layout.layout_stateful_state, this, false);
            progressBar = stateView.findViewById(R.id.stateful_progress);
            messageTv = stateView.findViewById(R.id.stateful_message);
            addView(stateView);
        }
        setContentVisible(false);
        stateView.setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageTv.setText(message);
        // setOnClickListener(null) does not clear clickability on its own, so it is set
        // explicitly. Otherwise the loading view would stay clickable after an error or empty
        // state had set a listener.
        stateView.setOnClickListener(clickListener);
        stateView.setClickable(clickListener != null);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // showContent sets every other child to VISIBLE, including children that were GONE
            // before the state was shown.
            if (child != stateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
