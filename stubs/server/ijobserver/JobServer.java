// Stand-in for the app's backend (ApiServices: <host>index.php/api/<path>), which can't be had here.
// One program on com.sun.net.httpserver and Gson. It keeps its state (users, posts, collections, contact
// views, counters, orders, auth requests, feedback, withdrawals, push registrations, uploads) in memory
// while it runs; reference data (categories, areas, banners, notices, protocols, plans, settings) comes
// from stubs/server/data.json, images from the files/ folder beside it, and uploads are served under /files/u/.
//
// Run:   java -cp <gson.jar>:<classes> ijobserver.JobServer [port=8080] [data file=stubs/server/data.json]
// Tests: JobServer s = JobServer.start(0); System.setProperty("ijob.host", s.host()); ... s.admin("setVersion?code=3"); s.stop();
//
// Envelope: {"code":1,"msg":"...","data":...}; a failure has another code and its message in msg. A login-only
// path without a valid `token` header answers {"code":401,"msg":"token验证失败","data":null}.
// Parameters come from the query and from form, multipart or JSON bodies. Where the app's request classes
// may name a parameter in more than one way, every such name is accepted (see the str/num calls).
// Admin paths (no token, outside index.php/api, same envelope) change state the way the operators would:
//   /admin/approveAuth?mobile=  /admin/rejectAuth?mobile=&remark= (a request 审核中)  /admin/setVersion?code=
//   /admin/setConfig?<config key>=<value>...   /admin/setUser?mobile=&nickname=&password=&account=&money=
//   (creates the user)   /admin/setPost?id=&status=<3 taken, 4 ended, 5 expired>&createtime=&taker=<mobile> (a published post)
//   /admin/smsCode?mobile=   /admin/state   /admin/reset
// Payment: every order stays unpaid. Nothing here answers paid, or grants membership, views, posts, top
// placement or verification, which are bought; the payment service's paid notice is not part of this stand-in.
package ijobserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JobServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String API = "/index.php/api";
    /** Paths that answer without a login; every other api path needs a valid token. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "/index/getSkillList", "/index/getBannerList", "/index/getNotice", "/index/getAreaList",
            "/index/getCityInfo", "/index/getAgree", "/index/update", "/index/getVipList", "/index/getTopList",
            "/index/setUserRegistration", "/upgrade/getWechatGroup", "/indexV2/getRecruitList",
            "/indexV2/getWorkList", "/indexV2/getRecruitDetail", "/indexV2/getWorkDetail", "/sms/send",
            "/user/jglogin", "/alilogin/alilogin", "/user/login", "/user/register", "/user/resetpwd"));
    private static final int HIRE = 1, LOOKING = 2;
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Field names are the JSON keys of the admin state dump. The *_left and *_limit counters feed /user/getUserInfo. */
    static final class User {
        int id, is_auth, vip_level, inviter_id;
        String mobile, token, password = "", nickname, avatar = "", invited_code, check_remark = "";
        String alipay_account = "", alipay_realname = "", registration_id = "";
        long vip_endtime, createtime;
        int auth_free_left, auth_day_limit, vip_free_left, vip_day_limit, yauth_pay_left, nauth_pay_left, vip_pay_left;
        BigDecimal account = BigDecimal.ZERO, money = BigDecimal.ZERO;

        int vip(long now) {
            return vip_level > 0 && vip_endtime > now ? vip_level : 0;
        }
    }

    /** status 0 = unpaid, 1 = paid; pay_way alipay / weixin, or count for a spent VIP/free count. */
    static final class Order {
        int id, user_id, goods_id, type, status, top_id;
        String order_no, payment, pay_way, order_info;
        long createtime, paytime;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path filesDir;
    private final JsonObject config, initialConfig;
    private final JsonArray categories, banners, notices, protocols, vipPlans, topPlans;
    private final JsonObject topOrderTypes;
    private final Map<Integer, JsonObject> skills = new HashMap<>();
    /** Every area by its 6-digit code, shaped like the app's CityBean. */
    private final Map<String, Map<String, Object>> areas = new LinkedHashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    /** Hiring posts (type 1) and looking posts (type 2) by id; one id sequence for all records. */
    private final Map<Integer, Map<String, Object>> posts = new LinkedHashMap<>();
    private final List<int[]> collections = new ArrayList<>();      // {user, type, post}
    private final List<long[]> views = new ArrayList<>();           // {user, type, post, time}: unlocked contacts
    private final List<long[]> uses = new ArrayList<>();            // {user, order type, info id, time}: spent counts
    final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> authRequests = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> withdrawals = new ArrayList<>();
    private final Map<String, Map<String, Object>> registrations = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 1;
    private String msg;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        JobServer server = start(port, args.length > 1 ? args[1] : defaultDataFile());
        System.out.println("ijob server stand-in: " + server.host());
    }

    /** Starts on the port (0 = a free one) with the data file from -Dijob.server.data or stubs/server/data.json. */
    public static JobServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static JobServer start(int port, String dataFile) throws IOException {
        return new JobServer(port, Paths.get(dataFile).toAbsolutePath());
    }

    private static String defaultDataFile() {
        return System.getProperty("ijob.server.data", "stubs/server/data.json");
    }

    private JobServer(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        filesDir = dataFile.getParent().resolve("files").normalize();
        config = data.getAsJsonObject("config");
        initialConfig = config.deepCopy();
        categories = data.getAsJsonArray("categories");
        banners = data.getAsJsonArray("banners");
        notices = data.getAsJsonArray("notices");
        protocols = data.getAsJsonArray("protocols");
        vipPlans = data.getAsJsonArray("vip_plans");
        topPlans = data.getAsJsonArray("top_plans");
        topOrderTypes = data.getAsJsonObject("top_order_types");
        indexSkills(categories);
        for (JsonElement p : data.getAsJsonArray("areas")) {
            indexArea(p.getAsJsonObject(), null, null);
        }
        // An answer goes out as two writes, headers then body. With Nagle's algorithm on, the body waited for the
        // client's delayed ACK of the headers (about 40 ms on a kept-alive connection), so a later answer could overtake it.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's ijob.host setting. */
    public String host() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs an admin path in-process, e.g. admin("approveAuth?mobile=13800000000"); returns the envelope JSON. */
    public String admin(String pathAndQuery) {
        String[] pq = pathAndQuery.split("\\?", 2);
        Map<String, String> q = new LinkedHashMap<>();
        if (pq.length > 1) parseForm(pq[1], q);
        return answer("/admin/" + pq[0], q, new HashMap<String, Part>(), null, "127.0.0.1:" + port());
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> q = new LinkedHashMap<>();
            Map<String, Part> files = new LinkedHashMap<>();
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) parseMultipart(body, m.group(1), q, files);
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet()) {
                    if (e.getValue().isJsonPrimitive()) q.put(e.getKey(), e.getValue().getAsString());
                }
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), q);
            }
            String json = answer(path, q, files, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("Host"));
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        Path file = filesDir.resolve(name).normalize();
        if (bytes == null && file.startsWith(filesDir) && Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        send(ex, 200, lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String form, Map<String, String> q) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> q, Map<String, Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;    // the CRLF after the delimiter, or "--" after the last one
            int next = indexOf(body, delim, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            String name = headerAttr(headers, "name"), filename = headerAttr(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, head + headEnd.length, next - 2);
            if (name != null && filename != null) files.put(name, new Part(filename, content));
            else if (name != null) q.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String headerAttr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- envelope and dispatch

    /** One answer in the envelope; paths under /files/ in the data become absolute URLs on the asking host. */
    private synchronized String answer(String path, Map<String, String> q, Map<String, Part> files, String token, String host) {
        Map<String, Object> env = new LinkedHashMap<>();
        msg = "ok";
        try {
            Object data;
            if (path.startsWith(API + "/")) {
                String api = path.substring(API.length());
                User me = null;
                for (User u : users.values()) {
                    if (token != null && !token.isEmpty() && token.equals(u.token)) me = u;
                }
                if (me == null && !PUBLIC.contains(api)) throw new Fail(401, "token验证失败");
                data = api(api, q, files, me);
            } else if (path.startsWith("/admin/")) {
                data = admin(path.substring("/admin/".length()), q);
            } else {
                throw new Fail(404, "没有这个接口：" + path);
            }
            env.put("code", 1);
            env.put("msg", msg);
            env.put("data", data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
            env.put("data", null);
        }
        String json = GSON.toJson(env);
        return host == null ? json : json.replace("\"/files/", "\"http://" + host + "/files/");
    }

    private Object api(String api, Map<String, String> q, Map<String, Part> files, User me) {
        switch (api) {
            // reference data
            case "/index/getSkillList": {
                int id = num(q, "id");
                if (id == 0) return categories;
                if (!skills.containsKey(id)) throw fail("工种不存在");
                return skills.get(id).get("children");
            }
            case "/index/getBannerList":
                return banners;
            case "/index/getNotice":
                return notices;
            case "/index/getAreaList":
                return new ArrayList<>(areas.values());
            case "/index/getCityInfo":
                return cityInfo(str(q, "areaCode", "area_code", "adcode"));
            case "/index/getAgree":
                for (JsonElement p : protocols) {
                    if (p.getAsJsonObject().get("type").getAsInt() == num(q, "type")) return p;
                }
                throw fail("协议不存在");
            case "/index/update":
                return config.get("version");
            case "/index/getVipList":
                return vipPlans;
            case "/index/getTopList":
                return topPlans(num(q, "type") == LOOKING ? LOOKING : HIRE);
            case "/upgrade/getWechatGroup":
                return config.get("wechat_group");
            case "/index/setUserRegistration":
                return register(q, me);
            // sign-in
            case "/user/jglogin":
                return signIn(str(q, "loginToken", "login_token"), "jv-");
            case "/alilogin/alilogin":
                return signIn(str(q, "auth_code", "authCode", "loginToken"), "ali-");
            case "/user/login": {
                User u = byMobile(str(q, "account", "mobile", "phone"));
                if (u == null || u.password.isEmpty() || !u.password.equals(str(q, "password", "pwd"))) throw fail("账号或密码错误");
                return userBean(u);
            }
            case "/user/register": {
                String mobile = str(q, "mobile", "phone");
                checkSms(mobile, str(q, "code", "captcha"));
                String password = required(q, "请输入密码", "password", "pwd");
                if (byMobile(mobile) != null) throw fail("手机号已注册");
                User u = newUser(mobile);
                u.password = password;
                return userBean(u);
            }
            case "/sms/send": {
                String mobile = required(q, "请输入手机号", "mobile", "phone");
                String code = String.valueOf(1000 + RANDOM.nextInt(9000));
                smsCodes.put(mobile, code);
                System.out.println("sms to " + mobile + ": " + code);
                msg = "发送成功";
                return null;
            }
            case "/user/resetpwd": {
                String mobile = str(q, "mobile", "phone");
                if (mobile.isEmpty() && me != null) mobile = me.mobile;
                checkSms(mobile, str(q, "captcha", "code"));
                User u = byMobile(mobile);
                if (u == null) throw fail("账号不存在");
                u.password = required(q, "请输入新密码", "newpassword", "new_password", "password", "pwd");
                smsCodes.remove(mobile);
                msg = "密码已修改";
                return null;
            }
            // posts
            case "/indexV2/getRecruitList":
                return list(HIRE, q, me);
            case "/indexV2/getWorkList":
                return list(LOOKING, q, me);
            case "/indexV2/getRecruitDetail":
                return view(post(HIRE, num(q, "id")), me);
            case "/indexV2/getWorkDetail":
                return view(post(LOOKING, num(q, "id")), me);
            case "/index/releaseRecruitInfo":
                return publish(HIRE, q, me);
            case "/index/releaseWorkInfo":
                return publish(LOOKING, q, me);
            case "/index/getMyRecruit":
            case "/index/getMyWork":
            case "/index/getMyApply": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> p : newestFirst(posts.values())) {
                    boolean mine = api.equals("/index/getMyApply") ? p.containsKey("taker_id") && i(p.get("taker_id")) == me.id
                            : i(p.get("user_id")) == me.id && i(p.get("type")) == (api.equals("/index/getMyWork") ? LOOKING : HIRE);
                    if (mine) rows.add(view(p, me));
                }
                return page(rows, q);
            }
            case "/index/getMyView": {
                List<Object> rows = new ArrayList<>();
                for (int k = views.size() - 1; k >= 0; k--) {
                    long[] v = views.get(k);
                    Map<String, Object> p = posts.get((int) v[2]);
                    if (v[0] != me.id || p == null || (num(q, "type") != 0 && v[1] != num(q, "type"))) continue;
                    Map<String, Object> row = view(p, me);
                    row.put("view_time", v[3]);
                    rows.add(row);
                }
                return page(rows, q);
            }
            case "/index/CloseMyRecruit": {
                Map<String, Object> p = post(HIRE, num(q, "id", "recruit_id", "info_id"));
                if (i(p.get("user_id")) != me.id) throw fail("只能结束自己发布的招工");
                if (i(p.get("status")) != 1 && i(p.get("status")) != 3) throw fail("该招工已结束");
                p.put("status", 4);
                msg = "招工已结束";
                return view(p, me);
            }
            case "/index/setMyCollection": {
                int type = num(q, "type"), id = num(q, "recruit_id", "info_id", "id");
                int[] found = null;
                for (int[] c : collections) {
                    if (c[0] == me.id && c[1] == type && c[2] == id) found = c;
                }
                if (found != null) {
                    collections.remove(found);
                    msg = "已取消收藏";
                } else {
                    post(type, id);
                    collections.add(new int[]{me.id, type, id});
                    msg = "收藏成功";
                }
                return Collections.singletonMap("is_collect", found == null);
            }
            case "/index/getMyCollection": {
                List<Object> rows = new ArrayList<>();
                for (int k = collections.size() - 1; k >= 0; k--) {
                    int[] c = collections.get(k);
                    if (c[0] == me.id && (num(q, "type") == 0 || c[1] == num(q, "type")) && posts.containsKey(c[2])) {
                        rows.add(view(posts.get(c[2]), me));
                    }
                }
                return page(rows, q);
            }
            case "/index/feedback": {
                Map<String, Object> f = record(me);
                f.put("content", required(q, "请输入反馈内容", "content", "text", "feedback", "remark", "note"));
                f.put("contact", str(q, "contact", "mobile", "phone"));
                feedback.add(f);
                msg = "感谢您的反馈";
                return f;
            }
            case "/index/addImage":
                return Collections.singletonMap("url", store(files, me));
            // the user
            case "/user/getUserInfo":
                return userInfo(me);
            case "/user/updateUserPhoto":
                me.avatar = store(files, me);
                msg = "更新成功";
                return Collections.singletonMap("avatar", me.avatar);
            case "/user/userauth":
                return auth(q, me);
            case "/user/cancellation":
                cancel(me);
                msg = "账号已注销";
                return null;
            case "/user/bindAliPay":
                me.alipay_account = required(q, "请输入支付宝账号", "account", "alipay_account", "ali_account", "alipay");
                me.alipay_realname = required(q, "请输入真实姓名", "realname", "real_name", "name", "alipay_name");
                msg = "绑定成功";
                return aliPay(me);
            case "/user/unbindAliPay":
                me.alipay_account = "";
                me.alipay_realname = "";
                msg = "已解除绑定";
                return aliPay(me);
            case "/user/updateUserInvited": {
                String code = required(q, "请输入邀请码", "invited_code", "invite_code", "code");
                User inviter = byInviteCode(code);
                if (inviter == null || inviter == me) throw fail("邀请码无效");
                if (me.inviter_id != 0) throw fail("已关联过邀请人");
                me.inviter_id = inviter.id;
                BigDecimal reward = new BigDecimal(config.get("invite_reward").getAsString());
                inviter.account = inviter.account.add(reward);
                inviter.money = inviter.money.add(reward);
                msg = "关联成功";
                return Collections.singletonMap("nickname", inviter.nickname);
            }
            case "/user/getMyInvitedList": {
                List<Object> rows = new ArrayList<>();
                for (User u : users.values()) {
                    if (u.inviter_id != me.id) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", u.id);
                    row.put("nickname", u.nickname);
                    row.put("avatar", u.avatar);
                    row.put("mobile", mask(u.mobile));
                    row.put("money", config.get("invite_reward").getAsString());
                    row.put("createtime", u.createtime);
                    rows.add(0, row);
                }
                return page(rows, q);
            }
            case "/user/getMyWithDrawalList": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> w : withdrawals) {
                    if (i(w.get("user_id")) == me.id) rows.add(0, w);
                }
                return page(rows, q);
            }
            case "/user/applyWithDrawal":
                return withdraw(dec(q, "money", "amount", "price", "cash"), me);
            // payment
            case "/payment/createOrderByAlipay":
                return createOrder(q, me, "alipay");
            case "/payment/createOrderByWeiXin":
                return createOrder(q, me, "weixin");
            case "/payment/UseVipCount":
                return useCount(q, me);
            default:
                throw new Fail(404, "没有这个接口：" + api);
        }
    }

    // ---------------------------------------------------------------- users

    private User newUser(String mobile) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        do {
            StringBuilder code = new StringBuilder();
            while (code.length() < 6) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            u.invited_code = code.toString();
        } while (byInviteCode(u.invited_code) != null);
        u.createtime = now();
        u.auth_free_left = config.get("auth_free_count").getAsInt();
        u.auth_day_limit = config.get("auth_day_count").getAsInt();
        u.yauth_pay_left = config.get("yauth_paymoney_count").getAsInt();
        u.nauth_pay_left = config.get("nauth_paymoney_count").getAsInt();
        u.vip_pay_left = config.get("vip_paymoney_count").getAsInt();
        users.put(u.id, u);
        return u;
    }

    private User byInviteCode(String code) {
        for (User u : users.values()) {
            if (u.invited_code.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** Checks a code that /sms/send gave to the phone (the SMS gateway is part of this stand-in). */
    private void checkSms(String mobile, String code) {
        if (mobile.isEmpty()) throw fail("请输入手机号");
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw fail("验证码错误");
    }

    /** The sign-in stand-ins hand over "<prefix><phone>"; the first sign-in of a phone creates its user. */
    private Object signIn(String loginToken, String prefix) {
        String phone = loginToken.startsWith(prefix) ? loginToken.substring(prefix.length()) : "";
        if (!phone.matches("\\d{5,15}")) throw fail("登录认证失败，请重试");
        User u = byMobile(phone);
        msg = "登录成功";
        return userBean(u != null ? u : newUser(phone));
    }

    private Map<String, Object> userBean(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", u.id);
        b.put("token", u.token);
        b.put("mobile", u.mobile);
        b.put("nickname", u.nickname);
        b.put("avatar", u.avatar);
        b.put("is_auth", u.is_auth);
        b.put("is_vip", u.vip(now()));
        b.put("invited_code", u.invited_code);
        b.put("createtime", u.createtime);
        return b;
    }

    /** The profile and the counters that UserPermission.canCheck/canIssue read (DataPermissionBean). */
    private Map<String, Object> userInfo(User u) {
        long now = now();
        int vip = u.vip(now), today = usedToday(u);
        Map<String, Object> b = userBean(u);
        b.put("is_need_auth", config.get("is_need_auth").getAsString());
        b.put("fore_openvip_switch", config.get("fore_openvip_switch").getAsInt());
        b.put("before_action_time", config.get("before_action_time").getAsInt());
        b.put("auth_free_count", u.auth_free_left);
        b.put("auth_day_count", Math.max(0, u.auth_day_limit - today));
        b.put("yauth_paymoney_count", u.yauth_pay_left);
        b.put("nauth_paymoney_count", u.nauth_pay_left);
        b.put("vip_free_count", vip > 0 ? u.vip_free_left : 0);
        b.put("vip_day_count", vip > 0 ? Math.max(0, u.vip_day_limit - today) : 0);
        b.put("vip_paymoney_count", u.vip_pay_left);
        b.put("vip_endtime", u.vip_endtime);
        for (String price : new String[]{"view_work_price", "apply_base_price", "release_base_price", "release_work_price",
                "is_auth_price", "wechat_service", "invitation_rule", "allow_withdrawal_price"}) {
            b.put(price, config.get(price).getAsString());
        }
        b.put("check_remark", u.check_remark);
        b.put("account", plain(u.account));
        b.put("money", plain(u.money));
        b.putAll(aliPay(u));
        return b;
    }

    private static Map<String, Object> aliPay(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("alipay_account", u.alipay_account);
        b.put("alipay_realname", u.alipay_realname);
        return b;
    }

    int usedToday(User u) {
        LocalDate today = LocalDate.now();
        int n = 0;
        for (long[] use : uses) {
            if (use[0] == u.id && Instant.ofEpochSecond(use[3]).atZone(ZoneId.systemDefault()).toLocalDate().equals(today)) n++;
        }
        return n;
    }

    private Object auth(Map<String, String> q, User me) {
        if (me.is_auth == 1) throw fail("您已完成实名认证");
        if (me.is_auth == 2) throw fail("您的认证还在审核中");
        Map<String, Object> a = record(me);
        a.put("auth_type", num(q, "auth_type", "authType", "type"));
        a.put("realname", required(q, "请输入真实姓名", "realname", "real_name", "realName", "name"));
        a.put("phone", str(q, "phone", "mobile"));
        a.put("id_number", required(q, "请输入身份证号", "id_number", "idnumber", "idNumber", "id_card", "idcard"));
        a.put("province_id", str(q, "province_name", "provinceName", "province_id", "province"));
        a.put("city_id", str(q, "city_name", "cityName", "city_id", "city"));
        a.put("area_id", str(q, "area_name", "areaName", "area_id", "area"));
        a.put("lat", str(q, "lat"));
        a.put("lng", str(q, "lng"));
        // A first submission waits for its fee (status 0) until its type-9 order is paid; a re-submission
        // after a rejection goes to review (审核中) at once.
        authRequests.removeIf(old -> i(old.get("user_id")) == me.id && i(old.get("status")) == 0);
        a.put("status", me.is_auth == 3 ? 2 : 0);
        authRequests.add(a);
        if (me.is_auth == 3) {
            me.is_auth = 2;
            me.check_remark = "";
        }
        msg = "提交成功";
        return Collections.singletonMap("id", a.get("id"));
    }

    private void cancel(User me) {
        users.remove(me.id);
        posts.values().removeIf(p -> i(p.get("user_id")) == me.id);
        collections.removeIf(c -> c[0] == me.id || !posts.containsKey(c[2]));
        views.removeIf(v -> v[0] == me.id || !posts.containsKey((int) v[2]));
    }

    private Object withdraw(BigDecimal amount, User me) {
        BigDecimal threshold = new BigDecimal(config.get("allow_withdrawal_price").getAsString());
        if (amount.signum() <= 0) throw fail("请输入提现金额");
        if (me.account.compareTo(threshold) < 0) throw fail("满" + plain(threshold) + "元可提现");
        if (amount.compareTo(me.account) > 0) throw fail("提现金额不能大于可提现余额");
        me.account = me.account.subtract(amount);
        Map<String, Object> w = record(me);
        w.put("money", plain(amount));
        w.put("account", me.alipay_account);
        w.put("realname", me.alipay_realname);
        w.put("status", 0);
        w.put("status_name", "审核中");
        withdrawals.add(w);
        msg = "提现申请已提交";
        return w;
    }

    private Object register(Map<String, String> q, User me) {
        String id = required(q, "缺少推送注册ID", "registration_id", "registrationId");
        Map<String, Object> r = record(me);
        r.put("registration_id", id);
        r.put("province_id", str(q, "province_id"));
        r.put("city_id", str(q, "city_id"));
        r.put("area_id", str(q, "area_id"));
        registrations.put(id, r);
        if (me != null) me.registration_id = id;
        return r;
    }

    // ---------------------------------------------------------------- posts

    private Object publish(int type, Map<String, String> q, User me) {
        int pid = num(q, "skill_pid", "pSkillId", "pskill_id", "p_skill_id", "skillPid");
        int sid = num(q, "skill_id", "skillId");
        JsonObject parent = skills.get(pid), child = skills.get(sid);
        if (parent == null || child == null || child.get("pid").getAsInt() != pid) throw fail("请选择工种");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", nextId++);
        p.put("type", type);
        p.put("user_id", me.id);
        p.put("skill_pid", pid);
        p.put("skill_id", sid);
        String pn = parent.get("title").getAsString(), cn = child.get("title").getAsString();
        p.put("skill_parent_name", pn);
        p.put("skill_child_name", cn);
        p.put("skill_name_parent", pn);
        p.put("skill_name_child", cn);
        if (type == HIRE) {
            p.put("start_date", str(q, "start_date", "startDate", "start_time", "startTime"));
            p.put("worker_num", num(q, "worker_num", "workderNum", "workerNum", "workder_num"));
            p.put("duration", num(q, "duration"));
            p.put("wage_day", plain(dec(q, "wage", "wage_day", "wageDay")));
            p.put("is_put_up", num(q, "accommodation", "is_put_up", "isPutUp") == 1 ? "1" : "0");
            p.put("name", me.nickname);
            p.put("user_mobile", me.mobile);
        } else {
            String name = str(q, "name", "realname", "real_name"), phone = str(q, "phone", "mobile", "user_mobile");
            p.put("name", name.isEmpty() ? me.nickname : name);
            p.put("user_mobile", phone.isEmpty() ? me.mobile : phone);
        }
        p.put("realname", p.get("name"));
        p.put("experience", num(q, "experience"));
        p.put("remark", str(q, "note", "remark", "content"));
        p.put("address", str(q, "address"));
        p.put("lat", str(q, "lat"));
        p.put("lng", str(q, "lng"));
        Map<String, Object> area = findArea(code(str(q, "areaCode", "area_code", "area_id", "adcode", "adCode")));
        p.put("province", area == null ? "" : area.get("province_name"));
        p.put("city", area == null ? "" : area.get("city_name"));
        p.put("area", area == null || i(area.get("deep")) != 3 ? "" : area.get("name"));
        p.put("province_code", area == null ? "" : area.get("province_code"));
        p.put("city_code", area == null ? "" : area.get("city_code"));
        p.put("area_code", area == null ? "" : String.valueOf(area.get("id")));
        // Listed (status 1) only once a chance is spent for it or its publish order is paid.
        p.put("status", 0);
        p.put("createtime", now());
        p.put("top_endtime", 0L);
        posts.put(i(p.get("id")), p);
        msg = "发布成功";
        return Collections.singletonMap("id", p.get("id"));
    }

    private Map<String, Object> post(int type, int id) {
        Map<String, Object> p = posts.get(id);
        if (p == null || i(p.get("type")) != type) throw fail("信息不存在或已删除");
        return p;
    }

    /** A post as the asking user sees it: the phone number stays masked until its contact is unlocked. */
    private Map<String, Object> view(Map<String, Object> p, User me) {
        long now = now();
        int type = i(p.get("type")), status = i(p.get("status"));
        boolean open = me != null && (i(p.get("user_id")) == me.id || viewed(me, type, i(p.get("id"))));
        boolean collected = false;
        for (int[] c : collections) {
            if (me != null && c[0] == me.id && c[1] == type && c[2] == i(p.get("id"))) collected = true;
        }
        User owner = users.get(i(p.get("user_id")));
        Map<String, Object> o = new LinkedHashMap<>(p);
        o.put("is_view", open ? 1 : 0);
        o.put("is_collect", collected);
        if (!open) o.put("user_mobile", mask((String) p.get("user_mobile")));
        o.put("is_auth", owner == null ? 0 : owner.is_auth);
        o.put("avatar", owner == null ? "" : owner.avatar);
        o.put("is_top", l(p.get("top_endtime")) > now ? 1 : 0);
        o.put("status_name", status == 0 ? "未发布" : status == 1 ? (type == HIRE ? "招工中" : "正在找活") : status == 3 ? (type == HIRE ? "已招满" : "已找到活")
                : status == 4 ? "已结束" : "已过期");
        o.put("time_ago", timeAgo(now - l(p.get("createtime"))));
        return o;
    }

    private boolean viewed(User me, int type, int id) {
        for (long[] v : views) {
            if (v[0] == me.id && v[1] == type && v[2] == id) return true;
        }
        return false;
    }

    /** Open and taken posts, top-placed first, newest first, filtered by category, city and keyword. */
    private List<Object> list(int type, Map<String, String> q, User me) {
        int pid = num(q, "skill_pid"), sid = num(q, "skill_id");
        String keyword = str(q, "keyword", "keywords").trim(), region = region(code(str(q, "areaCode", "area_code")));
        long now = now();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(posts.values())) {
            int status = i(p.get("status"));
            String at = (String) p.get("area_code");
            if (i(p.get("type")) != type || (status != 1 && status != 3)) continue;
            if ((pid > 0 && i(p.get("skill_pid")) != pid) || (sid > 0 && i(p.get("skill_id")) != sid)) continue;
            if (!region.isEmpty() && (at.isEmpty() || !(at.startsWith(region) || region.startsWith(region(at))))) continue;
            String text = p.get("remark") + " " + p.get("address") + " " + p.get("skill_parent_name") + " "
                    + p.get("skill_child_name") + " " + p.get("name") + " " + p.get("city") + p.get("area");
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            found.add(p);
        }
        found.sort((a, b) -> Boolean.compare(l(b.get("top_endtime")) > now, l(a.get("top_endtime")) > now));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : found) rows.add(view(p, me));
        return page(rows, q);
    }

    private static List<Map<String, Object>> newestFirst(Iterable<Map<String, Object>> all) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : all) list.add(0, p);
        return list;
    }

    /** Pages when the request names a page (from 1, pagesize default 10); otherwise the whole list. */
    private static List<Object> page(List<Object> rows, Map<String, String> q) {
        int page = num(q, "page"), size = num(q, "pagesize", "page_size", "pageSize");
        if (page <= 0) return rows;
        if (size <= 0) size = 10;
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---------------------------------------------------------------- counts, orders and payment

    /** Spends one VIP or free count: type 2/4 unlock a hiring/looking contact, 1/3 publish a hiring/looking post. */
    private Object useCount(Map<String, String> q, User me) {
        int type = num(q, "type", "order_type", "orderType");
        int infoId = num(q, "info_id", "infoId", "recruit_id", "goods_id", "goodsId", "id");
        int kind = type == 1 || type == 2 ? HIRE : type == 3 || type == 4 ? LOOKING : 0;
        if (kind == 0) throw fail("订单类型错误");
        Map<String, Object> p = post(kind, infoId);
        boolean unlock = type == 2 || type == 4;
        if (unlock && viewed(me, kind, infoId)) throw fail("您已查看过该信息");
        if (!unlock && i(p.get("user_id")) != me.id) throw fail("只能为自己发布的信息扣除次数");
        long now = now();
        int vip = me.vip(now), today = usedToday(me);
        if (vip > 0) {
            if (me.vip_free_left <= 0 || today >= me.vip_day_limit) throw fail("会员剩余次数不足");
            me.vip_free_left--;
        } else if (me.is_auth != 1) {
            throw fail("您需要实名认证后才可继续操作");
        } else if (config.get("fore_openvip_switch").getAsInt() == 1) {
            throw fail("开通VIP会员可继续操作");
        } else {
            if (me.auth_free_left <= 0 || today >= me.auth_day_limit) throw fail("剩余次数不足");
            me.auth_free_left--;
        }
        uses.add(new long[]{me.id, type, infoId, now});
        if (unlock) views.add(new long[]{me.id, kind, infoId, now});
        else if (i(p.get("status")) == 0) p.put("status", 1);
        Order o = newOrder(me, infoId, type, plain(dec(q, "payment", "price")), "count");
        o.status = 1;
        o.paytime = now;
        msg = unlock ? "已解锁联系方式" : "已扣除一次发布机会";
        return o;
    }

    private Order newOrder(User me, int goodsId, int type, String payment, String way) {
        Order o = new Order();
        o.id = nextId++;
        o.order_no = "IJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.user_id = me.id;
        o.goods_id = goodsId;
        o.type = type;
        o.payment = payment;
        o.pay_way = way;
        o.createtime = now();
        orders.add(o);
        return o;
    }

    /**
     * Order types: 1/3 publish a hiring/looking post, 2/4 view its contact, 9 real-name auth, the VIP plans'
     * types, and the top_order_types (top placement of a hiring/looking post). Orders stay unpaid: the
     * payment service's notice, which would call pay, is not part of this stand-in.
     */
    private Object createOrder(Map<String, String> q, User me, String way) {
        int type = num(q, "type", "order_type", "orderType");
        int goods = num(q, "goods_id", "goodsId", "info_id", "infoId", "recruit_id", "id");
        if (type >= 1 && type <= 4) post(type <= 2 ? HIRE : LOOKING, goods);
        else if (topKind(type) != 0) post(topKind(type), goods);
        else if (type != 9 && vipPlan(type) == null) throw fail("订单类型错误");
        Order o = newOrder(me, goods, type, plain(dec(q, "payment", "price", "goods_price", "goodsPrice", "money")), way);
        o.top_id = num(q, "top_id", "plan_id", "topId");
        o.order_info = "app_id=ijob-stand-in&pay_way=" + way + "&out_trade_no=" + o.order_no + "&total_amount=" + o.payment
                + "&subject=order-type-" + type;
        msg = "下单成功";
        return o;
    }

    /** The server's handling of the payment service's notice that an order was paid. */
    Order pay(Order o) {
        if (o.status == 1) return o;
        long now = now();
        o.status = 1;
        o.paytime = now;
        User u = users.get(o.user_id);
        if (u == null) return o;
        int vip = u.vip(now);
        if (o.type >= 1 && o.type <= 4) {
            if (o.type == 2 || o.type == 4) views.add(new long[]{u.id, o.type == 2 ? HIRE : LOOKING, o.goods_id, now});
            else if (posts.containsKey(o.goods_id) && i(posts.get(o.goods_id).get("status")) == 0) posts.get(o.goods_id).put("status", 1);
            if (vip > 0) u.vip_pay_left = Math.max(0, u.vip_pay_left - 1);
            else if (u.is_auth == 1) u.yauth_pay_left = Math.max(0, u.yauth_pay_left - 1);
            else u.nauth_pay_left = Math.max(0, u.nauth_pay_left - 1);
        } else if (o.type == 9) {
            for (Map<String, Object> a : authRequests) {
                if (i(a.get("user_id")) == u.id && i(a.get("status")) == 0 && (u.is_auth == 0 || u.is_auth == 3)) {
                    a.put("status", 2);
                    u.is_auth = 2;
                    u.check_remark = "";
                }
            }
        } else if (vipPlan(o.type) != null) {
            JsonObject plan = vipPlan(o.type);
            int level = plan.get("level").getAsInt();
            boolean renew = vip == level;
            u.vip_endtime = (renew ? u.vip_endtime : now) + plan.get("days").getAsLong() * 86400;
            u.vip_free_left = (renew ? u.vip_free_left : 0) + plan.get("count").getAsInt();
            u.vip_day_limit = plan.get("day_count").getAsInt();
            u.vip_level = level;
        } else if (topKind(o.type) != 0 && posts.containsKey(o.goods_id)) {
            JsonObject plan = topPlans.get(0).getAsJsonObject();
            for (JsonElement e : topPlans) {
                JsonObject t = e.getAsJsonObject();
                if (o.top_id == 0 ? new BigDecimal(t.get("price").getAsString()).compareTo(new BigDecimal(o.payment)) == 0
                        : t.get("id").getAsInt() == o.top_id) plan = t;
            }
            Map<String, Object> p = posts.get(o.goods_id);
            p.put("top_endtime", Math.max(now, l(p.get("top_endtime"))) + plan.get("days").getAsLong() * 86400);
        }
        return o;
    }

    private JsonObject vipPlan(int type) {
        for (JsonElement e : vipPlans) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    private int topKind(int type) {
        for (Map.Entry<String, JsonElement> e : topOrderTypes.entrySet()) {
            if (e.getValue().getAsInt() == type) return Integer.parseInt(e.getKey());
        }
        return 0;
    }

    private JsonArray topPlans(int kind) {
        JsonArray plans = new JsonArray();
        for (JsonElement e : topPlans) {
            JsonObject plan = e.getAsJsonObject().deepCopy();
            plan.add("type", topOrderTypes.get(String.valueOf(kind)));
            plans.add(plan);
        }
        return plans;
    }

    // ---------------------------------------------------------------- admin

    private Object admin(String op, Map<String, String> q) {
        switch (op) {
            case "approveAuth":
            case "rejectAuth": {
                User u = byMobile(str(q, "mobile"));
                if (u == null) throw fail("用户不存在");
                if (u.is_auth != 2) throw fail("该用户没有审核中的认证");
                u.is_auth = op.equals("approveAuth") ? 1 : 3;
                u.check_remark = op.equals("approveAuth") ? "" : q.containsKey("remark") ? q.get("remark") : "认证资料不清晰";
                for (Map<String, Object> a : authRequests) {
                    if (i(a.get("user_id")) == u.id && i(a.get("status")) == 2) a.put("status", u.is_auth);
                }
                return userInfo(u);
            }
            case "reset": {
                // Back to a fresh start: no users, posts or records, settings as in the data file.
                users.clear(); posts.clear(); collections.clear(); views.clear(); uses.clear(); orders.clear();
                authRequests.clear(); feedback.clear(); withdrawals.clear(); registrations.clear(); uploads.clear(); smsCodes.clear();
                nextId = 1;
                for (Map.Entry<String, JsonElement> e : initialConfig.deepCopy().entrySet()) config.add(e.getKey(), e.getValue());
                return null;
            }
            case "setVersion":
                config.getAsJsonObject("version").addProperty("code", num(q, "code"));
                return config.get("version");
            case "setConfig":
                for (Map.Entry<String, String> e : q.entrySet()) {
                    JsonElement old = config.get(e.getKey());
                    if (old == null || !old.isJsonPrimitive()) throw fail("没有这个设置：" + e.getKey());
                    config.add(e.getKey(), old.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(new BigDecimal(e.getValue())) : new JsonPrimitive(e.getValue()));
                }
                return config;
            case "setUser": {
                String mobile = required(q, "缺少手机号", "mobile");
                User u = byMobile(mobile) != null ? byMobile(mobile) : newUser(mobile);
                setUser(u, q);
                return userInfo(u);
            }
            case "setPost": {
                Map<String, Object> p = posts.get(num(q, "id"));
                if (p == null) throw fail("信息不存在");
                // Publishing (status 1) is bought, so an operator closes or expires published posts only.
                if (i(p.get("status")) == 0 || (q.containsKey("status") && num(q, "status") <= 1)) throw fail("不能这样设置状态");
                if (q.containsKey("status")) p.put("status", num(q, "status"));
                if (q.containsKey("createtime")) p.put("createtime", Long.parseLong(q.get("createtime")));
                if (q.containsKey("taker")) {
                    User taker = byMobile(q.get("taker"));
                    if (taker == null) throw fail("用户不存在");
                    p.put("taker_id", taker.id);
                }
                return p;
            }
            case "smsCode":
                if (!smsCodes.containsKey(str(q, "mobile"))) throw fail("没有发给该手机号的验证码");
                return smsCodes.get(str(q, "mobile"));
            case "state": {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("users", users.values());
                s.put("posts", posts.values());
                s.put("collections", collections);
                s.put("views", views);
                s.put("uses", uses);
                s.put("orders", orders);
                s.put("auth_requests", authRequests);
                s.put("feedback", feedback);
                s.put("withdrawals", withdrawals);
                s.put("registrations", registrations.values());
                s.put("config", config);
                return s;
            }
            default:
                throw new Fail(404, "没有这个管理接口：" + op);
        }
    }

    /** Fields by their getUserInfo names; membership, counts and verification are bought, so not set here. */
    private void setUser(User u, Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "mobile": break;
                case "nickname": u.nickname = v; break;
                case "password": u.password = v; break;
                case "account": u.account = new BigDecimal(v); break;
                case "money": u.money = new BigDecimal(v); break;
                default: throw fail("不能设置：" + e.getKey());
            }
        }
    }

    // ---------------------------------------------------------------- reference data

    private void indexSkills(JsonArray nodes) {
        for (JsonElement e : nodes) {
            JsonObject c = e.getAsJsonObject();
            skills.put(c.get("id").getAsInt(), c);
            if (c.has("children")) indexSkills(c.getAsJsonArray("children"));
        }
    }

    /** Province (deep 1), city (deep 2) or district (deep 3); districts right under a province (北京) take it as their city. */
    private void indexArea(JsonObject node, Map<String, Object> province, Map<String, Object> city) {
        boolean hasChildren = node.has("children") && node.getAsJsonArray("children").size() > 0;
        int deep = province == null ? 1 : city == null && hasChildren ? 2 : 3;
        Map<String, Object> a = new LinkedHashMap<>();
        String code = node.get("id").getAsString();
        a.put("id", node.get("id").getAsInt());
        a.put("pid", deep == 1 ? 0 : i((city != null ? city : province).get("id")));
        a.put("name", node.get("name").getAsString());
        a.put("title", node.get("name").getAsString());
        a.put("deep", deep);
        a.put("province_name", deep == 1 ? a.get("name") : province.get("name"));
        a.put("province_code", deep == 1 ? code : province.get("province_code"));
        Map<String, Object> c = deep == 2 ? a : city != null ? city : deep == 3 ? province : null;
        a.put("city_name", c == null ? "" : c == a ? a.get("name") : c.get("name"));
        a.put("city_code", c == null ? "" : c == a ? code : String.valueOf(c.get("id")));
        a.put("lat", node.get("lat").getAsDouble());
        a.put("lng", node.get("lng").getAsDouble());
        a.put("lnt", node.get("lng").getAsDouble());
        areas.put(code, a);
        if (hasChildren) {
            for (JsonElement e : node.getAsJsonArray("children")) {
                indexArea(e.getAsJsonObject(), deep == 1 ? a : province, deep == 2 ? a : null);
            }
        }
    }

    /** Region codes come as 6 digits or with their trailing "00"s cut off (StringUtils.clearZero); 0 means none. */
    private static String code(String raw) {
        String c = raw == null ? "" : raw.trim();
        if (!c.matches("\\d+") || c.matches("0+")) return "";
        while (c.length() < 6) c += "0";
        return c.substring(0, 6);
    }

    /** The city a code lies in (first 4 digits), or its province (first 2) for a province code. */
    private static String region(String code) {
        if (code.isEmpty()) return "";
        return code.endsWith("0000") ? code.substring(0, 2) : code.substring(0, 4);
    }

    private Map<String, Object> findArea(String code) {
        if (code.isEmpty()) return null;
        for (String c : new String[]{code, code.substring(0, 4) + "00", code.substring(0, 2) + "0000"}) {
            if (areas.containsKey(c)) return areas.get(c);
        }
        return null;
    }

    /** The app's LocationBean for an ad code; no or an unknown code gives the configured default area. */
    private Object cityInfo(String raw) {
        Map<String, Object> a = findArea(code(raw));
        if (a == null) a = findArea(code(config.get("default_area").getAsString()));
        Map<String, Object> b = new LinkedHashMap<>();
        boolean district = i(a.get("deep")) == 3;
        b.put("title", a.get("name"));
        b.put("address", "" + a.get("province_name") + (a.get("city_name").equals(a.get("province_name")) ? "" : a.get("city_name"))
                + (district ? a.get("name") : ""));
        b.put("lat", a.get("lat"));
        b.put("lng", a.get("lng"));
        b.put("province", a.get("province_name"));
        b.put("city", a.get("city_name"));
        b.put("area", district ? a.get("name") : "");
        b.put("provinceCode", a.get("province_code"));
        b.put("cityCode", a.get("city_code"));
        b.put("adCode", String.valueOf(a.get("id")));
        return b;
    }

    // ---------------------------------------------------------------- small helpers

    private static Fail fail(String message) {
        return new Fail(0, message);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int i(Object o) {
        return ((Number) o).intValue();
    }

    private static long l(Object o) {
        return ((Number) o).longValue();
    }

    /** The first of the names that the request carries with a non-empty value, or "". */
    private static String str(Map<String, String> q, String... names) {
        for (String n : names) {
            String v = q.get(n);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return "";
    }

    private static String required(Map<String, String> q, String hint, String... names) {
        String v = str(q, names);
        if (v.isEmpty()) throw fail(hint);
        return v;
    }

    private static int num(Map<String, String> q, String... names) {
        return dec(q, names).intValue();
    }

    private static BigDecimal dec(Map<String, String> q, String... names) {
        String v = str(q, names);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw fail("参数格式错误：" + names[0]);
        }
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static String mask(String mobile) {
        if (mobile == null || mobile.length() < 7) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static String timeAgo(long seconds) {
        if (seconds < 60) return "刚刚";
        if (seconds < 3600) return seconds / 60 + "分钟前";
        if (seconds < 86400) return seconds / 3600 + "小时前";
        if (seconds < 30 * 86400) return seconds / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date((now() - seconds) * 1000));
    }

    private Map<String, Object> record(User me) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.put("user_id", me == null ? 0 : me.id);
        r.put("createtime", now());
        return r;
    }

    /** Keeps an uploaded file (the first file part) and gives its path under /files/. */
    private String store(Map<String, Part> files, User me) {
        if (files.isEmpty()) throw fail("请选择图片");
        Part part = files.values().iterator().next();
        int dot = part.filename.lastIndexOf('.');
        String name = "u/" + me.id + "-" + (nextId++) + (dot >= 0 ? part.filename.substring(dot).toLowerCase() : ".png");
        uploads.put(name, part.bytes);
        return "/files/" + name;
    }
}
