// Stand-in for the app's own backend and for the translation service it calls, neither of which can
// be had here; they are not rebuilt. A small HTTP server on the loopback address (any free port)
// keeps its state in memory: users and sessions, verify codes, avatars, uploaded files and their
// recognition (Sphinx4 with its US-English model, after ffmpeg turns the audio into 16 kHz mono
// PCM), used time, orders and feedback threads (the service acknowledges each new thread with a
// reply, unread until the user opens the thread). It checks the sign the way RequestInterceptor makes
// it. Sign-in is by phone code only (third-party sign-in is refused); billing never takes payment, so
// every order stays unpaid; no ad is served. The translation part is a plain stand-in, as no served
// package translates: a request signed as Md5SignUtils does gets each line back marked with the
// target language, e.g. "[en] line".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.SpeechResult;
import edu.cmu.sphinx.api.StreamSpeechRecognizer;
import edu.cmu.sphinx.result.WordResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Orders by number. Only code among the tests marks one paid, by adding its number to paidOrders. */
    static final Map<String, Order> orders = new ConcurrentHashMap<>();
    static final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

    // id, priceType (1 VIP plan, 3 time card), name, discountPrice and initialPrice in cents, remark,
    // intro, then days of VIP (-1 for life) or seconds of the card
    private static final String[][] PRICES = {
            {"1", "1", "月度会员", "2800", "5800", "含10小时转写时长", "会员期内使用全部功能", "31"},
            {"2", "1", "年度会员", "9800", "29800", "含10小时转写时长", "会员期内使用全部功能", "366"},
            {"3", "1", "永久会员", "19800", "59800", "含10小时转写时长", "终身使用全部功能", "-1"},
            {"11", "3", "1小时时长卡", "600", "1000", "1小时转写时长", "时长永久有效", "3600"},
            {"12", "3", "10小时时长卡", "4800", "10000", "10小时转写时长", "时长永久有效", "36000"}};
    private static final long VIP_SECONDS = 36000;
    // id, scheme, money in cents, name, remark, minPrice
    private static final String[][] COUPONS = {
            {"1", "coupon1", "500", "限时优惠券", "开通会员立减5元", "2800"},
            {"2", "coupon2", "1000", "专属优惠券", "开通会员立减10元", "9800"}};
    // pay way 1 pays in the WeChat app, 2 on a web page, 3 in a WeChat mini program
    private static final String[][] WAYS = {{"1", "微信支付"}, {"2", "支付宝支付"}, {"3", "微信小程序支付"}};

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "backend-recognizer");
        t.setDaemon(true);
        return t;
    });

    private static HttpServer server;
    private static String base;
    private static File dir;
    private static StreamSpeechRecognizer recognizer;
    private static int lastId;
    private static final Map<Integer, User> users = new LinkedHashMap<>();
    private static final Map<String, Integer> sessions = new HashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> avatars = new HashMap<>();
    private static final Map<String, String[]> recognitions = new ConcurrentHashMap<>();
    private static final List<Feedback> feedbacks = new ArrayList<>();

    static class User {
        int id;
        String mobile = "", nickName, avatar = "", intro = "";
        boolean guest = true;
        long used;
    }

    static class Order {
        String no, priceId;
        int userId;
        long time = System.currentTimeMillis();
    }

    static class Feedback {
        int id, userId;
        String data, time = now();
        List<Map<String, Object>> replies = new ArrayList<>();
        boolean unread;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Starts the server once per JVM (later calls return the same one) and points the app at it
     * through the system properties recorder.api, recorder.upload and recorder.translate. Call it
     * before PostApi is loaded, as PostApi reads its address once.
     */
    public static synchronized HttpServer start() throws IOException {
        if (server != null) return server;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        dir = Files.createTempDirectory("backend").toFile();
        dir.deleteOnExit();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        server.createContext("/", BackendServer::handle);
        server.start();
        System.setProperty("recorder.api", base);
        System.setProperty("recorder.upload", base + "api/recorder/upload");
        System.setProperty("recorder.translate", base + "api/trans/vip/translate?");
        return server;
    }

    /** The last verify code made for this mobile (it is also written to System.out). */
    public static String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        try {
            form(x.getRequestURI().getRawQuery(), query);
            params.putAll(query);
            body(x, params, files);
            if (path.startsWith("/api/trans/")) {
                send(x, 200, "application/json; charset=utf-8", gson.toJson(translate(params)));
            } else if (!path.startsWith("/api/")) {
                page(x, path, params);
            } else if (!signed(x, query)) {
                send(x, 403, "application/json; charset=utf-8", gson.toJson(m("code", 403, "message", "签名错误")));
            } else {
                Map<String, Object> answer = m("code", 0, "message", "成功");
                answer.put("data", api(path.substring(5), params, files, x.getRequestHeaders(), answer));
                send(x, 200, "application/json; charset=utf-8", gson.toJson(answer));
            }
        } catch (Fail e) {
            send(x, 200, "application/json; charset=utf-8", gson.toJson(m("code", e.code, "message", e.getMessage())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "application/json; charset=utf-8", gson.toJson(m("code", 500, "message", String.valueOf(e))));
        }
    }

    private static Object api(String path, Map<String, String> p, Map<String, byte[]> files, Headers h,
                              Map<String, Object> answer) throws IOException {
        String sid = h.getFirst("sessionid");
        User u = sid == null || !sessions.containsKey(sid) ? null : users.get(sessions.get(sid));
        String mobile = String.valueOf(p.get("mobile"));
        switch (path) {
            case "app/getConfig":
                return config(u, h.getFirst("version"));
            case "app/checkNewVersion":
                return m("appUpdateInfo", m("version", h.getFirst("version")));
            case "user/loginByUserToken":
                if (u != null) return login(u, sid, false);
                u = newUser();
                return login(u, newSession(u), true);
            case "user/getVerifyCode":
            case "user/getVerifyCodeByBindMobile":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("backend: verify code for " + mobile + " is " + code);
                return null;
            case "user/bindMobile": // with no session (after a logout) it logs in as loginByMobile does
                if (u != null) break;
            case "user/loginByMobile":
                checkCode(p, mobile);
                User found = byMobile(mobile);
                boolean made = found == null;
                if (made) {
                    found = newUser();
                    found.mobile = mobile;
                    found.guest = false;
                }
                return login(found, newSession(found), made);
            case "user/queryMobileIsBind":
                return m("isBind", byMobile(mobile) == null ? 0 : 1);
            case "user/loginByWx":
            case "user/loginByWxInfo":
            case "user/loginOrBindByWxCode":
            case "user/loginByQq":
            case "user/bindWx":
            case "user/bindQq":
                throw new Fail(1, "暂不支持第三方登录");
            case "user/logout":
                sessions.remove(sid);
                if (u != null && "1".equals(p.get("isCloseAccount"))) {
                    Integer gone = u.id;
                    users.remove(gone);
                    sessions.values().removeIf(gone::equals);
                }
                return null;
            case "ad/report":
                return null;
            case "order/getPrice":
                List<Object> prices = new ArrayList<>(), ways = new ArrayList<>();
                for (String[] r : PRICES)
                    if (r[1].equals(p.get("priceType")))
                        prices.add(m("id", r[0], "name", r[2], "discountPrice", r[3], "initialPrice", r[4], "remark", r[5], "intro", r[6]));
                for (String[] w : WAYS) ways.add(m("id", w[0], "name", w[1], "image", ""));
                return m("payPrices", prices, "payWays", ways);
            case "order/getCoupons":
                List<Object> coupons = new ArrayList<>();
                for (String[] c : COUPONS)
                    if (c[1].equals(p.get("scheme")))
                        coupons.add(m("createTime", System.currentTimeMillis(), "enabled", true, "id", Integer.parseInt(c[0]),
                                "money", Integer.parseInt(c[2]), "name", c[3], "remark", c[4], "configJson", m("minPrice", c[5], "remark", c[4])));
                return m("payCoupons", coupons);
        }
        if (path.startsWith("ad/view/") || path.startsWith("ad/click/")) return new ArrayList<>();
        if (u == null) throw new Fail(400001, "请先登录");
        switch (path) {
            case "user/bindMobile":
                checkCode(p, mobile);
                u.mobile = mobile;
                u.guest = false;
                Map<String, Object> bound = login(u, sid, false);
                bound.put("result", 1);
                return bound;
            case "user/updateInfo":
                if (p.containsKey("nickName")) u.nickName = p.get("nickName");
                if (p.containsKey("intro")) u.intro = p.get("intro");
                return user(u);
            case "user/updateAvatarByString":
                String name = u.id + "_" + (avatars.size() + 1) + "." + p.getOrDefault("fileType", "png");
                avatars.put(name, Base64.getMimeDecoder().decode(p.get("fileContent")));
                u.avatar = base + "avatar/" + name;
                return user(u);
            case "recorder/upload":
                if (!files.containsKey("file")) throw new Fail(1, "没有上传文件");
                String fileId = String.valueOf(recognitions.size() + 1);
                File in = new File(dir, fileId);
                in.deleteOnExit();
                Files.write(in.toPath(), files.get("file"));
                recognize(fileId, in);
                return m("fileId", fileId);
            case "recorder/query":
                String[] r = recognitions.get(String.valueOf(p.get("fileId")));
                if (r == null) throw new Fail(1, "文件不存在");
                return m("statusStr", r[0], "content", r[1]);
            case "recorder/getUserDuration":
                long[] t = account(u);
                return m("available", t[2], "monthVip", t[1], "recharge", t[3]);
            case "recorder/reportUse":
                u.used += Long.parseLong(p.getOrDefault("useDuration", "0"));
                return null;
            case "pay/createOrder":
                String[] price = price(p.get("payPriceId"));
                Order o = new Order();
                o.no = System.currentTimeMillis() + String.format("%04d", orders.size() + 1);
                o.priceId = price[0];
                o.userId = u.id;
                orders.put(o.no, o);
                int money = Integer.parseInt(price[3]);
                for (String[] c : COUPONS) if (c[0].equals(p.get("couponId"))) money -= Integer.parseInt(c[2]);
                Map<String, Object> order = m("orderNo", o.no);
                if ("2".equals(p.get("payWayId"))) order.put("payUrl", base + "h5/pay?orderNo=" + o.no);
                else if ("3".equals(p.get("payWayId")))
                    order.put("payParam", m("openAppId", "mini-app", "reqUserName", "mini-program", "reqPath", "pages/pay/pay",
                            "orderNo", o.no, "money", String.valueOf(money), "body", price[2]));
                else
                    order.put("payParam", m("appid", "wechat-app", "partnerid", "partner", "prepayid", o.no, "paypackage", "Sign=WXPay",
                            "noncestr", o.no, "timestamp", String.valueOf(o.time / 1000), "sign", ""));
                return order;
            case "pay/queryOrder":
                Order q = orders.get(String.valueOf(p.get("orderNo")));
                if (q == null || q.userId != u.id) throw new Fail(1, "订单不存在");
                return m("orderStatus", paidOrders.contains(q.no) ? 1 : 0);
            case "user/feedback":
            case "recorder/addUserFeedback":
                Feedback f = new Feedback();
                f.id = feedbacks.size() + 1;
                f.userId = u.id;
                f.data = p.containsKey("data") ? p.get("data") : p.get("content");
                f.replies.add(m("replyTime", now(), "replyContent", "已收到您的反馈，我们会尽快处理。", "replyType", 2));
                f.unread = true;
                feedbacks.add(f);
                return null;
            case "user/getFeedbackList":
                List<Object> list = new ArrayList<>();
                for (int i = feedbacks.size() - 1; i >= 0; i--) {
                    Feedback e = feedbacks.get(i);
                    if (e.userId != u.id) continue;
                    Object last = e.replies.get(e.replies.size() - 1);
                    list.add(m("id", e.id, "dateTime", e.time, "data", e.data, "isNoRead", e.unread ? 1 : 0, "lastFeedbackReply", last));
                }
                int page = Integer.parseInt(p.getOrDefault("page", "1")), size = 10;
                answer.put("pageInfo", m("pages", (list.size() + size - 1) / size));
                return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
            case "user/getFeedbackInfo":
                Feedback info = feedback(u, p);
                info.unread = false;
                return m("createdTime", info.time, "data", info.data, "replyList", info.replies);
            case "user/saveFeedbackReply":
                feedback(u, p).replies.add(m("replyTime", now(), "replyContent", p.get("replyContent"), "replyType", 1));
                return null;
            case "user/getMsgCount":
                int unread = 0;
                for (Feedback e : feedbacks) if (e.userId == u.id && e.unread) unread++;
                return unread;
        }
        throw new Fail(404, "接口不存在");
    }

    private static Map<String, Object> config(User u, String version) {
        Map<String, Object> c = m("isLogin", u == null ? 0 : 1, "isGuest", u == null || u.guest ? 1 : 0,
                "isShowVip", "1", "vipIsValid", "0", "vipTime", "", "isShowAd", "1",
                "isShowGuide", 1, "discount1", 1, "discount2", 1, "sharePageLink", "1", "isShowFreeConvertText", "1",
                "appUpdateInfo", m("appUpdateInfo", m("version", version)),
                "serviceMobile", "400-000-0000", "serviceWechat", "recorder-service",
                "filingName", "录音转文字", "filingNumber", "备案号待定");
        if (u != null) {
            c.putAll(user(u));
            long end = account(u)[0];
            c.put("vipIsValid", end > System.currentTimeMillis() ? "1" : "0");
            c.put("vipTime", vipTime(end));
        }
        return c;
    }

    private static Map<String, Object> login(User u, String sid, boolean first) {
        long end = account(u)[0];
        return m("isLogin", 1, "isBind", u.mobile.isEmpty() ? 0 : 1, "sessionid", sid, "user", user(u),
                "vipTime", vipTime(end), "vipIsValid", end > System.currentTimeMillis() ? 1 : 0, "isFirstLogin", first ? 1 : 0);
    }

    private static Map<String, Object> user(User u) {
        return m("id", u.id, "nickName", u.nickName, "avatar", u.avatar, "intro", u.intro, "mobile", u.mobile);
    }

    private static User newUser() {
        User u = new User();
        u.id = ++lastId;
        u.nickName = "用户" + u.id;
        users.put(u.id, u);
        return u;
    }

    private static String newSession(User u) {
        String sid = md5(u.id + ":" + random.nextLong());
        sessions.put(sid, u.id);
        return sid;
    }

    private static User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private static void checkCode(Map<String, String> p, String mobile) {
        if (!codes.containsKey(mobile) || !codes.get(mobile).equals(p.get("verifyCode"))) throw new Fail(1, "验证码错误");
        codes.remove(mobile);
    }

    private static Feedback feedback(User u, Map<String, String> p) {
        for (Feedback f : feedbacks)
            if (f.userId == u.id && String.valueOf(f.id).equals(p.get("feedbackId"))) return f;
        throw new Fail(1, "留言不存在");
    }

    private static String[] price(String id) {
        for (String[] r : PRICES) if (r[0].equals(id)) return r;
        throw new Fail(1, "价格不存在");
    }

    /** From the user's paid orders: VIP end (ms; 0 none, MAX_VALUE for life), then monthVip, available, recharge in seconds. */
    private static long[] account(User u) {
        long end = 0, month = 0, card = 0;
        for (Order o : orders.values()) {
            if (o.userId != u.id || !paidOrders.contains(o.no)) continue;
            String[] r = price(o.priceId);
            long n = Long.parseLong(r[7]);
            if (r[1].equals("3")) {
                card += n;
            } else {
                month += VIP_SECONDS;
                end = Math.max(end, n < 0 ? Long.MAX_VALUE : o.time + n * 86400000L);
            }
        }
        long over = Math.max(0, u.used - month);
        return new long[]{end, Math.max(0, month - u.used), Math.max(0, card - over), card};
    }

    private static String vipTime(long end) {
        return end == 0 ? "" : end == Long.MAX_VALUE ? "2099-12-31 23:59:59" : TIME.format(Instant.ofEpochMilli(end).atZone(ZoneId.systemDefault()));
    }

    private static String now() {
        return TIME.format(Instant.now().atZone(ZoneId.systemDefault()));
    }

    /** Recognises the file on the worker: "doing" until then, "success" with the sentences as JSON, or "failed". */
    private static void recognize(String id, File in) {
        recognitions.put(id, new String[]{"doing", null});
        worker.execute(() -> {
            String[] result = {"failed", null};
            try {
                File pcm = new File(in.getPath() + ".pcm");
                pcm.deleteOnExit();
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-i", in.getPath(),
                        "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath())
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (ffmpeg.waitFor() == 0) result = new String[]{"success", gson.toJson(sentences(pcm))};
            } catch (Exception e) {
                e.printStackTrace();
            }
            recognitions.put(id, result);
        });
    }

    private static List<Object> sentences(File pcm) throws IOException {
        if (recognizer == null) {
            Configuration c = new Configuration();
            c.setAcousticModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us");
            c.setDictionaryPath("resource:/edu/cmu/sphinx/models/en-us/cmudict-en-us.dict");
            c.setLanguageModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us.lm.bin");
            recognizer = new StreamSpeechRecognizer(c);
        }
        List<Object> out = new ArrayList<>();
        try (InputStream in = new FileInputStream(pcm)) {
            recognizer.startRecognition(in);
            for (SpeechResult s; (s = recognizer.getResult()) != null; ) {
                List<Object> words = new ArrayList<>();
                List<String> text = new ArrayList<>();
                long start = -1, end = 0;
                for (WordResult w : s.getResult().getTimedBestResult(false)) {
                    if (start < 0) start = w.getTimeFrame().getStart();
                    end = w.getTimeFrame().getEnd();
                    text.add(w.getWord().getSpelling());
                    words.add(m("word", w.getWord().getSpelling(), "offsetStartMs", w.getTimeFrame().getStart() - start,
                            "offsetEndMs", end - start));
                }
                if (!words.isEmpty())
                    out.add(m("finalSentence", String.join(" ", text), "startMs", start, "endMs", end,
                            "wordsNum", words.size(), "words", words));
            }
        } finally {
            recognizer.stopRecognition();
        }
        return out;
    }

    private static Object translate(Map<String, String> p) {
        if (!md5(p.get("appid") + p.get("q") + p.get("salt") + "YOUR_TRANSLATE_KEY").equalsIgnoreCase(p.get("sign")))
            return m("error_code", "54001", "error_msg", "Invalid Sign");
        List<Object> lines = new ArrayList<>();
        for (String line : String.valueOf(p.get("q")).split("\n"))
            lines.add(m("src", line, "dst", "[" + p.get("to") + "] " + line));
        return m("from", p.get("from"), "to", p.get("to"), "trans_result", lines);
    }

    private static void page(HttpExchange x, String path, Map<String, String> p) throws IOException {
        if (path.startsWith("/avatar/") && avatars.containsKey(path.substring(8))) {
            x.getResponseHeaders().set("Content-Type", "image/" + path.substring(path.lastIndexOf('.') + 1));
            byte[] image = avatars.get(path.substring(8));
            x.sendResponseHeaders(200, image.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(image);
            }
            return;
        }
        String no = p.get("orderNo");
        String[] page = path.equals("/h5/question.html") ? new String[]{"常见问题", "转写前请先登录；时长用完后可开通会员或购买时长卡。"}
                : path.equals("/h5/recommend.html") ? new String[]{"推荐应用", "暂无推荐应用。"}
                : path.equals("/html/eula_recorder.html") ? new String[]{"用户许可", "使用本应用即表示同意本许可。"}
                : path.equals("/h5/pay") ? new String[]{"支付", orders.containsKey(String.valueOf(no)) ? "订单 " + no + "：此处不收款，订单保持未支付。" : "订单不存在"}
                : null;
        if (page == null) send(x, 404, "text/plain; charset=utf-8", "not found");
        else send(x, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + page[0]
                + "</title></head><body><h3>" + page[0] + "</h3><p>" + page[1] + "</p></body></html>");
    }

    /** The sign as RequestInterceptor makes it: common headers and, for GET, the query; some keys left out. */
    private static boolean signed(HttpExchange x, Map<String, String> query) {
        TreeMap<String, String> fields = new TreeMap<>();
        for (String k : new String[]{"sessionid", "version", "system", "model", "channel", "imei", "imsi", "oaid", "adrid", "time"})
            fields.put(k, x.getRequestHeaders().getFirst(k));
        if ("GET".equals(x.getRequestMethod())) fields.putAll(query);
        fields.remove("model");
        fields.remove("imsi");
        fields.remove("adrid");
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet())
            if (e.getValue() != null && !e.getValue().isEmpty())
                s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        return md5(s.append("&key=YOUR_SIGN_KEY").toString()).equals(x.getRequestHeaders().getFirst("sign"));
    }

    private static void body(HttpExchange x, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.ISO_8859_1), p);
        } else if (type.startsWith("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            for (String part : all.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) continue;
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) files.put(name.group(1), value);
                else p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** Decodes name=value pairs; the first value of a name counts, as with OkHttp's queryParameter. */
    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            into.putIfAbsent(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? null : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
