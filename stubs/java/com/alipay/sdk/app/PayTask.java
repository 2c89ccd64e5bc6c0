// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), a billing service that is not rebuilt here: it always answers unpaid (6001, 用户取消); only tests may switch it to paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set only by test code (src/test): true makes payV2 answer a completed payment (9000). The app
     * never sets it, so a run of the app always ends unpaid.
     */
    public static volatile boolean answerPaidForTests = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like the SDK: blocks the calling thread until the payment ends and must not run on the main
     * thread. Answers resultStatus, memo and result; result echoes the order string when paid.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("payV2 must not be called on the main thread");
        }
        Map<String, String> result = new HashMap<>();
        if (answerPaidForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo == null ? "" : orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
