package ijobserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test-side access to the server stand-in running in the tests' JVM: the payment service's notice that
 * an order was paid, and a user's bought or verified state, which no HTTP path of the server grants.
 */
public final class TestAccess {

    private TestAccess() {
    }

    /** The payment service's notice for the order that this order string (or order answer) names. */
    public static void paid(JobServer server, String orderInfo) {
        Matcher m = Pattern.compile("out_trade_no=([^&\"]+)").matcher(orderInfo);
        if (!m.find()) throw new IllegalArgumentException("no order number in " + orderInfo);
        synchronized (server) {
            for (JobServer.Order o : server.orders) {
                if (o.order_no.equals(m.group(1))) {
                    server.pay(o);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no order " + m.group(1));
    }

    /**
     * Sets a user's fields by their getUserInfo names, creating the user ("mobile=...&is_auth=1"):
     * membership, counts and verification here, the others through /admin/setUser, whose answer it gives.
     * The day counts set what is left today.
     */
    public static String setUser(JobServer server, String query) {
        Map<String, String> q = new LinkedHashMap<>();
        JobServer.parseForm(query, q);
        StringBuilder rest = new StringBuilder("setUser?");
        server.admin("setUser?mobile=" + q.get("mobile"));
        synchronized (server) {
            JobServer.User u = server.byMobile(q.get("mobile"));
            for (Map.Entry<String, String> e : q.entrySet()) {
                String key = e.getKey(), v = e.getValue();
                switch (key) {
                    case "is_auth": u.is_auth = Integer.parseInt(v); break;
                    case "is_vip":
                        u.vip_level = Integer.parseInt(v);
                        u.vip_endtime = u.vip_level == 0 ? 0 : System.currentTimeMillis() / 1000 + (q.containsKey("vip_days") ? Integer.parseInt(q.get("vip_days")) : 30) * 86400L;
                        break;
                    case "vip_days": break;
                    case "vip_endtime": u.vip_endtime = Long.parseLong(v); break;
                    case "auth_free_count": u.auth_free_left = Integer.parseInt(v); break;
                    case "auth_day_count": u.auth_day_limit = server.usedToday(u) + Integer.parseInt(v); break;
                    case "vip_free_count": u.vip_free_left = Integer.parseInt(v); break;
                    case "vip_day_count": u.vip_day_limit = server.usedToday(u) + Integer.parseInt(v); break;
                    case "yauth_paymoney_count": u.yauth_pay_left = Integer.parseInt(v); break;
                    case "nauth_paymoney_count": u.nauth_pay_left = Integer.parseInt(v); break;
                    case "vip_paymoney_count": u.vip_pay_left = Integer.parseInt(v); break;
                    default: rest.append(rest.length() > 8 ? "&" : "").append(key).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
                }
            }
        }
        return server.admin(rest.toString());
    }
}
