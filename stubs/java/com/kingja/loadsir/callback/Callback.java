// Stand-in for LoadSir (com.kingja.loadsir 1.3.8), which no registry serves: one state page (empty,
// error, loading, ...) shown in place of a registered view. Its view is inflated from onCreateView()
// the first time it is shown; a tap on it reloads unless onReloadEvent consumes the tap.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View mRootView;
    private boolean mSuccessVisible;

    /** Layout id of this state's page. */
    protected abstract int onCreateView();

    /** True consumes a tap on the page, so the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Whether the registered view stays visible under this state's page. */
    public boolean getSuccessVisible() {
        return mSuccessVisible;
    }

    public Callback setSuccessVisible(boolean visible) {
        mSuccessVisible = visible;
        return this;
    }

    /** Called once after the page's view has been inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called each time the page is hidden again. */
    public void onDetach() {
    }

    /** The page's view, inflated into parent's context on first use. */
    public View getRootView(ViewGroup parent, final OnReloadListener listener) {
        if (mRootView == null) {
            final Context context = parent.getContext();
            mRootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(context, v) && listener != null) {
                        listener.onReload(v);
                    }
                }
            });
            onViewCreate(context, mRootView);
        }
        return mRootView;
    }

    protected void setRootView(View view) {
        mRootView = view;
    }

    /** A fresh instance of the same class (public no-arg constructor) for one registered view. */
    public Callback copy() {
        try {
            Callback copy = getClass().getDeclaredConstructor().newInstance();
            copy.mSuccessVisible = mSuccessVisible;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public no-arg constructor", e);
        }
    }
}
