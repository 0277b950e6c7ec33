/*
 * Stand-in for the app's server (the API behind BaseCloudApi, which can't be had here). It answers
 * POST /api/<path> with form or multipart bodies in the app's {"code","desc","data"} envelope, keeps
 * its state in memory starting from data.json, prints verification codes on the console in place
 * of SMS, and serves uploaded files back at GET /upload/<name>.
 * Run: java -cp <classes>:gson.jar stubserver.StubServer [port]   (tests: StubServer.start(0)).
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Body sent for any upload name that was never stored, including the qrcode paths that
     * detail() invents.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Field lists that pick() and arr() copy into responses, so area, coupon and lesson rows keep
     * only these keys.
     */
    static final String[] AREA = {"id", "name", "lat", "lng"}, COUPON = {"id", "name", "count", "limitCount", "organizationId"},
            LESSON = {"id", "name", "img", "intro", "price", "groupPrice", "sellCount"};

    /** The in-memory store: data.json's tables, with accounts, orders, pins (group buys), received (coupons), interactions, comments, stars, history, applies, feedback, reports. */
    public final JsonObject db;
    private final HttpServer http;
    /**
     * codes maps "<mobile>|<type>" (or "id<accountId>|change") to a pending code that checkCode
     * consumes; lastCodes keeps the newest code per mobile for lastCode() and is never cleared.
     */
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    /**
     * Session id to account id; login adds an entry, and loginOut and delAccount remove them.
     */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Third-party ids to the authorizeAPP request's fields, held until bdLogin binds a mobile and
     * drops them.
     */
    private final Map<String, Map<String, String>> pending = new HashMap<>();
    private final Random rnd = new Random();
    /**
     * seq feeds every new id, upload name and order number; code and desc are the envelope fields
     * of the request being answered.
     */
    private int seq = 1000, code;
    private String desc;
    /**
     * The current request's fields, read by q(); since serve and the public mutators are
     * synchronized, one request runs at a time and these shared fields belong to it.
     */
    private Map<String, String> p;

    /**
     * Expected refusals: answer() turns the message into desc with code 0, while any other
     * RuntimeException is printed and reported as a server error.
     */
    static class Fail extends RuntimeException {
        Fail(String m) {
            super(m);
        }
    }

    /**
     * Port 0 lets the system choose a free port; port() tells which one was bound.
     */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server at http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port() + "/");
    }

    StubServer(int port) throws IOException {
        // The data file path can be changed with the stubserver.data system property.
        db = JsonParser.parseString(Files.readString(Path.of(System.getProperty("stubserver.data", "stubs/server/data.json")))).getAsJsonObject();
        // Seeded group buys are stamped with the start time, so their groupTime window counts from
        // server start.
        all("pins").forEach(g -> g.addProperty("createTime", now()));
        JsonArray seeds = a("orders");
        // The orders table is replaced by an empty one and each seed is rebuilt through order(),
        // join() and paid(), so totals, redemption codes, sell counts and group states come out as
        // for a real purchase.
        db.add("orders", new JsonArray());
        for (JsonElement e : seeds) {
            JsonObject s = e.getAsJsonObject(), o = order(one("accounts", "id", s(s, "accountId")), one("lessons", "id", s(s, "lessonId")), i(s, "num"), i(s, "type"), 0);
            join(o, one("pins", "id", s(s, "pinId")));
            // The order is added before paid() because paid() counts the pin's members from the
            // orders table; without it the last seed of a group would never fill the group.
            a("orders").add(o);
            paid(o);
            // paid() sets state 1 or 2, so the seed's own state is applied afterwards to win.
            o.addProperty("state", i(s, "state"));
        }
        // Bound to the loopback address only, so other machines cannot reach it.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Completes an order's payment, as the billing service's notice would. */
    public synchronized void markPaid(String orderNo) {
        // Runs the same effects as a completed payment: redemption codes, sell counts and, when a
        // group fills, state 2 for every member.
        paid(one("orders", "orderNo", orderNo));
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        // Leading slashes are dropped so "/api/x" and "//api/x" route the same way.
        String path = ex.getRequestURI().getPath().replaceAll("^/+", ""), type = "application/json; charset=utf-8";
        byte[] out;
        if (path.startsWith("upload/")) {
            out = uploads.getOrDefault(path.substring(7), PNG);
            // The content type is guessed from the stored name's extension, falling back to
            // image/png.
            type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "image/png");
        } else {
            Map<String, String> f = new HashMap<>();
            // Query fields are read first and body fields after, so a body field overrides a query
            // field of the same name.
            form(ex.getRequestURI().getRawQuery(), f);
            byte[] body = ex.getRequestBody().readAllBytes();
            // String.valueOf turns a missing header into "null", which sends the request down the
            // url-encoded branch.
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            // The body is decoded as ISO-8859-1 so each byte becomes one char and file contents
            // survive the trip back to bytes; the boundary is taken with or without quotes.
            if (ct.startsWith("multipart/")) multipart(new String(body, ISO_8859_1), ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), f);
            else form(new String(body, UTF_8), f);
            out = answer(path.replaceFirst("^api/+", ""), f).replace("\"/upload/", "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/").getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // Every answer is HTTP 200; failures are told apart only by code 0 in the envelope.
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * Pairs with no '=' or an empty name are skipped and later duplicates overwrite earlier ones,
     * e.g. "a=1&b&=3&a=2" gives {a=2}; URLDecoder also turns '+' into a space.
     */
    static void form(String s, Map<String, String> m) {
        if (s != null) for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) m.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    private void multipart(String body, String boundary, Map<String, String> m) {
        // Splitting on "--boundary" leaves a preamble and a closing "--" piece; neither has a name
        // attribute, so both are skipped below.
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String head = h < 0 ? "" : part.substring(0, h), name = attr(head, "name"), file = attr(head, "filename");
            // When no blank line ends the headers, head is empty and name is null, so this skip
            // comes before h is used as an offset.
            if (name == null) continue;
            // The value starts after the blank line and drops the CRLF that precedes the next
            // boundary; Math.max keeps the range valid for a part shorter than that.
            byte[] val = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            // Text fields were read as ISO-8859-1 bytes and are re-decoded here as UTF-8.
            if (file == null) m.put(name, new String(val, UTF_8));
            else if (val.length > 0) {
                // Stored names come from seq plus the client's extension, e.g. "photo.jpg" with
                // seq at 1000 becomes "1001.jpg"; a name without a dot gets ".png"; empty files
                // are not stored and leave the field unset.
                String n = ++seq + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".png");
                uploads.put(n, val);
                m.put(name, "/upload/" + n);
            }
        }
    }

    static String attr(String head, String k) {
        // The leading ';' or space keeps a search for name from matching inside filename, whose
        // "name" is preceded by 'e'.
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private String answer(String path, Map<String, String> fields) {
        // Each call starts as success with code 1; handlers may change desc through ok() or set
        // code themselves before returning.
        p = fields;
        code = 1;
        desc = "成功";
        Object data;
        try {
            data = call(path);
        } catch (RuntimeException f) {
            if (!(f instanceof Fail)) f.printStackTrace();
            code = 0;
            desc = f instanceof Fail ? f.getMessage() : "服务器错误：" + f;
            data = null;
        }
        return GSON.toJson(o("code", code, "desc", desc, "data", data));
    }

    private Object call(String path) {
        switch (path) {
            case "account/getVerificationCode": {
                // Codes are four digits from 1000 to 9999, stored per mobile and type, so a new
                // request for the same pair replaces the old code.
                String m = mobile("key"), c = String.valueOf(1000 + rnd.nextInt(9000));
                codes.put(m + "|" + q("type"), c);
                lastCodes.put(m, c);
                System.out.println("SMS to " + m + ": " + c);
                return ok("验证码已发送");
            }
            case "account/loginByMobileCode": {
                String m = mobile("mobile");
                checkCode(m);
                JsonObject u = one("accounts", "mobile", m);
                // An unregistered mobile gets a new account with an empty password, so code login
                // doubles as sign-up.
                return login(u != null ? u : account(m, ""));
            }
            case "account/loginByMobile": {
                JsonObject u = registered(q("mobile"));
                // An empty stored password never matches, so an account made by code login cannot
                // sign in with a password until one is set.
                if (s(u, "password").isEmpty() || !s(u, "password").equals(q("password"))) throw fail("密码错误");
                return login(u);
            }
            case "account/find": {
                JsonObject u = registered(q("mobile"));
                // The new password is checked before the code, so a missing password fails without
                // consuming the code.
                String pw = password();
                checkCode(q("mobile"));
                u.addProperty("password", pw);
                return ok("密码重置成功");
            }
            case "account/authorizeAPP": {
                if (q("ids").isEmpty()) throw fail("授权失败");
                // Third-party ids are kept under "auth" plus the authorize value; isBinding reads
                // auth1 and auth3.
                JsonObject u = one("accounts", "auth" + q("authorize"), q("ids"));
                if (u != null) return login(u);
                pending.put(q("ids"), new HashMap<>(p));
                // Code 3 tells the client to bind a mobile; the request fields wait in pending for
                // bdLogin.
                code = 3;
                return ok("请绑定手机号");
            }
            case "account/bdLogin": {
                String m = mobile("mobile"), ids = q("ids");
                Map<String, String> t = pending.getOrDefault(ids, Map.of());
                // Without a pending authorize request the key defaults to auth1.
                String key = "auth" + t.getOrDefault("authorize", "1");
                JsonObject u = one("accounts", "mobile", m), other = ids.isEmpty() ? null : one("accounts", key, ids);
                // The conflict check runs before checkCode, so a refused binding leaves the code
                // usable.
                if (other != null && other != u) throw fail("该账号已被绑定");
                checkCode(m);
                // A new account takes its nick and avatar from the pending third-party fields; the
                // default nick uses the last four digits, e.g. 13800001234 gives "用户1234".
                if (u == null) u = put(account(m, q("password")), "nick", t.getOrDefault("nick", "用户" + m.substring(7)), "avatar", t.getOrDefault("imgUrl", "/upload/avatar.png"));
                if (!ids.isEmpty()) u.addProperty(key, ids);
                pending.remove(ids);
                return login(u);
            }
            case "account/getAccountUserInfo":
                return user(me());
            case "account/loginOut":
                me();
                sessions.remove(q("sessionId"));
                return ok("退出成功");
            case "account/delAccount": {
                int id = i(me(), "id");
                a("accounts").remove(me());
                // Every session of the removed account is dropped, not just the caller's.
                sessions.values().removeIf(v -> v == id);
                return ok("账号已注销");
            }
            case "account/updateAccountInfo": {
                JsonObject u = me();
                // A nick field that is present but empty is refused, while an absent one leaves
                // the nick unchanged; only uploaded paths are accepted as avatars.
                if (p.containsKey("nick") && q("nick").isEmpty()) throw fail("请输入昵称");
                if (p.containsKey("nick")) u.addProperty("nick", q("nick"));
                if (q("avatar").startsWith("/upload/")) u.addProperty("avatar", q("avatar"));
                return ok("修改成功");
            }
            case "account/nextStepVerificationCode": {
                JsonObject u = registered(q("mobile"));
                checkCode(q("mobile"));
                // The verified code is saved again under the account id, so the second step can
                // pass checkCode("id"+id) with the same code.
                codes.put("id" + s(u, "id") + "|change", q("code"));
                return s(u, "id");
            }
            case "account/changeMobileByMobileVerificationCode": {
                JsonObject u = get("accounts", q("id"), "账号不存在"), other = one("accounts", "mobile", mobile("mobile"));
                if (other != null && other != u) throw fail("该手机号已被注册");
                // Matches the entry stored by nextStepVerificationCode, which this consumes.
                checkCode("id" + q("id"));
                u.addProperty("mobile", q("mobile"));
                return ok("手机号修改成功");
            }
            case "account/changePassword": {
                JsonObject u = me();
                // An account with no password yet can set one without giving oldPwd.
                if (!s(u, "password").isEmpty() && !s(u, "password").equals(q("oldPwd"))) throw fail("原密码错误");
                u.addProperty("password", password());
                return ok("密码修改成功");
            }
            case "account/isBinding": {
                JsonObject u = me();
                return o("weichat", u.has("auth1") ? 1 : 0, "qq", u.has("auth3") ? 1 : 0);
            }
            case "account/binding": {
                JsonObject u = me(), other = one("accounts", "auth" + q("authorize"), q("ids"));
                // type 1 unbinds and needs no ids; any other type binds.
                if (q("type").equals("1")) {
                    u.remove("auth" + q("authorize"));
                    return ok("解绑成功");
                }
                if (q("ids").isEmpty()) throw fail("授权失败");
                if (other != null && other != u) throw fail("该账号已被绑定");
                u.addProperty("auth" + q("authorize"), q("ids"));
                return ok("绑定成功");
            }
            case "account/leaveMessage": {
                if (q("content").isEmpty()) throw fail("请输入内容");
                a("feedback").add(rec("content", "img1", "img2", "img3"));
                return ok("提交成功");
            }
            case "meta/getMetaByKey": {
                JsonObject m = db.getAsJsonObject("metas");
                if (!m.has(q("key"))) throw fail("内容不存在");
                return o("value", m.get(q("key")));
            }
            case "app/version/getNewAndroid":
                return db.get("version");
            case "advert/start":
                return db.get("advert");
            case "ads/guide":
                return db.get("guide");
            case "top/banner":
                return db.get("banners");
            case "top/category":
                // Only child categories are listed; top-level ones have parentId 0.
                return arr(all("categories").filter(c -> i(c, "parentId") > 0), "id", "name", "img");
            case "firstCategory/firstList":
            case "firstCategory/secondList": {
                // A missing firstId parses as -1 and is raised to 0, giving the top-level list;
                // both paths share this filter.
                int f = Math.max(0, qi("firstId"));
                return arr(all("categories").filter(c -> i(c, "parentId") == f), "id", "name");
            }
            case "top/area":
                return arr(all("areas").filter(x -> i(x, "level") == 2), "id", "name");
            case "area/getByShengList":
            case "area/getByShiList":
            case "area/getByQuList": {
                int pid = Math.max(0, qi("parentId"));
                return arr(all("areas").filter(x -> i(x, "parentId") == pid), AREA);
            }
            case "top/updateLocation":
                put(me(), "latitude", q("latitude"), "longitude", q("longitude"));
                return null;
            case "top/search": {
                // History belongs to "u<accountId>" when logged in and to "m<machineCode>"
                // otherwise.
                String kw = q("keyword"), ow = owner();
                if (!kw.isEmpty()) {
                    // Repeating a keyword moves it to the end instead of storing it twice, so the
                    // reversed list shows it first.
                    delHistory(h -> s(h, "owner").equals(ow) && s(h, "name").equals(kw));
                    a("history").add(o("id", ++seq, "owner", ow, "name", kw));
                }
                // The keyword is matched as a substring of name, intro and organization name
                // together; an empty keyword matches every lesson.
                return o("lessonList", page(all("lessons").filter(l -> (s(l, "name") + s(l, "intro") + s(org(l), "name")).contains(kw))
                        .map(l -> pick(l, LESSON)).toList()));
            }
            case "top/searchHistory": {
                String ow = owner();
                return qi("type") == 1 ? db.get("hotWords") : arr(rev(all("history").filter(h -> s(h, "owner").equals(ow))).stream(), "name");
            }
            case "top/delHistory": {
                String ow = "u" + s(me(), "id");
                // Only a logged-in owner's history is cleared, and only for type 2; other types
                // just report success.
                if (qi("type") == 2) delHistory(h -> s(h, "owner").equals(ow));
                return ok("清除成功");
            }
            case "top/organization":
                return orgPage(g -> true, 2);
            case "top/nearby":
                return orgPage(g -> true, 0);
            case "organization/page": {
                // The id is wrapped as a JsonPrimitive so contains() can compare it with the
                // elements of secondIds; a missing or non-positive secondId keeps every
                // organization.
                JsonPrimitive sid = new JsonPrimitive(qi("secondId"));
                return orgPage(g -> sid.getAsInt() <= 0 || g.getAsJsonArray("secondIds").contains(sid), qi("sort"));
            }
            case "organization/detail": {
                // The deep copy lets secondIds be removed and extra fields added without changing
                // the stored organization.
                JsonObject g = get("organizations", q("id"), "机构不存在"), r = g.deepCopy();
                r.remove("secondIds");
                put(r, "category", category(g), "isCollect", on(0, 2, g), "imgList", arr(StreamSupport.stream(g.getAsJsonArray("imgList").spliterator(), false).map(e -> o("img", e))),
                        "groupList", arr(lessons(g).filter(l -> i(l, "groupNum") > 0), LESSON), "lessonList", arr(lessons(g).filter(l -> i(l, "groupNum") == 0), LESSON));
                for (String k : new String[]{"sheng", "shi", "qu"}) r.addProperty(k, s(one("areas", "id", s(g, k + "Id")), "name"));
                return r;
            }
            case "lesson/detail": {
                JsonObject l = get("lessons", q("id"), "课程不存在");
                // Only the three newest reviews are embedded; order/goodsStarPage pages through
                // the rest.
                return put(l.deepCopy(), "organizationName", s(org(l), "name"), "isCollect", on(0, 0, l), "commentList", arr(stars(s(l, "id")).stream().limit(3).map(this::star)));
            }
            case "lesson/consult":
                return s(org(get("lessons", q("id"), "课程不存在")), "phone");
            case "lesson/consultOrganization":
                return pick(get("organizations", q("id"), "机构不存在"), "wechatNo", "qrCode");
            case "lesson/groupPage": {
                JsonObject l = get("lessons", q("id"), "课程不存在");
                return page(all("pins").filter(g -> s(g, "lessonId").equals(s(l, "id")) && open(g))
                        .map(g -> put(by(g, "id", "createTime"), "num", residue(g), "groupTime", i(l, "groupTime"))).toList());
            }
            case "coupon/list": {
                // Works without a session; isGet is then false for every coupon.
                JsonObject u = meOpt();
                return arr(all("coupons").filter(c -> s(c, "organizationId").equals(q("organizationId")) && !expired(c))
                        .map(c -> put(pick(c, COUPON), "isGet", u != null && mine(u, c) != null)));
            }
            case "coupon/receive": {
                JsonObject u = me(), c = get("coupons", q("id"), "优惠券不存在");
                if (expired(c)) throw fail("优惠券已过期");
                if (mine(u, c) != null) throw fail("已领取");
                a("received").add(put(rec(), "couponId", c.get("id"), "state", 0));
                return ok("领取成功");
            }
            case "coupon/pageByAccount": {
                int st = qi("state");
                // state picks 0 unused, 1 used or 2 expired as cstate() computes it; the id is
                // replaced by the organization id.
                return page(myCoupons(me()).filter(r -> cstate(r) == st).map(this::couponOf).map(c -> put(c, "id", c.get("organizationId"))).toList());
            }
            case "coupon/useList": {
                double money = qd("money");
                String g = q("organizationId");
                return arr(myCoupons(me()).filter(r -> cstate(r) == 0).map(this::couponOf)
                        .filter(c -> (g.isEmpty() || s(c, "organizationId").equals(g)) && !(d(c, "count") > money)));
            }
            case "order/create": {
                JsonObject u = me(), l = get("lessons", q("lessonId"), "课程不存在"), pin = null, r = null, c = null;
                // num is at least 1; type 4 is a group-buy order, which joins pinId when given and
                // otherwise starts a group.
                int num = Math.max(1, qi("num")), type = qi("type");
                if (q("userName").isEmpty()) throw fail("请输入姓名");
                mobile("userPhone");
                if (type == 4 && i(l, "groupNum") == 0) throw fail("该课程不支持拼团");
                if (type == 4 && qi("pinId") > 0) {
                    String pid = s(pin = get("pins", q("pinId"), "拼团不存在"), "id");
                    if (!open(pin)) throw fail("该团已满员或已结束");
                    if (all("orders").anyMatch(o -> s(o, "pinId").equals(pid) && s(o, "accountId").equals(s(u, "id")) && i(o, "state") <= 2)) throw fail("您已参与该拼团");
                }
                if (!q("couponId").isEmpty()) {
                    r = mine(u, c = get("coupons", q("couponId"), "优惠券不存在"));
                    if (r == null || cstate(r) != 0 || !s(c, "organizationId").equals(s(l, "organizationId"))) throw fail("优惠券不可用");
                    // The raw coupon's limitCount is the threshold, compared with the unit price
                    // for this type times num.
                    if (d(l, type == 4 ? "groupPrice" : "price") * num < d(c, "limitCount")) throw fail("未满足优惠券使用条件");
                }
                // The new group is created only after every check has passed, so a refused order
                // leaves no empty group behind.
                if (type == 4 && pin == null) a("pins").add(pin = o("id", ++seq, "lessonId", l.get("id"), "accountId", u.get("id"), "createTime", now()));
                JsonObject o = put(order(u, l, num, type, c == null ? 0 : d(c, "count")), "payType", qi("payType"), "userName", q("userName"), "userPhone", q("userPhone"));
                join(o, pin);
                // The coupon is marked used as soon as the order exists; order/cancel releases it.
                if (r != null) put(r, "state", 1, "orderId", o.get("id"));
                a("orders").add(o);
                desc = "下单成功";
                // The order stays unpaid (state 0) until markPaid() is called; pay/pay does not
                // complete it.
                return s(o, "orderNo");
            }
            case "pay/pay": {
                JsonObject o = myOrder("orderNo"), pin = one("pins", "id", s(o, "pinId"));
                if (i(o, "state") != 0) throw fail("订单状态已改变");
                // The leader is exempt because the group has no paid members before the leader
                // pays, so open() is false for it.
                if (pin != null && i(o, "isleader") == 0 && !open(pin)) throw fail("该团已满员或已结束");
                o.addProperty("payType", qi("payType"));
                // payType 0 gets a query-string order and any other value a JSON object of payment
                // parameters; both carry fixed test values.
                return qi("payType") == 0
                        ? "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + s(o, "orderNo") + "&total_amount=" + s(o, "paid") + "&sign=stub"
                        : o("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + s(o, "orderNo"), "package", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub");
            }
            case "order/page": {
                int st = qi("state");
                // State 8 also covers 9 (evaluated) and 6 also covers 4, 5, 7 and 12; a missing
                // state parses as -1 and returns every order.
                Set<Integer> want = st == 8 ? Set.of(8, 9) : st == 6 ? Set.of(6, 4, 5, 7, 12) : Set.of(st);
                return page(myOrders().filter(o -> st < 0 || want.contains(i(o, "state"))).map(this::orderItem).toList());
            }
            case "order/pinPage": {
                int st = qi("state");
                // Unpaid and cancelled orders are left out; state 1 keeps only groups still
                // forming, state 2 excludes them, and other values keep the rest.
                return page(myOrders().filter(o -> i(o, "pinId") > 0 && i(o, "state") != 0 && i(o, "state") != 6 && (st == 1 ? i(o, "state") == 1 : st != 2 || i(o, "state") != 1)).map(o -> {
                    JsonObject pin = one("pins", "id", s(o, "pinId"));
                    return put(orderItem(o), "residue", residue(pin), "pinUserList", arr(members(pin).stream().map(m -> by(m))));
                }).toList());
            }
            case "order/detail":
                return detail(myOrder("id"));
            case "order/pinDetail": {
                JsonObject o = myOrder("id"), pin = one("pins", "id", s(o, "pinId"));
                if (pin == null) throw fail("不是拼团订单");
                // A refunding order (state 4) is reported as 10 on this screen.
                return put(detail(o), "state", i(o, "state") == 4 ? 10 : i(o, "state"), "list", arr(members(pin).stream().map(m -> by(m, "isleader"))),
                        "pin", put(pick(pin, "lessonId"), "residue", residue(pin), "endTime", fmt(end(pin))));
            }
            case "order/cancel": {
                JsonObject o = myOrder("orderNo");
                if (i(o, "state") != 0) throw fail("订单状态已改变");
                put(o, "state", 6, "reason", q("reason"));
                // Coupons tied to the order go back to unused.
                all("received").filter(r -> s(r, "orderId").equals(s(o, "id"))).forEach(r -> put(r, "state", 0, "orderId", 0));
                return ok("订单已取消");
            }
            case "order/refundOnlyMoney": {
                JsonObject o = myOrder("id");
                if (!Set.of(1, 2, 7).contains(i(o, "state"))) throw fail("该订单不可退款");
                if (q("reason").isEmpty()) throw fail("请输入退款原因");
                // Refunds open only from states 1, 2 and 7 and move to 4; the audit and refund
                // times stay empty.
                put(o, "state", 4, "reason", q("reason"), "refund", o("createTime", now(), "auditTime", "", "refundTime", ""));
                return ok("退款申请已提交");
            }
            case "order/refundOrderDetail": {
                JsonObject o = myOrder("id");
                int st = i(o, "state");
                if (!o.has("refund")) throw fail("该订单没有退款记录");
                // The refund's own state is derived from the order: 5 gives 4, 12 gives 2,
                // anything else 1.
                return put(o.getAsJsonObject("refund").deepCopy(), "state", st == 5 ? 4 : st == 12 ? 2 : 1, "reason", s(o, "reason"), "money", d(o, "paid"), "payType", i(o, "payType"));
            }
            case "order/saveGoodsStar": {
                JsonObject o = myOrder("id"), g = org(o);
                if (i(o, "state") != 8) throw fail("该订单不可评价");
                a("stars").add(put(rec("content", "img1", "img2", "img3"), "starNum", qi("starNum"), "organizationStarNum", qi("organizationStarNum"),
                        "lessonId", o.get("lessonId"), "organizationId", o.get("organizationId"), "orderId", o.get("id")));
                o.addProperty("state", 9);
                // The organization's grade becomes the mean of all its organizationStarNum values
                // to one decimal, e.g. 4, 5 and 5 give 4.666, then 47 after Math.round(46.66),
                // then 4.7.
                g.addProperty("grade", Math.round(10 * all("stars").filter(x -> s(x, "organizationId").equals(s(g, "id"))).mapToInt(x -> i(x, "organizationStarNum")).average().orElse(5)) / 10.0);
                return ok("评价成功");
            }
            case "order/goodsStarPage":
                return page(stars(q("id")).stream().map(this::star).toList());
            case "order/getLessonByOrderId": {
                JsonObject o = one("orders", "id", q("orderId"));
                // orderId may hold either the order id or the order number.
                if (o == null && (o = one("orders", "orderNo", q("orderId"))) == null) throw fail("订单不存在");
                return o("id", o.get("lessonId"));
            }
            case "interaction/save": {
                JsonObject u = me(), r = inter(u, qi("interactionType"), qi("type"), q("ids"));
                // Saving the same like or collect again removes it, so this call toggles.
                if (r != null) a("interactions").remove(r);
                else a("interactions").add(put(rec("ids"), "interactionType", qi("interactionType"), "type", qi("type")));
                return ok((r == null ? "" : "取消") + (qi("interactionType") == 0 ? "收藏" : "点赞") + "成功");
            }
            case "interaction/myCollectPage": {
                int t = qi("type");
                String uid = s(me(), "id"), table = t == 0 ? "lessons" : t == 1 ? "articles" : "organizations";
                return page(rev(all("interactions").filter(r -> s(r, "accountId").equals(uid) && i(r, "interactionType") == 0 && i(r, "type") == t)).stream()
                        .map(r -> one(table, "id", s(r, "ids"))).filter(Objects::nonNull)
                        .map(x -> o("collect", t == 0 ? pick(x, LESSON) : t == 1 ? article(x) : put(orgItem(x), "categoryName", category(x)))).toList());
            }
            case "interaction/dels": {
                JsonObject u = me();
                // Ids with no matching record give null, which JsonArray.remove ignores.
                for (String id : q("idList").split(",")) a("interactions").remove(inter(u, qi("interactionType"), qi("type"), id.trim()));
                return ok("删除成功");
            }
            case "label/list":
                return db.get("labels");
            case "article/page": {
                int lab = qi("labelId");
                String kw = q("keyword");
                return page(rev(all("articles").filter(x -> (lab <= 0 || i(x, "labelId") == lab)
                        && (s(x, "title") + s(x, "content") + s(one("labels", "id", s(x, "labelId")), "name")).contains(kw))).stream().map(this::article).toList());
            }
            case "article/detail": {
                JsonObject x = get("articles", q("articleId"), "文章不存在");
                // The stored read count rises on every fetch, before the response copies it.
                x.addProperty("readCount", i(x, "readCount") + 1);
                return put(article(x), "isCollect", on(0, 1, x), "isZan", on(1, 1, x));
            }
            case "comment/page":
                return page(comments(qi("type"), q("ids")).stream().map(this::comment).toList());
            case "comment/send": {
                if (q("content").isEmpty()) throw fail("请输入评论内容");
                get("articles", q("ids"), "评论对象不存在");
                a("comments").add(put(rec("content", "ids"), "type", qi("type")));
                return ok("评论成功");
            }
            case "report/save": {
                if (q("content").isEmpty()) throw fail("请输入举报内容");
                a("reports").add(rec("type", "ids", "content", "img1", "img2", "img3"));
                return ok("举报成功");
            }
            case "organization/nowEnter": {
                me();
                if (q("idCardFront").isEmpty() || q("idCareBehind").isEmpty() || q("businessLicense").isEmpty()) throw fail("请上传图片");
                if (q("name").isEmpty()) throw fail("请输入机构名称");
                mobile("mobile");
                JsonObject r = put(rec("name", "address", "contacts", "mobile", "categoryId", "shengId", "shiId", "quId", "idCardFront", "idCareBehind", "businessLicense"),
                        "state", 0, "feedback", "", "categoryName", s(one("categories", "id", q("categoryId")), "name"));
                // Area names are resolved now and stored with the application, like categoryName
                // above.
                for (String k : new String[]{"sheng", "shi", "qu"}) r.addProperty(k, s(one("areas", "id", q(k + "Id")), "name"));
                a("applies").add(r);
                return ok("提交成功，请等待审核");
            }
            case "organization/enterApply": {
                String uid = s(me(), "id");
                // The newest application wins; without one the data is null.
                return rev(all("applies").filter(r -> s(r, "accountId").equals(uid))).stream().findFirst().orElse(null);
            }
            default:
                // Unknown paths fail with code 0 inside a normal answer, not an HTTP error.
                throw fail("接口不存在：" + path);
        }
    }

    /**
     * Sets the message and returns null, so the envelope carries "data":null.
     */
    private Object ok(String d) {
        desc = d;
        return null;
    }

    // accounts
    private String mobile(String k) {
        // Eleven digits starting with 1.
        if (!q(k).matches("1\\d{10}")) throw fail("请检查手机格式");
        return q(k);
    }

    private String password() {
        if (q("password").isEmpty()) throw fail("请输入密码");
        return q("password");
    }

    private JsonObject registered(String m) {
        JsonObject u = one("accounts", "mobile", m);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    private void checkCode(String m) {
        String c = q("code");
        // The prefix ends with '|', so "id1001|" cannot match "id10010|change"; any type issued
        // for the mobile is accepted, and the matching entry is removed so a code works once.
        if (c.isEmpty() || !codes.entrySet().removeIf(e -> e.getKey().startsWith(m + "|") && e.getValue().equals(c))) throw fail("验证码错误或已失效");
    }

    private JsonObject account(String m, String pw) {
        JsonObject u = o("id", ++seq, "mobile", m, "password", pw, "nick", "用户" + m.substring(7), "avatar", "/upload/avatar.png", "createTime", now());
        a("accounts").add(u);
        return u;
    }

    static JsonObject user(JsonObject u) {
        return put(pick(u, "id", "nick", "avatar"), "phone", s(u, "mobile"));
    }

    private JsonObject login(JsonObject u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        // Each login adds a new session and leaves earlier ones valid.
        sessions.put(sid, i(u, "id"));
        desc = "登录成功";
        return put(user(u), "sessionId", sid);
    }

    private JsonObject meOpt() {
        Integer id = sessions.get(q("sessionId"));
        return id == null ? null : one("accounts", "id", id);
    }

    private JsonObject me() {
        JsonObject u = meOpt();
        if (u == null) throw fail("登录已失效，请重新登录");
        // A frozen account fails every call that needs a session, even with a valid session id.
        if (i(u, "frozen") == 1) throw fail("账号已冻结锁定");
        return u;
    }

    private String owner() {
        JsonObject u = meOpt();
        return u != null ? "u" + s(u, "id") : "m" + q("machineCode");
    }

    private void delHistory(Predicate<JsonObject> f) {
        // Matches are collected first so the array is not changed while it is being streamed.
        all("history").filter(f).toList().forEach(a("history")::remove);
    }

    /** A new record by the session's account holding the given request fields. */
    private JsonObject rec(String... keys) {
        // Needs a session: me() throws before any record is built.
        JsonObject r = o("id", ++seq, "accountId", me().get("id"), "createTime", now());
        for (String k : keys) r.addProperty(k, q(k));
        return r;
    }

    private JsonObject by(JsonObject x, String... keys) {
        JsonObject u = one("accounts", "id", s(x, "accountId"));
        // Rows by a deleted account get a placeholder nick and an empty avatar.
        return put(pick(x, keys), "nick", u == null ? "已注销用户" : s(u, "nick"), "avatar", s(u, "avatar"));
    }

    // organizations, lessons, coupons
    private JsonObject org(JsonObject x) {
        return one("organizations", "id", s(x, "organizationId"));
    }

    private Stream<JsonObject> lessons(JsonObject g) {
        return all("lessons").filter(l -> s(l, "organizationId").equals(s(g, "id")));
    }

    private String category(JsonObject g) {
        // Names of the second-level categories joined with "/", e.g. "Art/Music".
        return StreamSupport.stream(g.getAsJsonArray("secondIds").spliterator(), false).map(e -> s(one("categories", "id", e.getAsString()), "name")).collect(Collectors.joining("/"));
    }

    /** Metres from the request's latitude/longitude, 0 without them. */
    private double dist(JsonObject g) {
        double la = qd("latitude"), lo = qd("longitude"), r = Math.PI / 180;
        if (Double.isNaN(la) || Double.isNaN(lo)) return 0;
        double x = Math.sin((d(g, "latitude") - la) * r / 2), y = Math.sin((d(g, "longitude") - lo) * r / 2);
        // Haversine great-circle distance rounded to whole metres; without coordinates every
        // organization is 0 and the stable sort keeps table order.
        return Math.round(12742000 * Math.asin(Math.sqrt(x * x + Math.cos(la * r) * Math.cos(d(g, "latitude") * r) * y * y)));
    }

    private JsonObject orgItem(JsonObject g) {
        return put(pick(g, "id", "name", "img", "grade", "sellCount", "address"), "distance", dist(g), "category", category(g), "lessonList", arr(lessons(g), LESSON));
    }

    private JsonObject orgPage(Predicate<JsonObject> f, int sort) {
        // sort 1 orders by sellCount and 2 by grade, both descending through negation; 0 orders by
        // distance ascending.
        String k = sort == 1 ? "sellCount" : sort == 2 ? "grade" : "distance";
        return page(all("organizations").filter(f).map(this::orgItem).sorted(Comparator.comparingDouble(x -> sort == 0 ? d(x, k) : -d(x, k))).toList());
    }

    private List<JsonObject> stars(String lessonId) {
        return rev(all("stars").filter(x -> s(x, "lessonId").equals(lessonId)));
    }

    private JsonObject star(JsonObject x) {
        return by(x, "createTime", "content", "starNum", "img1", "img2", "img3");
    }

    private Stream<JsonObject> myCoupons(JsonObject u) {
        return all("received").filter(r -> s(r, "accountId").equals(s(u, "id")));
    }

    private JsonObject mine(JsonObject u, JsonObject c) {
        return myCoupons(u).filter(r -> s(r, "couponId").equals(s(c, "id"))).findFirst().orElse(null);
    }

    private boolean expired(JsonObject c) {
        // An endTime that does not parse gives 0, so such a coupon counts as expired.
        return time(s(c, "endTime")) < System.currentTimeMillis();
    }

    /** 0 unused, 1 used, 2 expired. */
    private int cstate(JsonObject r) {
        // Used takes precedence over expired; an unused coupon past its endTime reads as 2 without
        // any stored change.
        return i(r, "state") == 1 ? 1 : expired(one("coupons", "id", s(r, "couponId"))) ? 2 : 0;
    }

    /** A received coupon as the account's coupon screens show it: limitCount the amount, count the threshold (coupon/list has them the other way). */
    private JsonObject couponOf(JsonObject r) {
        JsonObject c = one("coupons", "id", s(r, "couponId"));
        return put(pick(c, COUPON), "limitCount", c.get("count"), "count", c.get("limitCount"));
    }

    // orders and group buys (pins); order states as OrderFgm reads them: 0 unpaid, 1 group forming, 2 to use, 4 refunding, 5 refunded, 6 cancelled, 8 finished, 9 evaluated
    private JsonObject order(JsonObject u, JsonObject l, int num, int type, double coupon) {
        // Amounts are rounded to cents and paid never drops below 0.01, e.g. price 99.9 with num 2
        // is 199.8, and a 200 coupon leaves 0.01.
        double price = d(l, type == 4 ? "groupPrice" : "price"), total = Math.round(price * num * 100) / 100.0;
        int id = ++seq;
        // The order number is the local timestamp followed by the id, which keeps it unique within
        // one run.
        return o("id", id, "orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id, "accountId", u.get("id"), "lessonId", l.get("id"),
                "organizationId", l.get("organizationId"), "type", type, "num", num, "price", price, "total", total, "coupon", coupon,
                "paid", Math.max(0.01, Math.round((total - coupon) * 100) / 100.0), "payType", 0, "state", 0, "createTime", now(), "payTime", "", "useTime", "",
                "reason", "", "userName", s(u, "nick"), "userPhone", s(u, "mobile"), "pinId", 0, "isleader", 0, "codes", new JsonArray());
    }

    private void join(JsonObject o, JsonObject pin) {
        // isleader is 1 when the ordering account created the group.
        if (pin != null) put(o, "pinId", pin.get("id"), "isleader", s(pin, "accountId").equals(s(o, "accountId")) ? 1 : 0);
    }

    private void paid(JsonObject o) {
        JsonObject pin = one("pins", "id", s(o, "pinId")), l = one("lessons", "id", s(o, "lessonId")), g = org(l);
        JsonArray codes = new JsonArray();
        // One twelve-digit redemption code per unit bought.
        for (int k = 0; k < i(o, "num"); k++) codes.add(o("no", String.valueOf(100000000000L + (long) (rnd.nextDouble() * 899999999999L))));
        // Group orders wait in state 1 and others go straight to 2, ready to use.
        put(o, "state", pin == null ? 2 : 1, "payTime", now(), "codes", codes);
        l.addProperty("sellCount", i(l, "sellCount") + i(o, "num"));
        g.addProperty("sellCount", i(g, "sellCount") + i(o, "num"));
        // When this payment fills the group, every member moves from 1 to 2, e.g. the third paid
        // order in a group of three.
        if (pin != null && residue(pin) == 0) members(pin).forEach(m -> m.addProperty("state", 2));
    }

    private JsonObject myOrder(String key) {
        String uid = s(me(), "id");
        JsonObject o = one("orders", key, q(key));
        // Another account's order is reported as missing rather than refused.
        if (o == null || !s(o, "accountId").equals(uid)) throw fail("订单不存在");
        return o;
    }

    private Stream<JsonObject> myOrders() {
        String uid = s(me(), "id");
        // Newest first, the order in which the list screens page.
        return rev(all("orders").filter(o -> s(o, "accountId").equals(uid))).stream();
    }

    private JsonObject orderItem(JsonObject o) {
        JsonObject l = one("lessons", "id", s(o, "lessonId")), g = org(l);
        // money is the paid amount here; detail() overrides it with the total.
        return put(pick(o, "id", "orderNo", "state", "num", "price", "coupon", "paid", "payType", "lessonId", "payTime",
                "useTime", "reason"), "money", d(o, "paid"), "name", s(l, "name"), "intro", s(l, "intro"), "specAttrImage", s(l, "img"),
                "organizationName", s(g, "name"), "organizationImg", s(g, "img"));
    }

    private JsonObject detail(JsonObject o) {
        // The qrcode path is never uploaded, so serve answers it with the fallback image.
        return put(orderItem(o), "money", d(o, "total"), "list", o.get("codes"), "qrcode", "/upload/qr" + s(o, "orderNo") + ".png",
                "validityTime", s(one("lessons", "id", s(o, "lessonId")), "validityTime"), "addressName", s(o, "userName"), "addressPhone", s(o, "userPhone"));
    }

    private List<JsonObject> members(JsonObject pin) {
        // Only paid orders count as members; unpaid, refunding and cancelled ones do not.
        return all("orders").filter(o -> s(o, "pinId").equals(s(pin, "id")) && Set.of(1, 2, 7, 8, 9).contains(i(o, "state"))).toList();
    }

    private int residue(JsonObject pin) {
        // Free places, never negative, e.g. groupNum 3 with two paid members gives 1.
        return Math.max(0, i(one("lessons", "id", s(pin, "lessonId")), "groupNum") - members(pin).size());
    }

    private long end(JsonObject pin) {
        // groupTime is in seconds after the group's createTime.
        return time(s(pin, "createTime")) + i(one("lessons", "id", s(pin, "lessonId")), "groupTime") * 1000L;
    }

    private boolean open(JsonObject pin) {
        // A group is open only once someone has paid, while places remain and before its end time.
        return !members(pin).isEmpty() && residue(pin) > 0 && end(pin) > System.currentTimeMillis();
    }

    // interactions (interactionType 0 collect, 1 like; type 0 lesson, 1 article, 2 organization, 5 comment), articles, comments
    private JsonObject inter(JsonObject u, int it, int type, String ids) {
        return all("interactions").filter(x -> s(x, "accountId").equals(s(u, "id")) && i(x, "interactionType") == it && i(x, "type") == type && s(x, "ids").equals(ids))
                .findFirst().orElse(null);
    }

    private int on(int it, int type, JsonObject x) {
        JsonObject u = meOpt();
        // 0 without a session.
        return u != null && inter(u, it, type, s(x, "id")) != null ? 1 : 0;
    }

    private long count(int it, int type, JsonObject x) {
        return all("interactions").filter(r -> i(r, "interactionType") == it && i(r, "type") == type && s(r, "ids").equals(s(x, "id"))).count();
    }

    private List<JsonObject> comments(int type, String ids) {
        return rev(all("comments").filter(c -> i(c, "type") == type && s(c, "ids").equals(ids)));
    }

    private JsonObject article(JsonObject x) {
        // Stored counts from the data file plus the live likes and collects.
        return put(pick(x, "id", "title", "content", "img", "createTime", "readCount"), "zanCount", i(x, "zanCount") + count(1, 1, x),
                "collectCount", i(x, "collectCount") + count(0, 1, x), "commentCount", comments(1, s(x, "id")).size(), "organizationName", s(org(x), "name"));
    }

    private JsonObject comment(JsonObject c) {
        return put(by(c, "id", "content", "createTime"), "zanCount", count(1, 5, c), "isZan", on(1, 5, c));
    }

    // plumbing
    private String q(String k) {
        String v = p.get(k);
        // Missing fields and the literal text "null" both read as empty; values are trimmed.
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private int qi(String k) {
        double v = qd(k);
        // Non-numbers give -1, which handlers treat as absent; decimals are truncated, e.g. "2.7"
        // gives 2.
        return Double.isNaN(v) ? -1 : (int) v;
    }

    private double qd(String k) {
        try {
            return Double.parseDouble(q(k));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A page as XPRefreshLoadUtil reads it; pageNumber starts at 1. */
    private JsonObject page(List<JsonObject> rows) {
        // pageNumber below 1 is treated as 1 and pageSize defaults to 10, e.g. page 2 of size 10
        // returns rows 10 to 19.
        int n = Math.max(1, qi("pageNumber")), size = qi("pageSize") > 0 ? qi("pageSize") : 10;
        return o("list", rows.stream().skip((long) (n - 1) * size).limit(size).toList());
    }

    private JsonArray a(String n) {
        // Tables are created on first use, so data.json need not list the empty ones.
        if (!db.has(n)) db.add(n, new JsonArray());
        return db.getAsJsonArray(n);
    }

    private Stream<JsonObject> all(String n) {
        return StreamSupport.stream(a(n).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject one(String n, String k, Object v) {
        // Values are compared as text, so an int id from seq matches the string from a request
        // field.
        return all(n).filter(o -> s(o, k).equals(String.valueOf(v))).findFirst().orElse(null);
    }

    private JsonObject get(String n, Object id, String miss) {
        JsonObject o = one(n, "id", id);
        if (o == null) throw fail(miss);
        return o;
    }

    static Fail fail(String m) {
        return new Fail(m);
    }

    static <T> List<T> rev(Stream<T> s) {
        List<T> l = s.collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    static JsonArray arr(Stream<JsonObject> s, String... keys) {
        JsonArray r = new JsonArray();
        s.forEach(x -> r.add(keys.length == 0 ? x : pick(x, keys)));
        return r;
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject r, Object... kv) {
        // Arguments alternate key and value; each value goes through Gson, so a JsonElement stays
        // as it is and null becomes JsonNull.
        for (int j = 0; j < kv.length; j += 2) r.add((String) kv[j], GSON.toJsonTree(kv[j + 1]));
        return r;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        // Copies are deep, so later edits to the response never reach the store; a null source
        // gives an empty object.
        for (String k : keys) if (src != null && src.has(k)) r.add(k, src.get(k).deepCopy());
        return r;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        // Missing keys and JSON null read as "", and objects or arrays as their JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        // An empty value reads as 0; non-numeric text throws NumberFormatException, which answer()
        // reports as a server error.
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long t) {
        // Times are in the server's local time zone, the same format time() parses back.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            // Unparseable text gives 0, the epoch, so it sorts as long past.
            return 0;
        }
    }
}
