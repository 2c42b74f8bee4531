// Stand-in for the app's backend server and its Aliyun OSS bucket (neither is served here): answers
// every cls/method the app calls from the seed data (seed.json beside this class, held in memory and
// changed by the calls), serves the notice and page HTML, and keeps object-storage uploads.
package com.elrelia.yzt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * <ul>
 * <li>API: {@code POST /cls/method?params=<url-encoded JSON>} (any method but PUT) answers
 * {@code {"code":200,"msg":"ok","payload":[..]}}; code 404 for an unknown call, 400 for bad params.</li>
 * <li>OSS: {@code PUT /bucket/key} stores the body (200, empty body); {@code GET /bucket/key} returns it.</li>
 * <li>Pages: {@code GET /page/{pid}} (1 usage, 2 about) and {@code GET /news/{id}}.</li>
 * </ul>
 * Seed days given as "daysAgo" (sign-ins, track days) count back from the day the server starts.
 * Run: {@code mvn -q compile exec:java -Dexec.mainClass=com.elrelia.yzt.server.BackendServer} (port 8086).
 */
public final class BackendServer {

    private static final int PAGE_SIZE = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject data;
    private final JsonArray users, bikes, news, pages;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Random random = new Random();

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        start(8086);
        System.out.println("BackendServer: http://127.0.0.1:8086/");
    }

    private BackendServer(int port) throws IOException {
        InputStream seed = BackendServer.class.getResourceAsStream("seed.json");
        data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        seed.close();
        users = data.getAsJsonArray("users");
        bikes = data.getAsJsonArray("bikes");
        news = data.getAsJsonArray("news");
        pages = data.getAsJsonArray("pages");
        for (JsonElement user : users) {
            JsonArray signIns = new JsonArray();
            for (JsonElement daysAgo : user.getAsJsonObject().getAsJsonArray("signInDaysAgo")) {
                signIns.add(day(daysAgo.getAsInt(), "yyyy/M/d"));
            }
            user.getAsJsonObject().add("signIns", signIns);
        }
        for (JsonElement track : data.getAsJsonArray("tracks")) {
            String date = day(track.getAsJsonObject().get("daysAgo").getAsInt(), "yyyy-MM-dd");
            for (JsonElement point : track.getAsJsonObject().getAsJsonArray("points")) {
                point.getAsJsonObject().addProperty("time", date + " " + point.getAsJsonObject().get("t").getAsString());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.substring(1).split("/");
        // This stub stores any PUT under its full path and answers 200 with an empty body and no
        // headers. Aliyun OSS answers a successful PutObject with an ETag header, which this stub
        // never sends.
        if ("PUT".equals(exchange.getRequestMethod())) {
            objects.put(path, read(exchange.getRequestBody()));
            send(exchange, 200, null, new byte[0]);
        } else if (objects.containsKey(path)) {
            send(exchange, 200, "application/octet-stream", objects.get(path));
        } else if (parts.length == 2 && parts[0].endsWith("Cls")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            JsonObject reply = api(parts[0] + "/" + parts[1], exchange.getRequestURI().getRawQuery(), base);
            send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } else if (parts.length == 2 && (parts[0].equals("page") || parts[0].equals("news"))) {
            JsonObject item = find(parts[0].equals("page") ? pages : news, parts[0].equals("page") ? "pid" : "id", parts[1]);
            if (item == null) {
                send(exchange, 404, null, new byte[0]);
            } else {
                String title = item.get("tit").getAsString();
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h3>" + title + "</h3>" + item.get("content").getAsString() + "</body></html>";
                send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(exchange, 404, null, new byte[0]);
        }
    }

    private JsonObject api(String call, String query, String base) {
        JsonObject reply = new JsonObject();
        JsonArray payload;
        try {
            payload = call(call, params(query), base);
            reply.addProperty("code", payload == null ? 404 : 200);
            reply.addProperty("msg", payload == null ? "未知接口 " + call : "ok");
        } catch (Exception e) {
            payload = null;
            reply.addProperty("code", 400);
            reply.addProperty("msg", "参数错误 " + e.getMessage());
        }
        reply.add("payload", payload == null ? new JsonArray() : payload);
        return reply;
    }

    /**
     * The payload of a call, or null when there is no such call.
     */
    private JsonArray call(String call, JsonObject p, String base) throws Exception {
        JsonArray payload = new JsonArray();
        switch (call) {
            case "userCls/adminLogin": {
                JsonObject user = user(req(p, "user"));
                if (user == null || !user.get("pass").getAsString().equals(req(p, "pass"))) {
                    payload.add(status(1, "用户名或密码错误"));
                } else {
                    JsonObject item = pick(user, "uid", "userName", "trueName", "phone", "userType",
                            "policeId", "policeName", "operatorCategory");
                    item.addProperty("status", 0);
                    item.addProperty("msg", "登录成功");
                    payload.add(item);
                }
                break;
            }
            case "userCls/getYzm": {
                req(p, "phone");
                JsonObject item = new JsonObject();
                item.addProperty("ycode", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
                payload.add(item);
                break;
            }
            case "userCls/forgetPass": {
                JsonObject user = user(req(p, "user"));
                String newPass = req(p, "newpass");
                if (user == null) {
                    payload.add(status(1, "该账号不存在"));
                } else {
                    user.addProperty("pass", newPass);
                    payload.add(status(0, "密码重置成功"));
                }
                break;
            }
            case "userCls/editPass": {
                JsonObject user = user(req(p, "user"));
                String newPass = req(p, "newpass");
                if (user == null || !user.get("pass").getAsString().equals(req(p, "oldpass"))) {
                    payload.add(status(1, "原密码错误"));
                } else {
                    user.addProperty("pass", newPass);
                    payload.add(status(0, "密码修改成功"));
                }
                break;
            }
            case "commonCls/getPage": {
                String pid = req(p, "pid");
                if (find(pages, "pid", pid) != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("pageUrl", base + "page/" + pid);
                    payload.add(item);
                }
                break;
            }
            case "newsCls/getNews": {
                String classId = req(p, "classid");
                int page = Integer.parseInt(req(p, "page"));
                if (page < 1) throw new IllegalArgumentException("page");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : news) {
                    if (item.getAsJsonObject().get("classid").getAsString().equals(classId)) list.add(item.getAsJsonObject());
                }
                list.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                    JsonObject item = pick(list.get(i), "tit", "time");
                    item.addProperty("url", base + "news/" + list.get(i).get("id").getAsString());
                    payload.add(item);
                }
                break;
            }
            case "caseCls/getCalendarByUid": {
                JsonObject item = new JsonObject();
                List<String> days = new ArrayList<>();
                for (JsonElement day : userById(p).getAsJsonArray("signIns")) days.add(day.getAsString());
                item.addProperty("data", String.join(",", days));
                if (!days.isEmpty()) payload.add(item); // no record: an empty payload
                break;
            }
            case "caseCls/editCalendarByUid": {
                JsonArray signIns = userById(p).getAsJsonArray("signIns");
                JsonPrimitive today = new JsonPrimitive(day(0, "yyyy/M/d"));
                if (signIns.contains(today)) {
                    payload.add(status(1, "今天已签到"));
                } else {
                    signIns.add(today);
                    payload.add(status(0, "签到成功"));
                }
                break;
            }
            case "carIotCls/searchCar": {
                int type = Integer.parseInt(req(p, "type"));
                if (type < 1 || type > 3) throw new IllegalArgumentException("type");
                String field = new String[]{"cph", "phone", "xm"}[type - 1];
                String key = req(p, "key");
                for (JsonElement bike : bikes) {
                    if (bike.getAsJsonObject().get(field).getAsString().contains(key)) {
                        payload.add(pick(bike.getAsJsonObject(), "cid", "xm", "cph", "phone", "deviceid"));
                    }
                }
                break;
            }
            case "carIotCls/getCinfoById": {
                JsonObject bike = find(bikes, "cid", String.valueOf(Integer.parseInt(req(p, "cid"))));
                if (bike != null) payload.add(pick(bike, "cph", "lx", "pinPai", "ys", "bx", "clsl", "djrq", "shzt"));
                break;
            }
            case "carIotCls/addCar": {
                // request names -> stored (response) names
                String[][] names = {{"carNum", "cph"}, {"name", "xm"}, {"hardwareNum", "deviceid"}, {"carType", "lx"},
                        {"brand", "pinPai"}, {"color", "ys"}, {"wheelNum", "clsl"}, {"carrier", "bx"}};
                JsonObject bike = p.deepCopy();
                for (String[] name : names) {
                    if (bike.has(name[0])) bike.add(name[1], bike.remove(name[0]));
                }
                for (String key : new String[]{"cph", "xm", "phone", "deviceid", "idCard"}) req(bike, key);
                if (find(bikes, "deviceid", bike.get("deviceid").getAsString()) != null) {
                    payload.add(status(1, "该芯片已绑定车辆"));
                } else {
                    bike.addProperty("cid", bikes.size() + 1);
                    bike.addProperty("djrq", day(0, "yyyy-MM-dd"));
                    bike.addProperty("shzt", "待审核");
                    bikes.add(bike);
                    payload.add(status(0, "录入成功"));
                }
                break;
            }
            case "bindCarCls/getCatogory":
                payload.add(data.get("category"));
                break;
            case "routeCls/getZbByCid": {
                List<JsonObject> points = points(req(p, "deviceid"));
                if (!points.isEmpty()) payload.add(pick(points.get(points.size() - 1), "lat", "lng", "time"));
                break;
            }
            case "routeCls/getRouteByCid": {
                List<JsonObject> points = points(req(p, "deviceid"));
                SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.ROOT);
                String from = format.format(format.parse(req(p, "qtime")));
                String to = format.format(format.parse(req(p, "ztime")));
                for (JsonObject point : points) {
                    String time = point.get("time").getAsString();
                    if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                        payload.add(pick(point, "lat", "lng", "speed", "bear", "time"));
                    }
                }
                break;
            }
            default:
                return null;
        }
        return payload;
    }

    /**
     * 必填参数（缺少或为空即参数错误）
     */
    private static String req(JsonObject p, String key) {
        String value = p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString().trim() : "";
        if (value.isEmpty()) throw new IllegalArgumentException(key);
        return value;
    }

    private static JsonObject params(String query) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("params=")) {
                    return JsonParser.parseString(URLDecoder.decode(pair.substring(7), "UTF-8")).getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /**
     * 按手机号或用户名找用户
     */
    private JsonObject user(String account) {
        JsonObject user = find(users, "phone", account);
        return user != null ? user : find(users, "userName", account);
    }

    private JsonObject userById(JsonObject p) {
        JsonObject user = find(users, "uid", String.valueOf(Integer.parseInt(req(p, "uid"))));
        if (user == null) throw new IllegalArgumentException("uid");
        return user;
    }

    /**
     * The device's track points, oldest first.
     */
    private List<JsonObject> points(String deviceId) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement track : data.getAsJsonArray("tracks")) {
            if (track.getAsJsonObject().get("deviceid").getAsString().equals(deviceId)) {
                for (JsonElement point : track.getAsJsonObject().getAsJsonArray("points")) points.add(point.getAsJsonObject());
            }
        }
        points.sort((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString()));
        return points;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement item : array) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) item.add(key, from.get(key));
        return item;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject item = new JsonObject();
        item.addProperty("status", status);
        item.addProperty("msg", msg);
        return item;
    }

    private static String day(int daysAgo, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(calendar.getTime());
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
