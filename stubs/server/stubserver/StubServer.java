/*
 * Stand-in for the app's own server, which is not to be had. A small working replacement on the
 * JDK's com.sun.net.httpserver: it serves the endpoints that net/ApiService.kt and the app's other
 * clients call, with the JSON shapes that the app's beans and parsers read. Columns, articles, ads,
 * products and texts come from its own data file (stubs/server/data.json); what users create
 * (accounts, tokens, comments, favourites, orders, AI sessions) lives in memory. Log-in checks the
 * password, search filters by keyword, paging honours top/offset. Payment always answers unpaid and
 * the AI answer is a plain stand-in built from the question. Errors: {"error":{"no":N,"desc":"..."}}.
 * No Android classes here: it runs in the same JVM as the app under Robolectric, or alone (main).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    /** System property naming another data file; the default is stubs/server/data.json. */
    public static final String DATA_PROPERTY = "iweekly.server.data";
    static final String API = "slateInterface/v11/app_20/android/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern TAGINDEX = Pattern.compile(API + "tag/([^/]+)/tagindex");
    private static final Pattern ARTICLE = Pattern.compile(API + "article/([^/]+)");
    private static final Pattern WEB_ARTICLE = Pattern.compile("web/article/([^/]+)\\.html");
    private static final Pattern CARDS_BY_ARTICLE = Pattern.compile("vt/app20/card/api/listbyarticleid/articleid/([^/]+)");
    private static final Pattern COMMENTS_BY_CARD = Pattern.compile("vt/app20/card/api/commentlist/cardid/([^/]+)");
    private static final Pattern ORDER = Pattern.compile("order/(add|pay)/type/([^/]+)");
    /** Lengths of the audio articles' full tracks and of their audition clips. */
    static final int TRACK_SECONDS = 40, CLIP_SECONDS = 10;

    private final HttpServer http;
    private final JsonObject data;
    private final int pageSize;

    // What users create, kept in memory.
    private final Map<String, JsonObject> usersByName = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersById = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<String>> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> columnOrder = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    private final List<JsonObject> cards = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> comments = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Set<String>> cardFavs = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> aiSessions = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicInteger ids = new AtomicInteger(100000);
    private final AtomicInteger privacyConsents = new AtomicInteger();
    /** Ad exposures and clicks reported to the ads' monitoring URLs ("show 9001", "click 9001"). */
    private final List<String> adReports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Codes sent by SMS, by phone number; each one is good for one use. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();

    private StubServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.pageSize = data.has("pageSize") ? data.get("pageSize").getAsInt() : 10;
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, loadData());
        http.start();
        return server;
    }

    /** For example http://127.0.0.1:PORT/ (ends in "/"), the value for iweekly.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** How many privacy consents the server has recorded. */
    public int privacyConsents() {
        return privacyConsents.get();
    }

    public List<String> adReports() {
        return adReports;
    }

    /** The ads of the data file, which adv/getlist serves; a test may change one's fields. */
    public JsonArray ads() {
        return data.getAsJsonArray("ads");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** The data file: -Diweekly.server.data, else stubs/server/data.json, else the class path. */
    static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        File file = path != null ? new File(path) : new File("stubs/server/data.json");
        if (file.isFile()) {
            try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) {
            throw new IOException("stub server data not found: " + file.getAbsolutePath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ dispatch

    /** One request: its path (no leading slash), query and form/JSON body parameters. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        byte[] body = new byte[0];
        String contentType = "";

        String p(String name) {
            String v = params.get(name);
            if (v == null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null ? "" : v;
        }
    }

    /** An answer: status, content type and bytes. */
    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;

        static Res json(Object o) {
            Res r = new Res();
            r.bytes = (o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res of(String type, byte[] bytes) {
            Res r = new Res();
            r.type = type;
            r.bytes = bytes;
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            res = route(req);
            if (res == null) {
                res = Res.json(error(404, "not found: " + req.path));
                res.status = 404;
            }
        } catch (Exception e) {
            res = Res.json(error(500, String.valueOf(e)));
            res.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.bytes);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        req.path = URLDecoder.decode(path, "UTF-8");
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        try (InputStream in = ex.getRequestBody()) {
            req.body = in.readAllBytes();
        }
        req.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = req.contentType.toLowerCase(Locale.ROOT);
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, req.params);
        } else if (text.startsWith("{")) {
            req.json = JsonParser.parseString(text).getAsJsonObject();
        }
        // User and card endpoints send one form field "data" holding a JSON object.
        String inner = req.params.get("data");
        if (inner != null && inner.trim().startsWith("{")) {
            try {
                req.json = JsonParser.parseString(inner).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all: stays a plain parameter
            }
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private Res route(Req req) throws IOException {
        String path = req.path;
        String lower = path.toLowerCase(Locale.ROOT);
        Matcher m;
        // start flow
        if (lower.equals("configapi/updateprivacy")) return Res.json(privacy());
        if (lower.equals("configapi/ireadprivacy")) {
            privacyConsents.incrementAndGet();
            return Res.json(ok(new JsonObject()));
        }
        if (lower.equals("configapi/config")) return Res.json(appConfig());
        if (path.equals("adv/getlist")) return Res.json(adverts());
        if (path.startsWith("adtrack/")) {
            adReports.add(path.substring(8) + " " + req.p("advId"));
            return Res.json(ok(new JsonObject()));
        }
        if (path.equals("api/shownews")) return Res.json(showNews(req));
        if (path.equals(API + "filings")) return Res.json(filings());
        // columns and articles
        if (path.equals(API + "tag/orderlist") || path.equals(API + "tag")) return Res.json(columnList(req.p("userid")));
        if (path.equals(API + "tag/subscribe") || path.equals(API + "tag/sort")) return Res.json(saveColumns(req));
        if ((m = TAGINDEX.matcher(path)).matches()) return Res.json(columnIndex(m.group(1), req));
        if (path.equals(API + "news/articlelist")) return Res.json(marquee());
        if (path.equals(API + "article/search")) return Res.json(search(req.p("keywords")));
        if (path.equals(API + "article/detail")) return Res.json(articleDetail(req.p("articleid"), req.p("tagname")));
        if ((m = ARTICLE.matcher(path)).matches()) return Res.json(articleDetail(m.group(1), req.p("tagname")));
        // pages and media
        if ((m = WEB_ARTICLE.matcher(path)).matches()) return articlePage(m.group(1));
        if (path.startsWith("web/accountcancel") && "POST".equals(req.method)) return Res.json(deleteAccount(req));
        if (path.startsWith("web/")) return textPage(path.substring(4));
        if (path.startsWith("img/")) return Res.of("image/png", png(path.substring(4)));
        if (path.startsWith("media/") && path.endsWith(".wav")) return Res.of("audio/wav", silentWav(path.endsWith("-audition.wav") ? CLIP_SECONDS : TRACK_SECONDS));
        if (path.startsWith("media/") && path.endsWith(".avi")) return Res.of("video/x-msvideo", video(path.substring(6)));
        // users
        if (path.equals("user/api") || path.equals("image/upload")) return Res.json(upload(path, req));
        if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) return Res.of("image/png", uploads.get(path.substring(7)));
        if (path.startsWith("user/")) return Res.json(user(path.substring(5), req));
        // comments ("cards")
        if ((m = CARDS_BY_ARTICLE.matcher(path)).matches()) return Res.json(cardsOf(m.group(1), req.p("customer_uid")));
        if ((m = COMMENTS_BY_CARD.matcher(path)).matches()) return Res.json(commentsOf(m.group(1)));
        if (path.startsWith("vt/app20/card/api/")) return Res.json(cardAction(path.substring(18), req));
        // favourites
        if (path.startsWith("api/collectarticle")) return Res.json(collect(path.substring(18), req));
        if (path.startsWith("slateInterface/Favorites/")) return Res.json(favorites(path.substring(25), req));
        // purchase
        if (path.equals("viplist/listvip")) return Res.json(vipList());
        if ((m = ORDER.matcher(path)).matches()) return m.group(1).equals("add") ? Res.json(order(m.group(1), m.group(2), req)) : encoded(order(m.group(1), m.group(2), req), req.p("usertoken"));
        if (path.equals("product/readuserpermission")) return permission(req);
        if (path.equals("device/add/type/1")) return Res.json(ok(new JsonObject()));
        // AI
        if (path.equals("ai/chatstream")) return aiStream(req);
        if (path.startsWith("ai/")) return Res.json(ai(path.substring(3), req));
        return null;
    }

    // ------------------------------------------------------------------ answers

    static JsonObject error(int no, String desc) {
        JsonObject e = new JsonObject();
        e.addProperty("no", no);
        e.addProperty("desc", desc);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = error(0, "");
        o.add("data", data);
        return o;
    }

    private JsonObject privacy() {
        JsonObject p = data.getAsJsonObject("privacy");
        JsonObject message = new JsonObject();
        message.addProperty("title", p.get("title").getAsString());
        message.addProperty("content", p.get("content").getAsString());
        JsonObject privacy = new JsonObject();
        privacy.addProperty("zip", "");
        privacy.addProperty("version", p.get("version").getAsInt());
        privacy.add("message", message);
        JsonObject d = new JsonObject();
        d.add("privacy", privacy);
        return ok(d);
    }

    private JsonObject appConfig() {
        JsonObject list = new JsonObject();
        list.addProperty("kefuemail", data.getAsJsonObject("filings").get("email").getAsString());
        list.addProperty("oaid_pem", "");
        JsonObject d = new JsonObject();
        d.addProperty("updatetime", data.getAsJsonObject("filings").get("updatetime").getAsLong());
        d.add("list", list);
        JsonObject e = new JsonObject();
        e.addProperty("code", 0);
        e.addProperty("msg", "");
        JsonObject o = new JsonObject();
        o.add("error", e);
        o.add("data", d);
        return o;
    }

    private JsonObject adverts() {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement el : data.getAsJsonArray("ads")) {
            JsonObject a = el.getAsJsonObject();
            JsonObject ad = new JsonObject();
            for (String k : new String[]{"advId", "advType", "printAdsType", "name", "autoClose", "jumpButton"}) {
                ad.addProperty(k, a.get(k).getAsString());
            }
            for (String k : new String[]{"tagname", "sort", "isPanoramic", "posId"}) {
                if (a.has(k)) {
                    ad.addProperty(k, a.get(k).getAsString());
                }
            }
            ad.addProperty("appId", 20);
            ad.addProperty("deviceType", "android");
            ad.addProperty("onlineStatus", "1");
            ad.addProperty("startTime", String.valueOf(now - 86400));
            ad.addProperty("endTime", String.valueOf(now + 30 * 86400));
            ad.addProperty("updateTime", (int) now);
            JsonObject src = new JsonObject();
            src.addProperty("url", baseUrl() + "img/" + a.get("image").getAsString() + ".png");
            src.addProperty("link", baseUrl() + a.get("link").getAsString());
            src.addProperty("desc", a.get("name").getAsString());
            src.addProperty("title", a.get("name").getAsString());
            // the landing page (links[0]; a video ad's link button reads links[1]) and its postback
            JsonObject landing = new JsonObject();
            landing.addProperty("url", baseUrl() + a.get("link").getAsString());
            landing.addProperty("landingPagePostback", baseUrl() + "adtrack/landing?advId=" + a.get("advId").getAsString());
            JsonArray links = new JsonArray();
            links.add(landing);
            if (a.has("video")) {
                src.addProperty("videolink", baseUrl() + "media/" + a.get("video").getAsString() + ".avi");
                src.addProperty("showvideoIcon", "2");
                links.add(landing);
            }
            src.add("links", links);
            JsonArray sources = new JsonArray();
            sources.add(src);
            ad.add("sourceH", sources);
            JsonObject monitor = new JsonObject();
            monitor.addProperty("name", "stub");
            monitor.addProperty("impressionUrl", baseUrl() + "adtrack/show?advId=" + a.get("advId").getAsString());
            monitor.addProperty("clickUrl", baseUrl() + "adtrack/click?advId=" + a.get("advId").getAsString());
            JsonArray monitors = new JsonArray();
            monitors.add(monitor);
            ad.add("platformMonitoring", monitors);
            list.add(ad);
        }
        JsonObject o = error(0, "");
        o.add("adver", list);
        return o;
    }

    /**
     * The membership answer from the user's paid orders: the latest endTime (seconds) of a paid
     * order, else "no permission". Nothing here marks an order paid. The app reads the answer
     * DES-encrypted (ECB, PKCS5, Base64) with the last 8 characters of the user's token.
     */
    private Res permission(Req req) {
        JsonObject u = signedIn(req);
        long end = 0;
        for (JsonObject o : orders.values()) {
            if (u != null && "paid".equals(o.get("status").getAsString()) && o.get("uid").getAsString().equals(u.get("uid").getAsString())) {
                end = Math.max(end, o.get("endTime").getAsLong());
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("endTime", String.valueOf(end));
        return encoded(end == 0 ? error(1, "无阅读权限") : ok(d), req.p("usertoken"));
    }

    /** The orders made here (oid to order); their status stays "unpaid" unless a test sets it. */
    public Map<String, JsonObject> orders() {
        return orders;
    }

    /** A reply of the buy service, encoded with the token's last 8 characters when there is one. */
    private static Res encoded(JsonObject answer, String token) {
        String reply = GSON.toJson(answer);
        if (token == null || token.length() < 8) return Res.json(reply);
        try {
            javax.crypto.SecretKey key = javax.crypto.SecretKeyFactory.getInstance("DES")
                    .generateSecret(new javax.crypto.spec.DESKeySpec(token.substring(token.length() - 8).getBytes(StandardCharsets.UTF_8)));
            javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            return Res.of("text/plain; charset=utf-8", java.util.Base64.getEncoder()
                    .encodeToString(des.doFinal(reply.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET: the app config (show_ai). POST with tagname: whether that column shows the marquee. */
    private JsonObject showNews(Req req) {
        JsonObject config = data.getAsJsonObject("config");
        JsonObject o = error(0, "");
        if ("POST".equals(req.method)) {
            boolean on = false;
            for (JsonElement t : config.getAsJsonArray("marquee")) {
                on |= t.getAsString().equals(req.p("tagname"));
            }
            o.addProperty("data", on ? "1" : "0");
        } else {
            o.addProperty("show_ai", config.get("show_ai").getAsString());
        }
        return o;
    }

    private JsonObject filings() {
        JsonObject f = data.getAsJsonObject("filings");
        JsonArray footer = absoluteLinks(f.getAsJsonArray("footer"));
        JsonObject setting = new JsonObject();
        setting.add("footer", footer);
        JsonObject cs = new JsonObject();
        cs.addProperty("email", f.get("email").getAsString());
        JsonObject contact = new JsonObject();
        contact.add("cs", cs);
        JsonObject article = new JsonObject();
        article.addProperty("url", baseUrl() + API + "article/detail?articleid={{articleid}}&tagname={{tagname}}"
                + "&userid={{userid}}&token={{token}}&uuid={{uuid}}&appVersion={{appVersion}}"
                + "&phone_model={{phone_model}}&deviceType={{deviceType}}&datatype={{datatype}}");
        JsonObject push = new JsonObject();
        push.add("article", article);
        JsonObject d = new JsonObject();
        d.addProperty("updatetime", f.get("updatetime").getAsInt());
        d.add("list", new JsonArray());
        d.add("setting", setting);
        d.add("contact", contact);
        d.add("push", push);
        JsonObject e = new JsonObject();
        e.addProperty("code", 0);
        e.addProperty("msg", "");
        JsonObject o = new JsonObject();
        o.add("error", e);
        o.add("data", d);
        return o;
    }

    private JsonArray absoluteLinks(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement el : in) {
            if (el.isJsonArray()) {
                out.add(absoluteLinks(el.getAsJsonArray()));
            } else {
                JsonObject o = el.getAsJsonObject().deepCopy();
                if (o.has("url")) {
                    o.addProperty("url", baseUrl() + o.get("url").getAsString());
                }
                out.add(o);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ columns and articles

    /** The first entry of the data file's list [list] whose [key] is [value], or null. */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement el : data.getAsJsonArray(list)) {
            if (el.getAsJsonObject().get(key).getAsString().equals(value)) {
                return el.getAsJsonObject();
            }
        }
        return null;
    }

    /** A column of the list, or else a topic (reached by its link, not listed). */
    private JsonObject columnData(String tagname) {
        JsonObject c = find("columns", "tagname", tagname);
        return c != null || !data.has("topics") ? c : find("topics", "tagname", tagname);
    }

    /** A column as an Articletag (no articles). */
    private JsonObject column(JsonObject c) {
        String tagname = c.get("tagname").getAsString();
        JsonObject phone = new JsonObject();
        phone.addProperty("name", c.get("cname").getAsString());
        phone.addProperty("cname", c.get("cname").getAsString());
        phone.addProperty("ename", c.get("ename").getAsString());
        phone.addProperty("positionNum", c.get("position").getAsString());
        phone.addProperty("color", "#000000");
        JsonObject cover = new JsonObject();
        cover.addProperty("url", baseUrl() + "img/column_" + tagname + ".png");
        JsonArray covers = new JsonArray();
        covers.add(cover);
        phone.add("picture", covers);
        JsonObject tag = new JsonObject();
        tag.addProperty("appid", "20");
        tag.addProperty("tagname", tagname);
        tag.addProperty("catname", c.get("cname").getAsString());
        tag.addProperty("columntype", c.get("columntype").getAsString());
        tag.add("phoneColumnProperty", phone);
        tag.addProperty("defaultsubscribe", c.get("defaultsubscribe").getAsString());
        tag.addProperty("issubscribe", c.get("issubscribe").getAsString());
        tag.addProperty("enablesubscribe", "1".equals(c.get("defaultsubscribe").getAsString()) ? "0" : "1");
        tag.addProperty("enable_sort", "1");
        tag.addProperty("openType", c.has("openType") ? c.get("openType").getAsString() : "0");
        tag.addProperty("openUrl", c.has("openUrl") ? baseUrl() + c.get("openUrl").getAsString() : "");
        tag.addProperty("link", baseUrl() + "web/column/" + tagname + ".html");
        JsonArray subs = new JsonArray();
        if (c.has("sub_tag")) {
            for (JsonElement s : c.getAsJsonArray("sub_tag")) {
                JsonObject sub = s.getAsJsonObject().deepCopy();
                sub.addProperty("tagname", tagname);
                subs.add(sub);
            }
        }
        tag.add("sub_tag", subs);
        tag.addProperty("is_sub_tag", subs.size() > 0 ? 1 : 0);
        tag.addProperty("haveChildren", subs.size() > 0 ? 1 : 0);
        JsonObject share = new JsonObject();
        share.addProperty("title", c.get("cname").getAsString());
        share.addProperty("desc", c.get("ename").getAsString());
        share.addProperty("url", baseUrl() + "web/column/" + tagname + ".html");
        share.addProperty("thumb", baseUrl() + "img/" + tagname + ".png");
        tag.add("share", share);
        if (c.has("video")) {
            tag.add("videos", links(baseUrl() + "media/" + c.get("video").getAsString() + ".avi"));
            tag.add("links", links(baseUrl() + "web/column/" + tagname + ".html"));
        }
        return tag;
    }

    /** [{"url": url}] */
    private static JsonArray links(String url) {
        JsonObject link = new JsonObject();
        link.addProperty("url", url);
        JsonArray list = new JsonArray();
        list.add(link);
        return list;
    }

    /**
     * All columns; a user who saved a choice (tag/subscribe) gets it in issubscribe, and the order
     * saved by tag/sort in positionNum.
     */
    private JsonObject columnList(String userid) {
        List<String> chosen = subscriptions.get(userid);
        Map<String, String> order = columnOrder.getOrDefault(userid, Collections.emptyMap());
        JsonArray tags = new JsonArray();
        for (JsonElement el : data.getAsJsonArray("columns")) {
            JsonObject tag = column(el.getAsJsonObject());
            if (order.containsKey(tag.get("tagname").getAsString())) {
                tag.getAsJsonObject("phoneColumnProperty").addProperty("positionNum", order.get(tag.get("tagname").getAsString()));
            }
            if (chosen != null && !"1".equals(tag.get("defaultsubscribe").getAsString())) {
                tag.addProperty("issubscribe", chosen.contains(tag.get("tagname").getAsString()) ? "1" : "0");
            }
            tags.add(tag);
        }
        JsonObject o = error(0, "");
        o.add("articletag", tags);
        return o;
    }

    /** tag/subscribe (userid, tagname "a,b") and tag/sort (userid, tagname, position). */
    private JsonObject saveColumns(Req req) {
        String userid = req.p("userid");
        List<String> names = new ArrayList<>();
        for (String t : req.p("tagname").split(",")) {
            if (!t.trim().isEmpty()) {
                names.add(t.trim());
            }
        }
        subscriptions.put(userid, names);
        String[] positions = req.p("position").split(",");
        if (!req.p("position").isEmpty() && positions.length == names.size()) {
            Map<String, String> order = new ConcurrentHashMap<>();
            for (int i = 0; i < names.size(); i++) {
                order.put(names.get(i), positions[i].trim());
            }
            columnOrder.put(userid, order);
        }
        return ok(new JsonObject());
    }

    private List<JsonObject> articlesOf(String tagname) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement el : data.getAsJsonArray("articles")) {
            if (el.getAsJsonObject().get("tagname").getAsString().equals(tagname)) {
                list.add(el.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject articleData(String articleid) {
        return find("articles", "articleid", articleid);
    }

    /** An article as the app's Article bean; offset is its place in the column's list. */
    private JsonObject article(JsonObject a, int offset) {
        String id = a.get("articleid").getAsString();
        String tagname = a.get("tagname").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("articleid", id);
        o.addProperty("appid", "20");
        o.addProperty("tagname", tagname);
        o.addProperty("fromtagname", tagname);
        JsonObject c = columnData(tagname);
        o.addProperty("catname", c == null ? "" : c.get("cname").getAsString());
        o.addProperty("title", a.get("title").getAsString());
        o.addProperty("desc", a.get("desc").getAsString());
        o.addProperty("subcat", a.has("subcat") ? a.get("subcat").getAsString() : "");
        o.addProperty("inputtime", a.get("inputtime").getAsString());
        o.addProperty("updatetime", a.get("inputtime").getAsInt());
        o.addProperty("offset", String.valueOf(offset));
        o.addProperty("level", a.has("level") ? a.get("level").getAsString() : "0");
        o.addProperty("hasShaozhong", a.has("hasShaozhong") ? a.get("hasShaozhong").getAsInt() : 0);
        o.addProperty("weburl", baseUrl() + "web/article/" + id + ".html");
        String img = baseUrl() + "img/" + id + ".png";
        o.addProperty("cover", img);
        JsonObject position = new JsonObject();
        position.addProperty("positionid", a.has("positionid") ? a.get("positionid").getAsInt() : 2);
        position.addProperty("style", 0);
        o.add("position", position);
        JsonObject property = new JsonObject();
        property.addProperty("type", a.has("type") ? a.get("type").getAsString() : "1");
        property.addProperty("level", a.has("level") ? a.get("level").getAsInt() : 0);
        property.addProperty("havecard", 1);
        o.add("property", property);
        JsonObject pic = new JsonObject();
        pic.addProperty("url", img);
        JsonArray audio = new JsonArray();
        if (a.has("audio")) {
            // the full track, and the audition clip unless the data says "audition": false
            String wav = baseUrl() + "media/" + id + ".wav";
            pic.addProperty("audiourl", wav);
            pic.addProperty("auditionurl", a.has("audition") ? "" : baseUrl() + "media/" + id + "-audition.wav");
            JsonObject au = new JsonObject();
            au.addProperty("url", wav);
            audio.add(au);
            o.addProperty("duration", TRACK_SECONDS);
        }
        JsonArray pics = new JsonArray();
        pics.add(pic);
        o.add("picture", pics);
        o.add("audio", audio);
        JsonObject thumb = new JsonObject();
        thumb.addProperty("url", img);
        JsonArray thumbs = new JsonArray();
        thumbs.add(thumb);
        o.add("thumb", thumbs);
        if (a.has("panoramic")) {
            o.addProperty("is_panoramic", "1");
        }
        if (a.has("videolink")) {
            // a "link" article's links: groups of {"url"}; the first group holds its video
            JsonArray groups = new JsonArray();
            groups.add(links(baseUrl() + "media/" + a.get("videolink").getAsString() + ".avi"));
            o.add("links", groups);
        }
        return o;
    }

    /**
     * One column's index. top is the offset of the last article the app holds ("0" on refresh):
     * the answer holds the next pageSize list articles after it, plus the banner articles on the
     * first page. sub_tag_id other than "0" keeps that sub-column's articles only.
     */
    private JsonObject columnIndex(String tagname, Req req) {
        JsonObject c = columnData(tagname);
        if (c == null) {
            JsonObject o = error(404, "没有这个栏目: " + tagname);
            o.add("articletag", new JsonArray());
            return o;
        }
        int top = parseInt(req.p("top").isEmpty() ? req.p("offset") : req.p("top"));
        String sub = req.p("sub_tag_id");
        JsonArray arts = new JsonArray();
        int offset = 0;
        int listed = 0;
        for (JsonObject a : articlesOf(tagname)) {
            boolean banner = a.has("positionid") && a.get("positionid").getAsInt() == 1;
            if (!banner && !sub.isEmpty() && !"0".equals(sub) && !sub.equals(a.has("subcat") ? a.get("subcat").getAsString() : "")) {
                continue;
            }
            offset++;
            if (banner) {
                if (top == 0) {
                    arts.add(article(a, offset));
                }
            } else if (offset > top && listed < pageSize) {
                arts.add(article(a, offset));
                listed++;
            }
        }
        // is_collectarticle: whether the article is on the asking user's audio play list
        Set<String> playlist = usersById.containsKey(req.p("userid")) ? favsOf(req.p("userid")) : Collections.emptySet();
        for (JsonElement e : arts) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("is_collectarticle", playlist.contains(a.get("articleid").getAsString()) ? "1" : "0");
        }
        JsonObject tag = column(c);
        tag.add("article", arts);
        if (c.has("poster")) {
            // the column's AI poster: its picture and link as addresses of this server
            JsonObject poster = c.getAsJsonObject("poster").deepCopy();
            JsonObject material = new JsonObject();
            material.addProperty("url", baseUrl() + "img/" + poster.remove("image").getAsString() + ".png");
            poster.add("material", material);
            poster.addProperty("clickUrl", baseUrl() + poster.get("clickUrl").getAsString());
            JsonArray posters = new JsonArray();
            posters.add(poster);
            tag.add("posterList", posters);
        }
        tag.addProperty("offset", offset);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        JsonObject o = error(0, "");
        o.add("articletag", tags);
        return o;
    }

    private JsonObject marquee() {
        JsonArray arts = new JsonArray();
        int i = 0;
        for (JsonElement id : data.getAsJsonArray("marquee")) {
            JsonObject a = articleData(id.getAsString());
            if (a != null) {
                arts.add(article(a, ++i));
            }
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("tagname", "marquee");
        tag.addProperty("link", baseUrl() + "web/column/marquee.html");
        tag.add("article", arts);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        JsonObject o = error(0, "");
        o.add("articletag", tags);
        return o;
    }

    /** Articles whose title or description holds the keywords; no hit gives an empty articletag. */
    private JsonObject search(String keywords) {
        String k = keywords.trim().toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        if (!k.isEmpty()) {
            int i = 0;
            for (JsonElement el : data.getAsJsonArray("articles")) {
                JsonObject a = el.getAsJsonObject();
                String text = (a.get("title").getAsString() + " " + a.get("desc").getAsString()).toLowerCase(Locale.ROOT);
                if (text.contains(k)) {
                    hits.add(article(a, ++i));
                }
            }
        }
        JsonArray tags = new JsonArray();
        if (hits.size() > 0) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagname", "search");
            tag.add("article", hits);
            tags.add(tag);
        }
        JsonObject o = error(0, "");
        o.add("articletag", tags);
        return o;
    }

    private JsonObject articleDetail(String articleid, String tagname) {
        JsonObject a = articleData(articleid);
        if (a == null) {
            JsonObject o = error(404, "文章不存在");
            o.add("article", new JsonArray());
            return o;
        }
        JsonArray list = new JsonArray();
        list.add(article(a, 1));
        JsonObject o = error(0, "");
        o.add("article", list);
        return o;
    }

    private Res articlePage(String articleid) {
        JsonObject a = articleData(articleid);
        if (a == null) {
            return null;
        }
        String body = "<h1>" + html(a.get("title").getAsString()) + "</h1>\n<p><img src=\"" + baseUrl() + "img/" + articleid
                + ".png\" width=\"100%\"></p>\n<p>" + html(a.get("desc").getAsString()) + "</p>\n"
                + "<p>" + html(a.get("desc").getAsString()) + " 本文为示例稿件，由替代服务器提供。</p>";
        if (a.has("gallery")) {
            // the article's images, each a link that opens them all in the app's gallery
            StringBuilder list = new StringBuilder();
            for (int i = 1; i <= a.get("gallery").getAsInt(); i++) {
                list.append(i > 1 ? "," : "").append(baseUrl()).append("img/").append(articleid).append("_").append(i).append(".png");
            }
            String[] urls = list.toString().split(",");
            for (int i = 0; i < urls.length; i++) {
                body += "\n<p><a href=\"webridge://showGallery?index=" + i + "&list=" + list + "\"><img src=\"" + urls[i] + "\" width=\"100%\"></a></p>";
            }
        }
        return page(a.get("title").getAsString(), body);
    }

    private Res textPage(String name) {
        String title;
        String text;
        String button = "";
        if (name.startsWith("privacy")) {
            title = data.getAsJsonObject("privacy").get("title").getAsString();
            text = data.getAsJsonObject("privacy").get("content").getAsString();
        } else if (name.startsWith("agreement")) {
            title = "用户协议";
            text = data.getAsJsonObject("privacy").get("content").getAsString();
        } else if (name.startsWith("periodical")) {
            title = "刊物订阅";
            text = "订阅纸质刊物：请在会员页面选择商品。";
        } else if (name.startsWith("accountcancel")) {
            title = "注销账户";
            text = "注销后账户数据将被删除。";
            // The confirm posts back to this page (its query names the user), then the app's bridge logs out.
            button = "\n<button onclick=\"fetch(location.href,{method:'POST'}).then(function(r){return r.json()})"
                    + ".then(function(j){if(j.error.no==0)android.logoutAccount()})\">确认注销</button>";
        } else if (name.startsWith("contact")) {
            title = "联系我们";
            text = data.getAsJsonObject("filings").get("email").getAsString();
        } else {
            title = name;
            text = name;
        }
        return page(title, "<h1>" + html(title) + "</h1>\n<p>" + html(text) + "</p>" + button);
    }

    private static Res page(String title, String body) {
        String s = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(title) + "</title></head>\n<body>\n" + body + "\n</body></html>\n";
        return Res.of("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small solid picture whose colour comes from its name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 64, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A small video: a Motion-JPEG AVI of ten 64x40 frames at 10 frames a second, the picture of
     * its name whose colour steps on each frame.
     */
    static byte[] video(String name) throws IOException {
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB(((name.hashCode() & 0xff) + 25 * i) / 255f, 0.45f, 0.85f)));
            g.fillRect(0, 0, 64, 40);
            g.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", jpeg);
            byte[] f = jpeg.toByteArray();
            frames.add(f.length % 2 == 0 ? f : java.util.Arrays.copyOf(f, f.length + 1));
        }
        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        int at = 4;
        for (byte[] f : frames) {
            movi.write(chunk("00dc", f));
            index.write(fourcc("00dc"));
            index.write(ints(0x10, at, f.length));
            at += 8 + f.length;
        }
        byte[] avih = ints(100000, 0, 0, 0x10, frames.size(), 0, 1, 0, 64, 40, 0, 0, 0, 0);
        byte[] strh = cat(fourcc("vids"), fourcc("MJPG"), ints(0, 0, 0, 1, 10, 0, frames.size(), 0, -1, 0, 0, (40 << 16) | 64));
        byte[] strf = ints(40, 64, 40, (24 << 16) | 1, 0x47504A4D, 64 * 40 * 3, 0, 0, 0, 0);
        byte[] strl = list("strl", cat(chunk("strh", strh), chunk("strf", strf)));
        byte[] hdrl = list("hdrl", cat(chunk("avih", avih), strl));
        byte[] body = cat(fourcc("AVI "), hdrl, list("movi", movi.toByteArray()), chunk("idx1", index.toByteArray()));
        return cat(fourcc("RIFF"), ints(body.length), body);
    }

    private static byte[] fourcc(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** Little-endian 32-bit values. */
    private static byte[] ints(int... v) {
        byte[] b = new byte[4 * v.length];
        for (int i = 0; i < v.length; i++) {
            le(b, 4 * i, v[i], 4);
        }
        return b;
    }

    private static byte[] cat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p);
        }
        return out.toByteArray();
    }

    private static byte[] chunk(String id, byte[] data) throws IOException {
        return cat(fourcc(id), ints(data.length), data);
    }

    private static byte[] list(String type, byte[] data) throws IOException {
        return chunk("LIST", cat(fourcc(type), data));
    }

    /** Silence of the given length, 8 kHz mono 8-bit PCM. */
    static byte[] silentWav(int seconds) {
        int n = 8000 * seconds;
        byte[] b = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        System.arraycopy(tags[0].getBytes(StandardCharsets.US_ASCII), 0, b, 0, 4);
        le(b, 4, 36 + n, 4);
        System.arraycopy(tags[1].getBytes(StandardCharsets.US_ASCII), 0, b, 8, 4);
        System.arraycopy(tags[2].getBytes(StandardCharsets.US_ASCII), 0, b, 12, 4);
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, 8000, 4);
        le(b, 28, 8000, 4);
        le(b, 32, 1, 2);
        le(b, 34, 8, 2);
        System.arraycopy(tags[3].getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
        le(b, 40, n, 4);
        for (int i = 44; i < b.length; i++) {
            b[i] = (byte) 0x80;
        }
        return b;
    }

    private static void le(byte[] b, int at, int v, int len) {
        for (int i = 0; i < len; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ users

    /** The user a uid/token pair (or usertoken) names, or null. */
    private JsonObject signedIn(Req req) {
        String token = req.p("token").isEmpty() ? req.p("usertoken") : req.p("token");
        String uid = tokens.get(token);
        if (uid == null || (!req.p("uid").isEmpty() && !req.p("uid").equals(uid))) {
            return null;
        }
        return usersById.get(uid);
    }

    private JsonObject newUser(String username, String password, String phone) {
        JsonObject u = new JsonObject();
        String uid = String.valueOf(ids.incrementAndGet());
        u.addProperty("uid", uid);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("nickname", username);
        u.addProperty("phone", phone);
        u.addProperty("email", username.contains("@") ? username : "");
        u.addProperty("avatar", baseUrl() + "img/avatar_" + uid + ".png");
        u.addProperty("sex", 0);
        usersByName.put(username, u);
        usersById.put(uid, u);
        return u;
    }

    /** A user as LoginResponse/UserInfoResponse, with a fresh token when asked. */
    private JsonObject userAnswer(JsonObject u, boolean newToken) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        if (newToken) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u.get("uid").getAsString());
            o.addProperty("token", token);
        }
        o.add("error", error(0, "").get("error"));
        return o;
    }

    private JsonObject user(String action, Req req) {
        switch (action) {
            case "add": {
                String username = req.p("username");
                if (username.isEmpty() || req.p("password").isEmpty()) return error(1, "请输入账号和密码");
                if (usersByName.containsKey(username)) return error(2, "该账号已注册");
                return userAnswer(newUser(username, req.p("password"), req.p("phone")), true);
            }
            case "login": {
                JsonObject u = usersByName.get(req.p("username"));
                if (u == null) return error(3, "账号不存在");
                if (deleted.contains(u.get("uid").getAsString())) return error(6, "账号已注销");
                if (!u.get("password").getAsString().equals(req.p("password"))) return error(4, "密码错误");
                return userAnswer(u, true);
            }
            case "open_login": {
                // Code, third-party and one-tap log-in: the account named by username/openid,
                // made on first use (no SMS or third party is checked here).
                String name = req.p("username").isEmpty() ? req.p("openid") : req.p("username");
                if (name.isEmpty()) name = req.p("loginToken");
                if (name.isEmpty()) return error(1, "缺少账号");
                if ("5".equals(req.p("logintype")) && !takeCode(name, req.p("code"))) return error(5, "验证码错误");
                JsonObject u = usersByName.get(name);
                if (u != null && deleted.contains(u.get("uid").getAsString())) return error(6, "账号已注销");
                if (u == null) u = newUser(name, UUID.randomUUID().toString(), name);
                return userAnswer(u, true);
            }
            case "sendcode":
                return sendCode(req);
            case "find_password": {
                JsonObject u = usersByName.get(req.p("username"));
                if (u == null) return error(3, "账号不存在");
                if (!takeCode(req.p("username"), req.p("code"))) return error(5, "验证码错误");
                if (req.p("newpassword").isEmpty()) return error(1, "请输入新密码");
                u.addProperty("password", req.p("newpassword"));
                return error(0, "密码已重置");
            }
            default:
                break;
        }
        JsonObject u = signedIn(req);
        if (u == null) return error(401, "请先登录");
        switch (action) {
            case "get":
                return userAnswer(u, false);
            case "modify":
                for (String k : new String[]{"nickname", "desc", "realname", "address", "birthday", "education", "avatar", "phone", "email"}) {
                    if (!req.p(k).isEmpty()) u.addProperty(k, req.p(k));
                }
                if (!req.p("sex").isEmpty()) u.addProperty("sex", parseInt(req.p("sex")));
                return userAnswer(u, false);
            case "modify_password":
                if (!u.get("password").getAsString().equals(req.p("password"))) return error(4, "原密码错误");
                u.addProperty("password", req.p("newpassword"));
                return error(0, "密码已修改");
            case "logout":
                tokens.values().removeIf(id -> id.equals(u.get("uid").getAsString()));
                return error(0, "");
            case "bindstatus": {
                JsonObject o = error(0, "");
                o.addProperty("uid", u.get("uid").getAsString());
                o.addProperty("phone", u.get("phone").getAsString().isEmpty() ? 0 : 1);
                o.addProperty("email", u.get("email").getAsString().isEmpty() ? 0 : 1);
                for (String k : new String[]{"weibo", "qq", "weixin", "valemail", "appleid"}) {
                    o.addProperty(k, u.has("bind_" + k) ? 1 : 0);
                }
                return o;
            }
            case "bind": {
                String type = req.p("bindtype");
                if ("phone".equals(type) && !takeCode(req.p("phone"), req.p("code"))) return error(5, "验证码错误");
                if ("phone".equals(type)) u.addProperty("phone", req.p("phone"));
                else if ("email".equals(type)) u.addProperty("email", req.p("email"));
                else if (!type.isEmpty()) u.addProperty("bind_" + type, req.p("sinaid"));
                return error(0, "绑定成功");
            }
            case "upload":
                return userAnswer(u, false);
            default:
                return null;
        }
    }

    /**
     * user/api: an avatar (multipart "image") gets stored and served under upload/; any other post
     * is an encrypted code request, answered "sent" (no code is checked). image/upload: the AI
     * modules' picture upload.
     */
    private JsonObject upload(String path, Req req) {
        byte[] file = multipartFile(req);
        if (file == null) {
            if (path.equals("image/upload")) return aiResult(1, "没有图片", null);
            return sendCode(req);
        }
        String id = String.valueOf(ids.incrementAndGet());
        uploads.put(id, file);
        String url = baseUrl() + "upload/" + id;
        if (path.equals("image/upload")) {
            JsonObject d = new JsonObject();
            d.addProperty("aid", Integer.parseInt(id));
            d.addProperty("name", id + ".png");
            d.addProperty("preview", url);
            d.addProperty("url", url);
            return aiResult(0, "", d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("avatar", url);
        o.addProperty("url", url);
        return o;
    }

    /**
     * An encrypted code request (DES as the app's ResponseCipher, under one of the keys the app
     * names): a new six-digit code for the phone, kept until used. Answers {"no":"0"} as the app
     * reads it.
     */
    private JsonObject sendCode(Req req) {
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        for (String key : new String[]{"YOUR_KEY", "YOUR_DES_KEY", "YOUR_CIPHER_KEY"}) {
            try {
                javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding");
                des.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DES")
                        .generateSecret(new javax.crypto.spec.DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
                JsonObject body = JsonParser.parseString(new String(des.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8)).getAsJsonObject();
                String phone = body.get("phone").getAsString();
                codes.put(phone, String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000)));
                JsonObject o = error(0, "验证码已发送");
                o.addProperty("no", "0");
                o.addProperty("desc", "验证码已发送");
                return o;
            } catch (java.security.GeneralSecurityException | RuntimeException e) {
                // not this key
            }
        }
        JsonObject o = error(1, "请求无效");
        o.addProperty("no", "1");
        return o;
    }

    /** Whether code is the one last sent to phone; a matching code is used up. */
    private boolean takeCode(String phone, String code) {
        return !code.isEmpty() && codes.remove(phone, code);
    }

    /** The code last sent to phone and not yet used (what the SMS carried), or null. */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The account deletion page's confirm: the signed-in account is ended and refused from then on. */
    private JsonObject deleteAccount(Req req) {
        JsonObject u = signedIn(req);
        if (u == null) return error(401, "请先登录");
        String uid = u.get("uid").getAsString();
        deleted.add(uid);
        tokens.values().removeIf(uid::equals);
        return error(0, "账户已注销");
    }

    /** The first part with a filename of a multipart/form-data body, or null. */
    static byte[] multipartFile(Req req) {
        int b = req.contentType.indexOf("boundary=");
        if (!req.contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || b < 0) return null;
        String boundary = req.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).toLowerCase(Locale.ROOT).contains("filename=")) continue;
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // ------------------------------------------------------------------ comments

    private JsonObject userList(Set<String> uids) {
        JsonArray users = new JsonArray();
        for (String uid : uids) {
            JsonObject u = usersById.get(uid);
            if (u != null) {
                JsonObject x = new JsonObject();
                x.addProperty("uid", uid);
                x.addProperty("nickname", u.get("nickname").getAsString());
                x.addProperty("avatar", u.get("avatar").getAsString());
                users.add(x);
            }
        }
        JsonObject o = new JsonObject();
        o.add("user", users);
        return o;
    }

    private JsonObject cardsOf(String articleid, String customerUid) {
        JsonArray list = new JsonArray();
        Set<String> uids = new LinkedHashSet<>();
        synchronized (cards) {
            for (JsonObject c : cards) {
                if (c.get("articleid").getAsString().equals(articleid)) {
                    JsonObject x = c.deepCopy();
                    Set<String> favs = cardFavs.getOrDefault(c.get("id").getAsString(), Collections.emptySet());
                    x.addProperty("fav_num", favs.size());
                    x.addProperty("isfav", favs.contains(customerUid) ? 1 : 0);
                    x.addProperty("comment_num", commentCount(c.get("id").getAsInt()));
                    list.add(x);
                    uids.add(c.get("uid").getAsString());
                }
            }
        }
        JsonObject o = error(0, "");
        o.addProperty("articleid", parseInt(articleid));
        o.addProperty("count", list.size());
        o.add("card", list);
        o.add("userList", userList(uids));
        o.add("comment", new JsonArray());
        return o;
    }

    private int commentCount(int cardid) {
        int n = 0;
        synchronized (comments) {
            for (JsonObject c : comments) {
                if (c.get("cardid").getAsInt() == cardid) n++;
            }
        }
        return n;
    }

    private JsonObject commentsOf(String cardid) {
        JsonArray list = new JsonArray();
        Set<String> uids = new LinkedHashSet<>();
        synchronized (comments) {
            for (JsonObject c : comments) {
                if (c.get("cardid").getAsString().equals(cardid)) {
                    list.add(c);
                    uids.add(c.get("uid").getAsString());
                    if (!c.get("ruid").getAsString().isEmpty()) uids.add(c.get("ruid").getAsString());
                }
            }
        }
        JsonObject o = error(0, "");
        o.add("comment", list);
        o.addProperty("count", list.size());
        o.add("userList", userList(uids));
        o.add("card", new JsonArray());
        return o;
    }

    private JsonObject cardAction(String action, Req req) {
        String uid = req.p("uid");
        if (!usersById.containsKey(uid)) return error(401, "请先登录");
        String time = req.p("time").isEmpty() ? String.valueOf(System.currentTimeMillis() / 1000) : req.p("time");
        switch (action) {
            case "add": {
                if (req.p("contents").trim().isEmpty()) return error(1, "评论内容不能为空");
                JsonObject c = new JsonObject();
                int id = ids.incrementAndGet();
                c.addProperty("id", id);
                c.addProperty("uid", uid);
                c.addProperty("appid", 20);
                c.addProperty("articleid", req.p("articleid"));
                c.addProperty("contents", req.p("contents"));
                c.addProperty("time", time);
                c.addProperty("weburl", baseUrl() + "web/article/" + req.p("articleid") + ".html");
                cards.add(c);
                JsonObject o = error(0, "");
                o.addProperty("id", String.valueOf(id));
                return o;
            }
            case "comment": {
                if (req.p("content").trim().isEmpty()) return error(1, "评论内容不能为空");
                JsonObject c = new JsonObject();
                int id = ids.incrementAndGet();
                c.addProperty("id", id);
                c.addProperty("cardid", parseInt(req.p("cardid")));
                c.addProperty("uid", uid);
                c.addProperty("ruid", req.p("ruid"));
                c.addProperty("time", time);
                c.addProperty("type", 0);
                c.addProperty("content", req.p("content"));
                comments.add(c);
                JsonObject o = error(0, "");
                o.addProperty("id", String.valueOf(id));
                return o;
            }
            case "delete": {
                String id = req.p("id");
                boolean gone = cards.removeIf(c -> c.get("id").getAsString().equals(id) && c.get("uid").getAsString().equals(uid))
                        | comments.removeIf(c -> c.get("id").getAsString().equals(id) && c.get("uid").getAsString().equals(uid));
                return gone ? error(0, "") : error(404, "评论不存在");
            }
            case "fav":
                cardFavs.computeIfAbsent(req.p("id"), k -> ConcurrentHashMap.newKeySet()).add(uid);
                return error(0, "");
            case "unfav":
                cardFavs.computeIfAbsent(req.p("id"), k -> ConcurrentHashMap.newKeySet()).remove(uid);
                return error(0, "");
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ favourites

    private Set<String> favsOf(String uid) {
        return favourites.computeIfAbsent(uid, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** api/collectarticle{list,add,del}: the audio play list, {"code","msg","data":{"list","cursor"}}. */
    private JsonObject collect(String action, Req req) {
        String uid = req.p("userid");
        JsonObject o = new JsonObject();
        if (!usersById.containsKey(uid)) {
            o.addProperty("code", 401);
            o.addProperty("msg", "请先登录");
            return o;
        }
        Set<String> favs = favsOf(uid);
        if (action.equals("add") || action.equals("del")) {
            for (String id : req.p("article").split(",")) {
                if (action.equals("add") && articleData(id.trim()) != null) favs.add(id.trim());
                if (action.equals("del")) favs.remove(id.trim());
            }
        } else if (!action.equals("list")) {
            return null;
        }
        List<String> all;
        synchronized (favs) {
            all = new ArrayList<>(favs);
        }
        int cursor = parseInt(req.p("cursor"));
        int size = req.p("pagesize").isEmpty() ? all.size() : parseInt(req.p("pagesize"));
        JsonArray list = new JsonArray();
        for (int i = cursor; i < all.size() && list.size() < size; i++) {
            JsonObject a = article(articleData(all.get(i)), i + 1);
            JsonObject x = new JsonObject();
            x.addProperty("article_id", a.get("articleid").getAsString());
            x.addProperty("title", a.get("title").getAsString());
            x.addProperty("desc", a.get("desc").getAsString());
            x.addProperty("cover", a.get("cover").getAsString());
            x.addProperty("thumb", a.get("cover").getAsString());
            x.addProperty("weburl", a.get("weburl").getAsString());
            JsonObject pic = a.getAsJsonArray("picture").get(0).getAsJsonObject();
            x.addProperty("audio", pic.has("audiourl") ? pic.get("audiourl").getAsString() : "");
            x.addProperty("audition", pic.has("auditionurl") ? pic.get("auditionurl").getAsString() : "");
            x.addProperty("duration", a.has("duration") ? a.get("duration").getAsString() : "0");
            x.addProperty("level", a.get("level").getAsString());
            list.add(x);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("cursor", cursor + list.size());
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        o.add("data", d);
        return o;
    }

    /** slateInterface/Favorites/{collectArticle,delArticle,get,save}: favourite articles. */
    private JsonObject favorites(String action, Req req) {
        String uid = req.p("uid");
        if (!usersById.containsKey(uid)) return error(401, "请先登录");
        Set<String> favs = favsOf("fav:" + uid);
        switch (action) {
            case "collectArticle":
            case "save":
                if (articleData(req.p("articleId")) == null) return error(404, "文章不存在");
                favs.add(req.p("articleId"));
                return error(0, "");
            case "delArticle":
                favs.remove(req.p("articleId"));
                return error(0, "");
            case "get": {
                JsonArray list = new JsonArray();
                synchronized (favs) {
                    for (String id : favs) {
                        list.add(article(articleData(id), list.size() + 1));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                return ok(d);
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ purchase

    private JsonObject vipList() {
        JsonObject p = data.getAsJsonObject("products");
        JsonArray goods = new JsonArray();
        for (JsonElement el : p.getAsJsonArray("goods")) {
            JsonObject g = el.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.addProperty("goodId", g.get("goodId").getAsString());
            x.addProperty("goodName", g.get("goodName").getAsString());
            x.addProperty("price", g.get("price").getAsInt());
            x.addProperty("payPrice", g.get("payPrice").getAsInt());
            x.addProperty("showPrice", String.format(Locale.ROOT, "%.2f", g.get("price").getAsInt() / 100.0));
            x.addProperty("showPayPrice", String.format(Locale.ROOT, "%.2f", g.get("payPrice").getAsInt() / 100.0));
            JsonArray types = new JsonArray();
            String[][] pt = {{"1", "微信支付"}, {"2", "支付宝"}};
            for (String[] t : pt) {
                JsonObject y = new JsonObject();
                y.addProperty("payTypeId", t[0]);
                y.addProperty("payTypeName", t[1]);
                y.addProperty("isRecommend", "1".equals(t[0]) ? 1 : 0);
                types.add(y);
            }
            x.add("payTypeList", types);
            goods.add(x);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", p.get("id").getAsString());
        d.addProperty("name", p.get("name").getAsString());
        d.add("good", goods);
        return ok(d);
    }

    /** order/add makes an unpaid order; order/pay reports its state, which stays unpaid. */
    private JsonObject order(String action, String type, Req req) {
        if ("add".equals(action)) {
            if (signedIn(req) == null) return error(401, "请先登录");
            boolean known = false;
            for (JsonElement g : data.getAsJsonObject("products").getAsJsonArray("goods")) {
                known |= g.getAsJsonObject().get("goodId").getAsString().equals(req.p("pid"));
            }
            if (!known) return error(404, "商品不存在");
            String oid = "O" + ids.incrementAndGet();
            JsonObject order = new JsonObject();
            order.addProperty("oid", oid);
            order.addProperty("type", type);
            order.addProperty("uid", req.p("uid"));
            order.addProperty("pid", req.p("pid"));
            order.addProperty("status", "unpaid");
            orders.put(oid, order);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "");
            pay.addProperty("partnerid", "");
            pay.addProperty("prepayid", oid);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", oid);
            pay.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "");
            pay.addProperty("request_str", java.util.Base64.getEncoder().encodeToString(("out_trade_no=" + oid).getBytes(StandardCharsets.UTF_8)));
            JsonObject d = new JsonObject();
            d.addProperty("oid", oid);
            d.add("paydata", pay);
            return ok(d);
        }
        JsonObject order = orders.get(req.p("oid"));
        JsonObject o = error(1, "未支付");
        JsonObject d = new JsonObject();
        d.addProperty("oid", req.p("oid"));
        d.addProperty("status", order == null ? "none" : order.get("status").getAsString());
        o.add("data", d);
        return o;
    }

    // ------------------------------------------------------------------ AI

    /** The AI modules' answers: {"error":{"code":0,"msg":""},"data":...}. */
    private static JsonObject aiResult(int code, String msg, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.add("error", e);
        if (data != null) o.add("data", data);
        return o;
    }

    /** ai/chatsession, chatsessionlist, chathistory, chatdelete, processstatus, getsettings. */
    private JsonObject ai(String action, Req req) {
        String uid = tokens.get(req.p("token"));
        if (uid == null) return aiResult(401, "请先登录", null);
        switch (action) {
            case "chatsession": {
                JsonObject s = newSession(uid, req.p("title"));
                return aiResult(0, "", summary(s));
            }
            case "chatsessionlist": {
                JsonArray list = new JsonArray();
                synchronized (aiSessions) {
                    for (JsonObject s : aiSessions.values()) {
                        if (s.get("uid").getAsString().equals(uid)) list.add(summary(s));
                    }
                }
                return aiResult(0, "", list);
            }
            case "chathistory": {
                JsonObject s = session(uid, req.p("sessionId"));
                return s == null ? aiResult(404, "会话不存在", null) : aiResult(0, "", s.getAsJsonArray("messages"));
            }
            case "chatdelete": {
                JsonObject s = session(uid, req.p("sessionId"));
                if (s == null) return aiResult(404, "会话不存在", null);
                aiSessions.remove(s.get("id").getAsString());
                return aiResult(0, "", null);
            }
            case "processstatus": {
                JsonObject d = new JsonObject();
                d.addProperty("clientId", req.p("clientId"));
                d.addProperty("status", "done");
                return aiResult(0, "", d);
            }
            case "getsettings":
                return aiResult(0, "", new JsonObject());
            default:
                return null;
        }
    }

    private JsonObject newSession(String uid, String title) {
        String now = isoNow();
        JsonObject s = new JsonObject();
        int id = ids.incrementAndGet();
        s.addProperty("id", id);
        s.addProperty("uid", uid);
        s.addProperty("title", title.isEmpty() ? "新对话" : title);
        s.addProperty("created_at", now);
        s.addProperty("updated_at", now);
        s.add("messages", new JsonArray());
        aiSessions.put(String.valueOf(id), s);
        return s;
    }

    private JsonObject session(String uid, String id) {
        JsonObject s = aiSessions.get(id);
        return s != null && s.get("uid").getAsString().equals(uid) ? s : null;
    }

    private static JsonObject summary(JsonObject s) {
        JsonObject x = new JsonObject();
        for (String k : new String[]{"id", "title", "created_at", "updated_at"}) x.add(k, s.get(k));
        JsonArray m = s.getAsJsonArray("messages");
        JsonObject last = m.size() == 0 ? null : m.get(m.size() - 1).getAsJsonObject();
        x.addProperty("last_message", last == null ? "" : last.get("content").getAsString());
        x.addProperty("last_message_time", last == null ? "" : last.get("create_at").getAsString());
        JsonObject meta = new JsonObject();
        meta.addProperty("message_type", 1);
        x.add("meta_info", meta);
        return x;
    }

    /**
     * ai/chatstream: the answer to one question as "data: {json}" lines (start, text updates, end),
     * each with code 200. sessionId 0 or unknown opens a new session. Both turns are kept.
     */
    private Res aiStream(Req req) {
        String uid = tokens.get(req.p("token"));
        StringBuilder out = new StringBuilder();
        if (uid == null) {
            JsonObject e = new JsonObject();
            e.addProperty("code", 401);
            e.addProperty("message", "请先登录");
            out.append("data: ").append(GSON.toJson(e)).append("\n\n");
            return Res.of("text/event-stream; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
        String question = req.p("content");
        JsonObject s = session(uid, req.p("sessionId"));
        if (s == null) s = newSession(uid, question);
        String answer = answer(question);
        addMessage(s, "user", question);
        addMessage(s, "assistant", answer);
        String clientId = "C" + s.get("id").getAsString() + "-" + s.getAsJsonArray("messages").size();
        List<JsonObject> events = new ArrayList<>();
        events.add(streamEvent("start", null, clientId));
        for (int i = 0; i < answer.length(); i += 8) {
            events.add(streamEvent("update", answer.substring(i, Math.min(answer.length(), i + 8)), clientId));
        }
        events.add(streamEvent("end", null, clientId));
        for (JsonObject ev : events) {
            JsonObject line = new JsonObject();
            line.addProperty("code", 200);
            line.addProperty("sessionId", s.get("id").getAsInt());
            line.add("data", ev);
            out.append("data: ").append(GSON.toJson(line)).append("\n\n");
        }
        return Res.of("text/event-stream; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject streamEvent(String status, String text, String clientId) {
        JsonObject ev = new JsonObject();
        ev.addProperty("stream_status", status);
        ev.addProperty("message_type", 1);
        JsonObject meta = new JsonObject();
        meta.addProperty("type", "text");
        meta.addProperty("clientId", clientId);
        ev.add("meta_info", meta);
        // every frame has "content" (empty on start and end): the chat screens read it from each one
        ev.addProperty("content", text == null ? "" : text);
        return ev;
    }

    private void addMessage(JsonObject session, String role, String content) {
        JsonArray messages = session.getAsJsonArray("messages");
        JsonObject m = new JsonObject();
        m.addProperty("id", ids.incrementAndGet());
        m.addProperty("create_at", isoNow());
        m.addProperty("role", role);
        m.addProperty("content", content);
        m.addProperty("message_type", 1);
        m.add("meta_info", new JsonObject());
        messages.add(m);
        session.addProperty("updated_at", isoNow());
        if ("user".equals(role) && "新对话".equals(session.get("title").getAsString())) session.addProperty("title", content);
    }

    /** Times of the AI sessions and messages as the AI modules read them: "yyyy-MM-ddTHH:mm:ss". */
    private static String isoNow() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date());
    }

    /** A plain stand-in answer made from the question. */
    static String answer(String question) {
        return "关于“" + question.trim() + "”：这是替代服务器给出的示例回答，未连接真实的 AI 服务。";
    }
}
