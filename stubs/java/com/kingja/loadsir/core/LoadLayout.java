// Stand-in for LoadSir (com.kingja.loadsir 1.3.8), which no registry serves: the frame that takes the
// registered view's place and shows it or one state page over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> mCallbacks = new HashMap<>();
    private final Callback.OnReloadListener mListener;
    private final SuccessCallback mSuccess;
    private Callback mCurrent;

    public LoadLayout(Context context, View content, Callback.OnReloadListener listener) {
        super(context);
        mListener = listener;
        mSuccess = new SuccessCallback(content);
        mCallbacks.put(SuccessCallback.class, mSuccess);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrent = mSuccess;
    }

    void addCallback(Callback callback) {
        mCallbacks.put(callback.getClass(), callback.copy());
    }

    /** Shows the page of that state (SuccessCallback: the registered view alone); posted when off the main thread. */
    public void showCallback(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callbackClass);
                }
            });
            return;
        }
        Callback target = mCallbacks.get(callbackClass);
        if (target == null) {
            throw new IllegalArgumentException("The Callback (" + callbackClass.getName() + ") was not added to LoadSir");
        }
        if (target == mCurrent) {
            return;
        }
        if (mCurrent != mSuccess) {
            removeView(mCurrent.getRootView(this, mListener));
            mCurrent.onDetach();
        }
        View content = mSuccess.getRootView(this, mListener);
        if (target == mSuccess) {
            content.setVisibility(VISIBLE);
        } else {
            content.setVisibility(target.getSuccessVisible() ? VISIBLE : INVISIBLE);
            View page = target.getRootView(this, mListener);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            target.onAttach(getContext(), page);
        }
        mCurrent = target;
    }
}
