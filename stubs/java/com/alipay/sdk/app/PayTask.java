// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), a billing service that is not rebuilt here: it always answers unpaid (6001, 用户取消).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like the SDK: blocks the calling thread until the payment ends and must not run on the main
     * thread. Answers resultStatus, memo and result: here always the user's cancel.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("payV2 must not be called on the main thread");
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
