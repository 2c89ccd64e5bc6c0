// Stand-in for LoadSir (com.kingja.loadsir 1.3.8), which no registry serves: the "content" state,
// whose page is the registered view itself.
package com.kingja.loadsir.callback;

import android.view.View;

public class SuccessCallback extends Callback {

    public SuccessCallback(View content) {
        setRootView(content);
    }

    /** No layout of its own: the registered view is its page. */
    @Override
    protected int onCreateView() {
        return 0;
    }
}
