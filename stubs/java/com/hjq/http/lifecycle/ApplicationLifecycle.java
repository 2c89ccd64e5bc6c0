// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// a lifecycle owner for requests that belong to no screen; it is always RESUMED, so its requests are
// never cancelled by a lifecycle and always get their callbacks.
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ApplicationLifecycle implements LifecycleOwner {

    // Unsafe (no main-thread check): instances may be made on any thread.
    private final LifecycleRegistry mLifecycle = LifecycleRegistry.createUnsafe(this);

    public ApplicationLifecycle() {
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
