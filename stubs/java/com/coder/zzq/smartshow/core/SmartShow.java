// Stand-in for SmartShow (com.coder.zzq.smartshow, zhiqiang-series smart-show), which no registry
// serves: keeps the application that toasts are shown with.
package com.coder.zzq.smartshow.core;

import android.app.Application;
import android.content.Context;

public final class SmartShow {

    private static Application sApplication;

    private SmartShow() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        if (sApplication == null) {
            throw new IllegalStateException("SmartShow.init(Application) has not been called");
        }
        return sApplication;
    }
}
