// Stand-in for LoadSir (com.kingja.loadsir 1.3.8), which no registry serves: switches the states of
// one registered view.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService {

    private final LoadLayout mLoadLayout;

    LoadService(LoadLayout loadLayout) {
        mLoadLayout = loadLayout;
    }

    public void showSuccess() {
        mLoadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        mLoadLayout.showCallback(callback);
    }

    /** The frame that now stands where the registered view was. */
    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }
}
