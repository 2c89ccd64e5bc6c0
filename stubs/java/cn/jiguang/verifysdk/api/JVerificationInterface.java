// Stand-in for the JVerification SDK (cn.jiguang.verifysdk), a carrier sign-in service that is not
// rebuilt here: a plain stand-in driven by the system property ijob.login.phone. With a phone number
// set, sign-in succeeds (code 6000) with the login token "jv-" + phone, which the server stand-in turns
// into a user; empty or absent, it fails with code 6001. There is no sign-in page: its open and close
// events are reported around the result, on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

public class JVerificationInterface {

    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final int EVENT_PAGE_CLOSED = 1;
    private static final int EVENT_PAGE_OPENED = 2;

    private static volatile boolean sInitSuccess;

    public static void init(Context context) {
        sInitSuccess = context != null;
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    /** Whether one-click sign-in can be tried: the SDK has been set up. */
    public static boolean checkVerifyEnable(Context context) {
        return sInitSuccess && context != null;
    }

    public static void loginAuth(Context context, final boolean autoFinish, final VerifyListener listener,
                                 final AuthPageEventListener eventListener) {
        String phone = System.getProperty("ijob.login.phone", "").trim();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String operator = telephony != null ? telephony.getNetworkOperatorName() : "";
        final int code;
        final String content;
        if (!sInitSuccess) {
            code = CODE_LOGIN_FAILED;
            content = "sdk未初始化";
        } else if (phone.isEmpty()) {
            code = CODE_LOGIN_FAILED;
            content = "获取loginToken失败";
        } else {
            code = CODE_LOGIN_SUCCESS;
            content = "jv-" + phone;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onEvent(EVENT_PAGE_OPENED, "auth page opened");
                }
                if (listener != null) {
                    listener.onResult(code, content, operator);
                }
                // The page closes by itself after a sign-in when autoFinish is set, and always on a failure.
                if (eventListener != null && (autoFinish || code != CODE_LOGIN_SUCCESS)) {
                    eventListener.onEvent(EVENT_PAGE_CLOSED, "auth page closed");
                }
            }
        });
    }
}
