/*
 * Stand-in for the app's backend (http://app-svc.example/), which can't be had here: a small working
 * replacement on the JDK's HTTP server, Gson and ZXing, bound to 127.0.0.1. It serves every path of
 * com.lorranex.api.ApiService (case-insensitively, as spelled there) from the seed data in
 * stubs/server/seed.json, held in memory while it runs, the placeholder files in stubs/server/files/,
 * the h5 pages AppUtils links to and each order's QR code. Company data (records with a
 * CompanySysNo, else the seed's company) answers for the request's company; sale prices and series
 * multiples are each shop's own.
 * Start: java server.BackendServer [port] (0 or none = a free port); it prints its base URL.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final String ZERO_COMPANY = "00000000-0000-0000-0000-000000000000";
    private static final Path HOME = Paths.get("stubs", "server");
    /** Keys the data keeps for the server's own use, never sent. */
    private static final List<String> HIDDEN = List.of("LoginPassword", "PermissionKeys", "ViewedBy", "OrderPassWord", "ByShop");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final JsonObject db;
    private final JsonObject company;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();

    /** A failed call: answered as success=false with this message, and as data the key of an unknown item (or a number to call). */
    private static final class Fail extends RuntimeException {
        final String data;

        Fail(String message) { this(message, null); }

        Fail(String message, String data) {
            super(message, null, false, false);
            this.data = data;
        }
    }

    /** One request: its query, JSON body and the signed-in user (null for none). */
    private static final class Req {
        final Map<String, String> q = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        JsonObject user;
        String token;
        JsonObject company;

        String s(String key) { String v = q.get(key); return v == null ? "" : v; }
        long l(String key) { return num(s(key)); }
        JsonObject obj() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
    }

    private BackendServer(int port) throws IOException {
        db = JsonParser.parseString(read("seed.json")).getAsJsonObject();
        company = db.getAsJsonObject("company");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** "http://127.0.0.1:PORT/", the value for AppSettings.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- transport

    private static String read(String name) throws IOException {
        Path path = HOME.resolve(name);
        if (Files.exists(path)) return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing " + path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try { // closed in finally: a try-with-resources would close it before the catch could answer
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (path.toLowerCase().startsWith("files/")) {
                sendFile(ex, path.substring(6));
                return;
            }
            if (path.toLowerCase().startsWith("h5/")) {
                // the pages AppUtils builds links to (content, product, share, solution, order)
                String html = null, missing = "no such path: " + path;
                try {
                    synchronized (db) { html = page(path.substring(3).toLowerCase(), num(String.valueOf(ex.getRequestURI().getQuery()).replaceAll(".*sysNo=(\\d+).*", "$1"))); }
                } catch (Fail f) {
                    missing = f.getMessage(); // an unknown record
                }
                if (html == null) send(ex, 404, "text/plain;charset=UTF-8", missing.getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=UTF-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) r.q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) r.body = JsonParser.parseString(text);
            JsonElement reply;
            synchronized (db) {
                try {
                    String companyId = ex.getRequestHeaders().getFirst("CompanyID");
                    if (companyId == null) companyId = ex.getRequestHeaders().getFirst("x-companyid");
                    r.company = companyId == null || companyId.equals(ZERO_COMPANY) ? company : companyById(companyId);
                    r.token = ex.getRequestHeaders().getFirst("x-auth-token");
                    r.user = r.token == null ? null : tokens.get(r.token);
                    reply = route(path.toLowerCase(), r);
                } catch (Fail f) {
                    reply = envelope(false, f.getMessage(), f.data == null ? null : new JsonPrimitive(f.data), 0);
                }
            }
            if (reply == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // "{BASE}" in the data (links to pages this server holds) stands for its own base URL
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(strip(reply)).replace("{BASE}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path file = HOME.resolve("files").resolve(name).normalize();
        byte[] bytes = null;
        List<JsonObject> orders; // an order's QR code (order/CreateOrderQrCode) is drawn when it is fetched
        synchronized (db) { orders = where("orders", o -> ("/files/" + name).equals(str(o, "QrCode"))); }
        if (!orders.isEmpty()) bytes = qrCode(orderUrl(orders.get(0)));
        else if (file.startsWith(HOME.resolve("files")) && Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
        else try (InputStream in = BackendServer.class.getResourceAsStream("files/" + name)) {
            if (in != null) bytes = in.readAllBytes();
        }
        if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html;charset=UTF-8"
                : name.endsWith(".mp4") ? "video/mp4" : "text/plain;charset=UTF-8", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---------------------------------------------------------------- json helpers

    private static JsonObject envelope(boolean success, String message, JsonElement data, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", success ? "0" : "1");
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("recordsTotal", total);
        return o;
    }

    private static JsonObject ok(JsonElement data) { return envelope(true, "", data, 0); }

    private static JsonObject ok(String message) { return envelope(true, message, JsonNull.INSTANCE, 0); }

    private static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
            if (!HIDDEN.contains(m.getKey())) o.add(m.getKey(), strip(m.getValue()));
        return o;
    }

    private static long num(String s) {
        try { return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long lng(JsonObject o, String key) { return num(str(o, key)); }

    private static float flt(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Float.parseFloat(s);
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private List<JsonObject> all(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = all(table);
        list.removeIf(test.negate());
        return list;
    }

    private JsonObject find(String table, String key, long value, String missing) {
        for (JsonObject o : all(table)) if (lng(o, key) == value) return o;
        throw new Fail(missing, String.valueOf(value));
    }

    private long nextNo(String table, String key) {
        long max = 0;
        for (JsonObject o : all(table)) max = Math.max(max, lng(o, key));
        return max + 1;
    }

    private static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** The ResponseData of one page, with the count of all in recordsTotal. */
    private static JsonObject page(List<JsonObject> list, Req r) {
        int size = (int) Math.max(1, r.l("pageSize")), from = (int) Math.min(list.size(), r.l("pageIndex") * size);
        return envelope(true, "", array(list.subList(from, Math.min(list.size(), from + size))), list.size());
    }

    /** The MessageData of one page (messages, feedback). */
    private static JsonObject messageData(List<JsonObject> list, Req r) {
        JsonObject d = new JsonObject(), p = page(list, r);
        d.addProperty("draw", 0);
        d.addProperty("recordsTotal", list.size());
        d.addProperty("recordsFiltered", list.size());
        d.addProperty("PageIndex", r.l("pageIndex"));
        d.addProperty("PageSize", r.l("pageSize"));
        d.add("data", p.get("data"));
        return ok(d);
    }

    // ---------------------------------------------------------------- users

    /** The signed-in user; a stale token gets the message that makes the app go to its login screen. */
    private static JsonObject me(Req r) {
        if (r.user == null) throw new Fail(r.token == null || r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return r.user;
    }

    private static boolean has(JsonObject user, String key) {
        return user.getAsJsonArray("PermissionKeys").contains(new JsonPrimitive(key));
    }

    private static JsonObject need(Req r, String key) {
        if (!has(me(r), key)) throw new Fail("暂无权限");
        return r.user;
    }

    private JsonObject userByLogin(String login) {
        for (JsonObject u : all("users"))
            if (!login.isEmpty() && (login.equals(str(u, "LoginName")) || login.equals(str(u, "CellPhone")))) return u;
        return null;
    }

    private JsonObject signIn(JsonObject body) {
        JsonObject u = userByLogin(str(body, "LoginName"));
        if (u == null) throw new Fail("账号不存在");
        if (!str(u, "LoginPassword").equals(str(body, "LoginPassword"))) throw new Fail("账号或密码错误");
        if (lng(u, "CommonStatus") == -1) throw new Fail("账号已停用，请联系厂家", str(company, "Cellphone")); // the number to call
        return u;
    }

    /** A user of the caller's distributor; another one is unknown to the caller. */
    private JsonObject staff(Req r, long sysNo) {
        JsonObject u = find("users", "UserSysNo", sysNo, "人员不存在");
        if (lng(u, "DistributorSysNo") != lng(me(r), "DistributorSysNo")) throw new Fail("人员不存在");
        return u;
    }

    private List<JsonObject> colleagues(Req r) {
        long dist = lng(me(r), "DistributorSysNo"), self = lng(r.user, "UserSysNo");
        List<JsonObject> list = where("users", u -> lng(u, "DistributorSysNo") == dist && lng(u, "UserSysNo") != self);
        list.sort(Comparator.comparing((JsonObject u) -> str(u, "InDateStr")).reversed());
        return list;
    }

    private List<JsonObject> permissionsOf(JsonObject user) {
        return where("permissions", p -> user != null && has(user, str(p, "PermissionKey")));
    }

    /** The seed's company, or one of its other companies ("companies"), by AuthID. */
    private JsonObject companyById(String authId) {
        if (authId.equals(str(company, "AuthID"))) return company;
        for (JsonObject c : all("companies")) if (authId.equals(str(c, "AuthID"))) return c;
        throw new Fail("企业不存在");
    }

    /** The companies a user belongs to: CompanySysNos where the seed lists several, else CompanySysNo. */
    private List<JsonObject> companiesOf(JsonObject u) {
        JsonArray nos = u.has("CompanySysNos") ? u.getAsJsonArray("CompanySysNos") : array(List.of(u.get("CompanySysNo")));
        List<JsonObject> list = where("companies", c -> nos.contains(c.get("SysNo")));
        if (nos.contains(company.get("SysNo"))) list.add(0, company);
        return list;
    }

    /** The companies a user belongs to, the request's one marked IsSelected. */
    private JsonArray companyInfos(JsonObject user, Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject company : companiesOf(user)) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"AuthID", "SysNo", "Logo", "Name"}) c.add(k, company.get(k));
            c.addProperty("IsSelected", company == r.company);
            list.add(c);
        }
        return list;
    }

    /** Whether a record (menu, product, message...) is the request's company's: its CompanySysNo, else the seed's company. */
    private boolean ours(JsonObject record, Req r) {
        return (record.has("CompanySysNo") ? lng(record, "CompanySysNo") : lng(company, "SysNo")) == lng(r.company, "SysNo");
    }

    /** A company's config: the seed company's, with the entries the company gives itself (Config) in place of those of their Name. */
    private JsonArray config(JsonObject c) {
        Map<String, JsonElement> byName = new LinkedHashMap<>();
        for (JsonObject source : List.of(company, c))
            if (source.has("Config")) for (JsonElement e : source.getAsJsonArray("Config")) byName.put(str(e.getAsJsonObject(), "Name"), e);
        return array(new ArrayList<>(byName.values()));
    }

    private JsonObject userInfo(JsonObject u, String token, JsonObject company) {
        if (!companiesOf(u).contains(company)) throw new Fail("账号不属于该企业");
        JsonObject o = new JsonObject();
        o.add("APPCompanyCellphone", company.get("Cellphone"));
        o.add("APPCompanyName", company.get("Name"));
        o.add("AppCompanyID", company.get("AuthID"));
        o.add("AppCompanySysNo", company.get("SysNo"));
        for (String k : new String[]{"CellPhone", "DistributorSysNo", "LoginName", "UserFullName", "UserSysNo", "DistributoName", "IsChild"})
            o.add(k, u.get(k));
        o.addProperty("LoginTime", now());
        o.addProperty("UILoginTime", now());
        o.addProperty("Token", token);
        o.addProperty("LoginToken", token);
        o.addProperty("IsGuest", false);
        o.addProperty("IsManufactorInstall", false);
        o.addProperty("IsManyMerchantor", false);
        o.add("PermissionList", array(permissionsOf(u)));
        o.add("AllPermissionList", db.get("permissions"));
        o.add("CompanyConfigList", config(company));
        return o;
    }

    private JsonObject newUser(String login, String password, String fullName, long distributor, String distributorName, boolean child) {
        JsonObject u = new JsonObject();
        long no = nextNo("users", "UserSysNo");
        u.addProperty("SysNo", no);
        u.addProperty("UserSysNo", no);
        u.addProperty("LoginName", login);
        u.addProperty("CellPhone", login);
        u.addProperty("LoginPassword", password);
        u.addProperty("UserFullName", fullName);
        u.addProperty("DistributorSysNo", distributor);
        u.addProperty("DistributoName", distributorName);
        u.addProperty("DistributorName", distributorName);
        u.addProperty("IsChild", child);
        u.addProperty("CommonStatus", 1);
        u.addProperty("CommonStatusStr", "启用");
        u.add("CompanySysNo", company.get("SysNo"));
        u.addProperty("InDateStr", now());
        JsonArray keys = new JsonArray(); // an owner holds every permission of the catalogue, staff none yet
        if (!child) for (JsonObject p : all("permissions")) keys.add(str(p, "PermissionKey"));
        u.add("PermissionKeys", keys);
        db.getAsJsonArray("users").add(u);
        return u;
    }

    // ---------------------------------------------------------------- orders

    private List<JsonObject> ordersOf(long customer, int status) {
        return where("orders", o -> lng(o, "UserSysNo") == customer && (status < 0 || lng(o, "OrderStatus") == status));
    }

    private JsonObject order(long sysNo) {
        return find("orders", "SysNo", sysNo, "订单不存在");
    }

    private JsonObject openOrder(long sysNo) {
        JsonObject o = order(sysNo);
        if (lng(o, "OrderStatus") != 0) throw new Fail("订单已提交");
        return o;
    }

    /** TotalPrice from the lines (retail price where set, else sale price), DiscountPrice from Discount (percent). */
    private static void total(JsonObject order) {
        float total = 0;
        for (JsonElement e : order.getAsJsonArray("orderInfoList")) {
            JsonObject line = e.getAsJsonObject();
            total += linePrice(line) * lng(line, "Number");
        }
        order.addProperty("TotalPrice", total);
        order.addProperty("DiscountPrice", total * (str(order, "Discount").isEmpty() ? 100 : flt(order, "Discount")) / 100);
    }

    private static float linePrice(JsonObject line) {
        return flt(line, "RetailPrice") > 0 ? flt(line, "RetailPrice") : flt(line, "SalePrice");
    }

    /** Customer list type 0 = intention (an open order or none yet), 1 = purchased (a submitted order). */
    private boolean ofType(JsonObject customer, long type) {
        long no = lng(customer, "SysNo");
        return type == 1 ? !ordersOf(no, 1).isEmpty() : !ordersOf(no, 0).isEmpty() || ordersOf(no, -1).isEmpty();
    }

    private static String date(String text) { return text.length() > 10 ? text.substring(0, 10) : text; }

    /** The link OrderDetailFragment shares for an order (AppUtils.buildOrderUrl). */
    private String orderUrl(JsonObject order) {
        return baseUrl() + "h5/order?sysNo=" + lng(order, "SysNo") + "&companySysNo=" + lng(order, "CompanySysNo");
    }

    /** A PNG of the text's QR code. */
    private static byte[] qrCode(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    // ---------------------------------------------------------------- pages

    /** The body of an h5 page (AppUtils' links) for the record sysNo; null for a page it doesn't know. */
    private String page(String kind, long sysNo) {
        switch (kind) {
            case "content": {
                JsonObject topic = find("contents", "SysNo", sysNo, "内容不存在");
                return "<h3>" + str(topic, "Title") + "</h3><p>" + str(topic, "Content") + "</p>";
            }
            case "share": // a product's or a solution's shared link (their SysNos differ)
                return page(where("products", p -> lng(p, "SysNo") == sysNo).isEmpty() ? "solution" : "product", sysNo);
            case "product": {
                JsonObject p = find("products", "SysNo", sysNo, "商品不存在");
                return longPicture(str(p, "ProductName"), str(p, "ProductNote"), p);
            }
            case "solution": {
                JsonObject s = find("solutions", "SysNo", sysNo, "方案不存在");
                return longPicture(str(s, "Name"), str(s, "Description"), s);
            }
            case "order": {
                JsonObject o = order(sysNo);
                StringBuilder html = new StringBuilder("<h3>订单号：" + sysNo + "</h3><p>客户：" + str(o, "Name") + " " + str(o, "Phone")
                        + "<br>地址：" + str(o, "Address") + "</p><table>");
                for (JsonElement e : o.getAsJsonArray("orderInfoList")) {
                    JsonObject line = e.getAsJsonObject();
                    html.append("<tr><td>").append(str(line, "ProductName")).append("</td><td>").append(str(line, "SKUModel"))
                            .append("</td><td>×").append(lng(line, "Number")).append("</td><td>¥").append(price(linePrice(line))).append("</td></tr>");
                }
                return html.append("</table><p>合计：¥").append(price(flt(o, "ActualPrice") > 0 ? flt(o, "ActualPrice") : flt(o, "DiscountPrice"))).append("</p>").toString();
            }
            default:
                return null;
        }
    }

    /** A name, its text and its pictures one under another. */
    private static String longPicture(String name, String text, JsonObject record) {
        StringBuilder html = new StringBuilder("<h3>" + name + "</h3><p>" + text + "</p>");
        for (JsonElement e : record.getAsJsonArray("ImageList"))
            html.append("<img src=\"").append(str(e.getAsJsonObject(), "Path")).append("\" style=\"display:block;width:100%\">");
        return html.toString();
    }

    private static String price(float value) { return String.format("%.2f", value); }

    // ---------------------------------------------------------------- products

    private void touch(JsonObject record) { record.addProperty("LastReplicationDate", now()); }

    /** Sets a shop's sale price of a product (own) from its series multiple (0 = the retail price). */
    private void applyMultiple(JsonObject own, JsonObject product, float multiple) {
        own.addProperty("PromotionPrice", 0);
        own.addProperty("SalePrice", multiple > 0 ? flt(product, "CostPrice") * multiple : flt(product, "RetailPrice"));
        touch(own);
    }

    /** The caller's shop (DistributorSysNo); "0", with no values of its own, for a guest. */
    private static String shop(Req r) { return r.user == null ? "0" : str(r.user, "DistributorSysNo"); }

    /** The values the caller's shop sets itself on a shared record (sale prices, a series' multiple), kept under ByShop. */
    private static JsonObject own(JsonObject record, Req r) {
        if (!record.has("ByShop")) record.add("ByShop", new JsonObject());
        JsonObject shops = record.getAsJsonObject("ByShop");
        if (!shops.has(shop(r))) shops.add(shop(r), new JsonObject());
        return shops.getAsJsonObject(shop(r));
    }

    /** A record as the caller's shop sees it: the shared values, with those it set itself over them. */
    private static JsonObject forShop(JsonObject record, Req r) {
        JsonObject seen = record.deepCopy();
        JsonElement own = record.has("ByShop") ? record.getAsJsonObject("ByShop").get(shop(r)) : null;
        if (own != null) own.getAsJsonObject().entrySet().forEach(e -> seen.add(e.getKey(), e.getValue()));
        return seen;
    }

    /** A table's records of the request's company, as the caller's shop sees them. */
    private List<JsonObject> seen(String table, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : where(table, o -> ours(o, r))) list.add(forShop(o, r));
        return list;
    }

    /** The records (of a table) changed after (time, lastSysNo), in that order, and the new markers. */
    private void since(JsonObject out, List<JsonObject> rows, String prefix, String list, String time, long lastSysNo) {
        rows.removeIf(o -> {
            int c = str(o, "LastReplicationDate").compareTo(time);
            return c < 0 || c == 0 && lng(o, "SysNo") <= lastSysNo;
        });
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "LastReplicationDate")).thenComparing(o -> lng(o, "SysNo")));
        JsonObject last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        out.add(list, array(rows));
        out.addProperty(prefix + "LastReplicationDate", last == null ? time : str(last, "LastReplicationDate"));
        out.addProperty(prefix + "LastReplicationDateStr", last == null ? time : str(last, "LastReplicationDate"));
        out.addProperty(prefix + "LastSysNo", last == null ? lastSysNo : lng(last, "SysNo"));
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement route(String path, Req r) {
        JsonObject b = r.obj();
        switch (path) {
            // ---- Common / login
            case "common/getmenulist":
                return array(where("menus", m -> ours(m, r)));
            case "common/getupdate": {
                JsonObject update = db.getAsJsonObject("update");
                return ok(compareVersions(r.s("version"), str(update, "Version")) < 0 ? update : null);
            }
            case "login/getcapcha": {
                String phone = r.s("userphone");
                boolean known = userByLogin(phone) != null;
                if (Boolean.parseBoolean(r.s("findpwd")) != known) throw new Fail(known ? "该手机号已注册" : "该手机号未注册");
                String code = String.format("%04d", new Random().nextInt(10000));
                captchas.put(phone, code);
                System.out.println("captcha for " + phone + ": " + code); // the text message it stands for
                return ok("验证码发送成功");
            }
            case "login/isexistbyloginname": {
                JsonObject reply = userByLogin(r.s("LoginName")) == null ? ok("该手机号可以注册") : ok("该手机号已注册，请直接登录");
                reply.addProperty("code", userByLogin(r.s("LoginName")) == null ? "5" : "11");
                return reply;
            }
            case "login/register": {
                String login = str(b, "LoginName"), password = str(b, "LoginPassword");
                if (login.isEmpty() || password.isEmpty()) throw new Fail("请输入账号和密码");
                if (!str(b, "Capcha").equals(captchas.get(login))) throw new Fail("验证码错误");
                captchas.remove(login);
                JsonObject u = userByLogin(login);
                if (Boolean.parseBoolean(str(b, "IsFindPwd"))) {
                    if (u == null) throw new Fail("该手机号未注册");
                    u.addProperty("LoginPassword", password);
                    return ok("密码已重置");
                }
                if (u != null) throw new Fail("该手机号已注册");
                newUser(login, password, login, nextNo("users", "DistributorSysNo"), login, false);
                return ok("注册成功");
            }
            case "login/getfacturers":
                return ok(companyInfos(me(r), r));
            case "login/getfacturersbylogin":
                return ok(companyInfos(signIn(b), r));
            case "login/ioslogin": {
                JsonObject u = signIn(b);
                String token = UUID.randomUUID().toString();
                JsonObject info = userInfo(u, token, r.company); // refused for a company the user isn't in
                tokens.put(token, u);
                return ok(info);
            }
            case "login/userauth": {
                // an unknown token gives success with no user: the app then clears its session
                return ok(r.user == null ? null : userInfo(r.user, r.token, r.company));
            }

            // ---- Message
            case "message/getpushedmessage": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : where("messages", m -> ours(m, r))) list.add(messageFor(m, me(r)));
                list.sort(Comparator.comparing((JsonObject m) -> str(m, "PushTimeStr")).reversed());
                return messageData(list, r);
            }
            case "message/messageview": {
                JsonObject m = find("messages", "SysNo", r.l("messageSysNo"), "消息不存在");
                JsonArray viewed = m.getAsJsonArray("ViewedBy");
                if (!viewed.contains(me(r).get("UserSysNo"))) viewed.add(r.user.get("UserSysNo"));
                return ok(messageFor(m, r.user));
            }
            case "message/queryunviewdmessagecount": {
                int count = 0;
                for (JsonObject m : where("messages", m -> ours(m, r))) count += lng(messageFor(m, me(r)), "IsViewd") == 0 ? 1 : 0;
                return ok(new JsonPrimitive(count));
            }

            // ---- MyProfile
            case "myprofile/getcompanyuser": {
                JsonObject p = new JsonObject();
                p.add("AllPermissionList", db.get("permissions"));
                p.add("SysPermissionList", array(permissionsOf(me(r))));
                p.add("DistributorProductMultipleList", new JsonArray());
                return ok(p);
            }
            case "myprofile/loadusernew": {
                need(r, "APP_UserManager");
                List<JsonObject> list = colleagues(r);
                list.removeIf(u -> r.l("CommonStatus") != 0 && lng(u, "CommonStatus") != r.l("CommonStatus")
                        || !str(u, "UserFullName").contains(r.s("userFullName")));
                return page(list, r);
            }
            case "myprofile/updatecompanyuserstatus": {
                need(r, "APP_UserManager");
                JsonObject u = staff(r, r.l("sysNo"));
                boolean on = r.l("CommonStatus") == 1;
                u.addProperty("CommonStatus", on ? 1 : -1);
                u.addProperty("CommonStatusStr", on ? "启用" : "停用");
                if (!on) tokens.values().removeIf(t -> t == u);
                return ok(on ? "已启用" : "已停用");
            }
            case "myprofile/updateuserpassword":
                if (!str(me(r), "LoginPassword").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
                if (r.s("newPassword").isEmpty()) throw new Fail("请输入新密码");
                r.user.addProperty("LoginPassword", r.s("newPassword"));
                return ok("密码修改成功");
            case "myprofile/queryfeedback": {
                long self = lng(me(r), "UserSysNo");
                List<JsonObject> list = where("feedback", f -> lng(f, "InUserSysNo") == self);
                list.sort(Comparator.comparing((JsonObject f) -> str(f, "InDateStr")).reversed());
                return messageData(list, r);
            }
            case "myprofile/insertfeedback": {
                if (r.s("description").isBlank()) throw new Fail("请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("SysNo", nextNo("feedback", "SysNo"));
                f.add("InUserSysNo", me(r).get("UserSysNo"));
                f.add("InUserName", r.user.get("UserFullName"));
                f.add("Phone", r.user.get("CellPhone"));
                f.add("FeedbackCompanySysNo", r.company.get("SysNo"));
                f.add("FeedbackCompanyName", r.company.get("Name"));
                f.addProperty("Description", r.s("description"));
                f.addProperty("SoftBug", false);
                f.addProperty("Status", 0);
                f.addProperty("StatusStr", "待处理");
                f.addProperty("InDateStr", now());
                db.getAsJsonArray("feedback").add(f);
                return ok("提交成功");
            }
            case "myprofile/resetpassword": { // to the member's login account
                need(r, "APP_UserManager");
                JsonObject u = staff(r, r.l("sysNo"));
                u.add("LoginPassword", u.get("LoginName"));
                return ok("密码已重置为登录账号");
            }
            case "myprofile/insertcompanyuser": {
                need(r, "APP_UserManager");
                JsonObject u = find("users", "UserSysNo", r.l("userSysNo"), "人员不存在");
                if (lng(u, "DistributorSysNo") == lng(r.user, "DistributorSysNo")) throw new Fail("该人员已绑定");
                u.add("DistributorSysNo", r.user.get("DistributorSysNo"));
                u.add("DistributoName", r.user.get("DistributoName"));
                u.add("DistributorName", r.user.get("DistributoName"));
                u.addProperty("IsChild", true);
                u.add("PermissionKeys", new JsonArray());
                return ok("绑定成功");
            }
            case "myprofile/getuserspermission": {
                need(r, "APP_UserPermissionManager");
                List<JsonObject> users = new ArrayList<>();
                for (JsonElement e : r.body.getAsJsonArray()) users.add(staff(r, e.getAsLong()));
                List<JsonObject> states = new ArrayList<>();
                for (JsonObject p : all("permissions")) {
                    JsonObject s = new JsonObject();
                    s.addProperty("HasPermission", !users.isEmpty() && users.stream().allMatch(u -> has(u, str(p, "PermissionKey"))));
                    s.add("PermissionKey", p.get("PermissionKey"));
                    s.add("PermissionName", p.get("PermissionName"));
                    s.add("PermissionSysNo", p.get("SysNo"));
                    states.add(s);
                }
                return array(states);
            }
            case "myprofile/updatedistributoruserpermission": {
                need(r, "APP_UserPermissionManager");
                JsonArray keys = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("PermessionList"))
                    keys.add(find("permissions", "SysNo", e.getAsLong(), "权限不存在").get("PermissionKey"));
                for (JsonElement e : b.getAsJsonArray("UserSysNos")) staff(r, e.getAsLong()).add("PermissionKeys", keys.deepCopy());
                return ok("保存成功");
            }
            case "myprofile/getuserstatusbyusersysno":
                return ok(me(r).get("CommonStatus"));
            case "myprofile/getdistributoralluser":
                return array(colleagues(r));
            case "myprofile/updateuserinfo": {
                JsonObject u = lng(b, "UserSysNo") == lng(me(r), "UserSysNo") ? r.user : staff(r, lng(b, "UserSysNo"));
                if (u != r.user) need(r, "APP_UserManager");
                for (String k : new String[]{"UserFullName", "CellPhone", "ProvinceName", "CityName", "DistrictName", "Address"})
                    if (b.has(k)) u.add(k, b.get(k));
                return ok("修改成功");
            }
            case "myprofile/addcompanyusernew": {
                JsonObject boss = need(r, "APP_UserManager");
                String phone = str(b, "CellPhone");
                if (phone.isEmpty() || str(b, "UserFullName").isEmpty()) throw new Fail("请输入姓名和手机号");
                if (userByLogin(phone) != null) throw new Fail("该手机号已存在");
                JsonObject u = newUser(phone, str(b, "LoginPassword").isEmpty() ? phone : str(b, "LoginPassword"),
                        str(b, "UserFullName"), lng(boss, "DistributorSysNo"), str(boss, "DistributoName"), true);
                if (b.has("Address")) u.add("Address", b.get("Address"));
                return ok("添加成功");
            }

            // ---- Order
            case "order/getcompanyisopenorder": {
                JsonObject o = new JsonObject();
                o.add("IsOpenOrder", r.company.get("IsOpenOrder"));
                o.addProperty("IsOpenOrderStr", lng(r.company, "IsOpenOrder") == 1 ? "开启" : "关闭");
                return ok(o);
            }
            case "order/getuserlistbydistributorsysno": {
                me(r);
                List<JsonObject> guides = new ArrayList<>();
                for (JsonObject u : where("users", u -> lng(u, "DistributorSysNo") == r.l("distributorSysNo"))) {
                    JsonObject g = u.deepCopy();
                    g.add("UserStatus", u.get("CommonStatus"));
                    g.add("UserStatusStr", u.get("CommonStatusStr"));
                    guides.add(g);
                }
                return ok(array(guides));
            }
            case "order/loadordercustomerlist": {
                long dist = r.l("distributorSysNo") != 0 ? r.l("distributorSysNo") : lng(me(r), "DistributorSysNo");
                me(r);
                String start = r.s("StartTime"), end = r.s("EndTime"), name = r.s("Name");
                List<JsonObject> list = where("customers", c -> lng(c, "DistributorSysNo") == dist && ofType(c, r.l("type"))
                        && (r.l("userSysNo") == -1 || lng(c, "InUserSysNo") == r.l("userSysNo"))
                        && (str(c, "Name").contains(name) || str(c, "Phone").contains(name))
                        && (start.isEmpty() || date(str(c, "InDateStr")).compareTo(start) >= 0)
                        && (end.isEmpty() || date(str(c, "InDateStr")).compareTo(end) <= 0));
                list.sort(Comparator.comparing((JsonObject c) -> lng(c, "SysNo")).reversed());
                return page(list, r);
            }
            case "order/getuserorderlist": {
                me(r);
                JsonObject customer = find("customers", "SysNo", r.l("userSysNo"), "客户不存在");
                List<JsonObject> orders = ordersOf(r.l("userSysNo"), r.l("type") == 2 ? 1 : 0);
                if (!orders.isEmpty()) return ok(orders.get(orders.size() - 1));
                JsonObject empty = new JsonObject(); // no order yet: a blank one for this customer
                empty.add("UserSysNo", customer.get("SysNo"));
                for (String k : new String[]{"Name", "Phone", "Address", "Remarks", "IsSuanceDateStr", "InStallDateStr"}) empty.add(k, customer.get(k));
                empty.addProperty("Discount", "100");
                empty.add("orderInfoList", new JsonArray());
                return ok(empty);
            }
            case "order/getnumberbyproductsysno": {
                long user = r.l("userSysNo") > 0 ? r.l("userSysNo") : lng(me(r), "UserSysNo");
                int number = 0;
                for (JsonObject o : where("orders", o -> lng(o, "OrderStatus") == 0 && (lng(o, "UserSysNo") == user || lng(o, "InUserSysNo") == user)))
                    for (JsonElement e : o.getAsJsonArray("orderInfoList"))
                        if (lng(e.getAsJsonObject(), "ProductSysNo") == r.l("productSysNo")) number += lng(e.getAsJsonObject(), "Number");
                JsonObject count = new JsonObject();
                count.addProperty("Number", number);
                return ok(count);
            }
            case "order/deleteorderinfobysysno":
                me(r);
                for (JsonObject o : where("orders", o -> lng(o, "OrderStatus") == 0)) {
                    JsonArray lines = o.getAsJsonArray("orderInfoList");
                    for (int i = 0; i < lines.size(); i++)
                        if (lng(lines.get(i).getAsJsonObject(), "OrderInfoSysNo") == r.l("sysNo")) {
                            lines.remove(i);
                            total(o);
                            return ok("删除成功");
                        }
                }
                throw new Fail("订单商品不存在");
            case "order/deleteordercustomerbysysno": {
                me(r);
                JsonObject c = find("customers", "SysNo", r.l("userSysNo"), "客户不存在");
                db.getAsJsonArray("customers").remove(c);
                for (JsonObject o : ordersOf(r.l("userSysNo"), -1)) db.getAsJsonArray("orders").remove(o);
                return ok("删除成功");
            }
            case "order/createorderqrcode": {
                me(r);
                JsonObject o = order(r.l("orderSysNo"));
                o.addProperty("QrCode", "/files/qrcode_" + lng(o, "SysNo") + ".png"); // drawn by sendFile
                return ok(o.get("QrCode"));
            }
            case "order/addordercustomer": {
                JsonObject u = me(r);
                if (str(b, "Name").isBlank()) throw new Fail("请输入客户姓名");
                JsonObject c;
                if (lng(b, "SysNo") == 0) {
                    c = new JsonObject();
                    c.addProperty("SysNo", nextNo("customers", "SysNo"));
                    c.add("InUserSysNo", u.get("UserSysNo"));
                    c.add("InUserName", u.get("UserFullName"));
                    c.add("DistributorSysNo", u.get("DistributorSysNo"));
                    c.add("CompanySysNo", r.company.get("SysNo"));
                    c.addProperty("InDateStr", now());
                    db.getAsJsonArray("customers").add(c);
                } else c = find("customers", "SysNo", lng(b, "SysNo"), "客户不存在");
                for (String k : new String[]{"Name", "Phone", "Address", "Remarks", "IsSuanceDate", "InStallDate"}) c.addProperty(k, str(b, k)); // missing: ""
                c.add("IsSuanceDateStr", c.get("IsSuanceDate"));
                c.add("InStallDateStr", c.get("InStallDate"));
                c.add("EditUserSysNo", u.get("UserSysNo"));
                c.add("EditUserName", u.get("UserFullName"));
                c.addProperty("EditDateStr", now());
                return envelope(true, "保存成功", c.get("SysNo"), 0);
            }
            case "order/addintentionorder": {
                JsonObject u = me(r);
                JsonObject c = find("customers", "SysNo", lng(b, "UserSysNo"), "客户不存在");
                JsonObject p = forShop(find("products", "SysNo", lng(b, "ProductSysNo"), "商品不存在"), r); // at the shop's prices
                List<JsonObject> open = ordersOf(lng(c, "SysNo"), 0);
                JsonObject o;
                if (open.isEmpty()) {
                    o = new JsonObject();
                    o.addProperty("SysNo", nextNo("orders", "SysNo"));
                    o.addProperty("OrderType", 1);
                    o.addProperty("OrderStatus", 0);
                    o.add("UserSysNo", c.get("SysNo"));
                    for (String k : new String[]{"Name", "Phone", "Address", "Remarks", "IsSuanceDateStr", "InStallDateStr"}) o.add(k, c.get(k));
                    o.add("UserFullName", u.get("UserFullName"));
                    o.add("CellPhone", u.get("CellPhone"));
                    o.add("InUserSysNo", u.get("UserSysNo"));
                    o.add("DistributeSysNo", u.get("DistributorSysNo"));
                    o.add("CompanySysNo", r.company.get("SysNo"));
                    o.addProperty("Discount", "100");
                    o.addProperty("IsInDateStr", now());
                    o.add("orderInfoList", new JsonArray());
                    db.getAsJsonArray("orders").add(o);
                } else o = open.get(0);
                JsonObject line = null;
                for (JsonElement e : o.getAsJsonArray("orderInfoList"))
                    if (lng(e.getAsJsonObject(), "ProductSysNo") == lng(p, "SysNo")) line = e.getAsJsonObject();
                if (line == null) {
                    long next = 1;
                    for (JsonObject x : all("orders")) for (JsonElement e : x.getAsJsonArray("orderInfoList"))
                        next = Math.max(next, lng(e.getAsJsonObject(), "OrderInfoSysNo") + 1);
                    line = new JsonObject();
                    line.addProperty("OrderInfoSysNo", next);
                    line.add("ProductSysNo", p.get("SysNo"));
                    for (String k : new String[]{"SKUModel", "ProductName", "SalePrice", "PromotionPrice", "DefaultImage"}) line.add(k, p.get(k));
                    line.addProperty("Number", 0);
                    line.add("RetailPrice", b.get("RetailPrice"));
                    line.addProperty("Remarks", "");
                    line.add("PropertyDisplay", new JsonArray());
                    o.getAsJsonArray("orderInfoList").add(line);
                }
                line.addProperty("Number", lng(line, "Number") + 1);
                total(o);
                return envelope(true, "已加入意向订单", o.get("SysNo"), 0);
            }
            case "order/updateorderbysysno": {
                me(r);
                JsonObject o = openOrder(lng(b, "SysNo"));
                for (String k : new String[]{"Discount", "AlreadyDiscount", "EditUserSysNo"}) if (b.has(k)) o.add(k, b.get(k));
                o.addProperty("IsEditDateStr", now());
                JsonArray kept = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("orderInfolist"))
                    for (JsonElement x : o.getAsJsonArray("orderInfoList"))
                        if (lng(x.getAsJsonObject(), "OrderInfoSysNo") == lng(e.getAsJsonObject(), "OrderInfoSysNo")) {
                            for (String k : new String[]{"Number", "RetailPrice", "Remarks"})
                                if (e.getAsJsonObject().has(k)) x.getAsJsonObject().add(k, e.getAsJsonObject().get(k));
                            kept.add(x);
                        }
                o.add("orderInfoList", kept);
                total(o);
                return envelope(true, "保存成功", o.get("SysNo"), 0);
            }
            case "order/saveorderbyusersysno": {
                me(r); // submits the order under the password the customer will open it with
                JsonObject o = openOrder(lng(b, "orderSysNo"));
                if (lng(o, "UserSysNo") != lng(b, "userSysNo")) throw new Fail("订单不存在");
                if (str(b, "OrderPassWord").isBlank()) throw new Fail("请输入密码");
                if (o.getAsJsonArray("orderInfoList").size() == 0) throw new Fail("订单没有商品");
                o.add("OrderPassWord", b.get("OrderPassWord"));
                o.addProperty("OrderStatus", 1);
                o.addProperty("IsInDateStr", now());
                return ok("订单提交成功");
            }
            case "order/updateactualpricebysysno": {
                me(r);
                openOrder(lng(b, "OrderSysNo")).addProperty("ActualPrice", flt(b, "actualPrice"));
                return ok("修改成功");
            }

            // ---- Product / data download
            // sale prices and series multiples are each shop's own (ByShop); a shop without its own sees the shared ones
            case "product/gitdistributorseries":
                me(r);
                return ok(array(seen("series", r)));
            case "product/insertdistributorproductmultiple": {
                need(r, "APP_EditProductManager");
                JsonObject series = find("series", "ProductSeriesSysNo", lng(b, "ProductSeriesSysNo"), "系列不存在");
                float multiple = flt(b, "Multiple");
                own(series, r).addProperty("Multiple", multiple);
                for (JsonObject p : where("products", p -> lng(p, "SeriesSysNo") == lng(series, "ProductSeriesSysNo") && flt(forShop(p, r), "PromotionPrice") <= 0))
                    applyMultiple(own(p, r), p, multiple);
                return ok("修改成功");
            }
            case "product/distributorupdateproductsaleinfo": {
                need(r, "APP_EditProductManager");
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject p = find("products", "SysNo", lng(e.getAsJsonObject(), "ProductSysNo"), "商品不存在"), own = own(p, r);
                    float price = flt(e.getAsJsonObject(), "SalePrice");
                    if (price > 0) {
                        own.addProperty("PromotionPrice", price);
                        own.addProperty("SalePrice", price);
                        touch(own);
                    } else applyMultiple(own, p, flt(forShop(find("series", "ProductSeriesSysNo", lng(p, "SeriesSysNo"), "系列不存在"), r), "Multiple"));
                }
                return ok("修改成功");
            }
            case "datadownload/getdatadownappallinfo": {
                JsonObject out = new JsonObject();
                since(out, seen("products", r), "Product", "ProductModelList", str(b, "ProductStartTime"), lng(b, "ProductLastSysNo"));
                since(out, seen("solutions", r), "ProductSolution", "ProductSolutionModelList", str(b, "ProductSolutionTime"), lng(b, "ProductSolutionLastSysNo"));
                since(out, seen("contents", r), "AppContent", "AppContentModelList", str(b, "AppContentTime"), lng(b, "AppContentLastSysNo"));
                return out;
            }
            case "datadownload/getdictionarydata": {
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("dictionary").entrySet()) {
                    JsonObject kv = new JsonObject();
                    kv.addProperty("Key", e.getKey());
                    List<JsonObject> mine = new ArrayList<>();
                    for (JsonElement x : e.getValue().getAsJsonArray()) if (ours(x.getAsJsonObject(), r)) mine.add(x.getAsJsonObject());
                    kv.addProperty("Value", GSON.toJson(array(mine)));
                    list.add(kv);
                }
                return array(list);
            }
            default:
                return null;
        }
    }

    private static JsonObject messageFor(JsonObject m, JsonObject user) {
        JsonObject o = m.deepCopy();
        o.addProperty("IsViewd", m.getAsJsonArray("ViewedBy").contains(user.get("UserSysNo")) ? 1 : 0);
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = (i < x.length ? num(x[i]) : 0) - (i < y.length ? num(y[i]) : 0);
            if (d != 0) return Long.signum(d);
        }
        return 0;
    }
}
