// Stand-in for LoadSir (com.kingja.loadsir 1.3.8), which no registry serves: holds the state pages the
// app registers once, and wraps a view (or an Activity's content view) so they can be shown in its place.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir sDefault;

    /** The instance set up by beginBuilder()...commit(), or one with no state pages. */
    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new LoadSir(new Builder());
                }
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    private final List<Callback> mCallbacks;
    private final Class<? extends Callback> mDefaultCallback;

    private LoadSir(Builder builder) {
        mCallbacks = new ArrayList<>(builder.mCallbacks);
        mDefaultCallback = builder.mDefaultCallback;
    }

    /**
     * Replaces the target (a View, or an Activity's content view) in its parent by a LoadLayout that
     * holds it, and shows the default state.
     */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
            content = contentParent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View, not " + target);
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        int index = parent != null ? parent.indexOfChild(content) : -1;
        if (parent != null) {
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content, listener);
        for (Callback callback : mCallbacks) {
            loadLayout.addCallback(callback);
        }
        if (parent != null) {
            parent.addView(loadLayout, index, layoutParams);
        } else if (layoutParams != null) {
            loadLayout.setLayoutParams(layoutParams);
        }
        if (mDefaultCallback != null && mDefaultCallback != SuccessCallback.class) {
            loadLayout.showCallback(mDefaultCallback);
        }
        return new LoadService(loadLayout);
    }

    public static class Builder {

        private final List<Callback> mCallbacks = new ArrayList<>();
        private Class<? extends Callback> mDefaultCallback;

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            mDefaultCallback = callback;
            return this;
        }

        /** Makes these settings the default instance. */
        public void commit() {
            sDefault = new LoadSir(this);
        }
    }
}
