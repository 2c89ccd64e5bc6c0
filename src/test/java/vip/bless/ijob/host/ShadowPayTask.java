package vip.bless.ijob.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.HashMap;
import java.util.Map;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The tests' payment: with paid on (AppTest turns it off before each test) the payment completes, so the
 * server first gets the payment service's notice and the app then the SDK's 9000. Off, the stand-in's
 * unpaid answer stands.
 */
@Implements(PayTask.class)
public class ShadowPayTask {

    public static volatile boolean paid;

    @RealObject
    PayTask real;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (!paid) {
            return reflector(StandIn.class, real).payV2(orderInfo, isShowPayLoading);
        }
        AppHost.paid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", orderInfo);
        return result;
    }

    @ForType(PayTask.class)
    interface StandIn {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean isShowPayLoading);
    }
}
