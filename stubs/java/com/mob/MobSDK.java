// Stand-in for ShareSDK / MobSDK (Mob, cn.sharesdk and com.mob), a sharing service that is not rebuilt
// here and whose SDK only Mob's own repository serves: a plain stand-in.
// Records the user's answer to the privacy policy; sharing is refused once the user said no.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    /** null until the app submits the user's answer. */
    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        }
    }

    /** True only when the user refused the policy; an unanswered policy does not block. */
    public static boolean isPolicyRefused() {
        return policyGranted != null && !policyGranted;
    }
}
