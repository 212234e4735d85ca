/*
 * Stand-in for com.qualara's backend server, which can't be had here: an in-memory replacement
 * (JDK HttpServer on 127.0.0.1 + Gson) for the endpoints repository/ calls. Each POST takes form
 * fields or a JSON object; the answer is HTTP 200 with {"code":200,"msg":"请求成功","data":...}
 * or {"code":500,"msg":"<reason>","data":null}.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.util.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final List<Map<String, String>> users = new ArrayList<>(), devices = new ArrayList<>();
    private int nextUser = 1, nextDevice = 1;

    private BackendServer(HttpServer s) { server = s; }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            b.server.createContext("/", b::handle);
            b.server.start();
            return b;
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        System.out.println("BackendServer at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    /** Seeds a user as add/appUser does; returns its id. */
    public synchronized String addUser(String userName, String userCode, String password) {
        if (find(users, "userCode", userCode) != null) throw new IllegalStateException("用户已存在");
        String id = String.valueOf(nextUser++);
        Map<String, String> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("userId", String.valueOf(100000 + Integer.parseInt(id)));
        u.put("userName", userName);
        u.put("userCode", userCode);
        u.put("password", password);
        users.add(u);
        return id;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, Object> r = new LinkedHashMap<>(Map.of("code", 200, "msg", "请求成功"));
            byte[] out;
            synchronized (this) { // answers hold live records: write them out under the lock
                try {
                    r.put("data", answer(path, params(ex, body)));
                } catch (RuntimeException e) {
                    r.put("code", 500);
                    r.put("msg", e instanceof IllegalStateException ? e.getMessage() : "请求格式错误");
                    r.put("data", null);
                }
                out = GSON.toJson(r).getBytes(UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
    }

    private static Map<String, String> params(HttpExchange ex, String body) {
        Map<String, String> p = new HashMap<>();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json") || body.trim().startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            });
        } else for (String kv : body.split("&")) {
            String[] a = kv.split("=", 2);
            if (!kv.isEmpty()) p.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
        }
        return p;
    }

    private synchronized Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "login/app": {
                Map<String, String> u = find(users, "userCode", p.get("userCode"));
                refuse(u == null, "用户不存在");
                refuse(!u.get("password").equals(p.get("password")), "密码错误");
                return Map.of("token", UUID.randomUUID().toString(), "userInfo", u);
            }
            case "add/appUser":
                need(p, "userName", "userCode", "password");
                return addUser(p.get("userName"), p.get("userCode"), p.get("password"));
            case "update/appUser": {
                Map<String, String> u = find(users, "id", p.get("id")), o = find(users, "userCode", p.get("userCode"));
                refuse(u == null, "用户不存在");
                List<String> keys = new ArrayList<>(List.of("userName", "userCode", "password"));
                keys.retainAll(p.keySet());
                refuse(keys.isEmpty(), "缺少修改内容");
                refuse(o != null && o != u, "手机号已被使用");
                keys.forEach(k -> u.put(k, p.get(k)));
                return null;
            }
            case "add/appUserDevice": {
                need(p, "userId", "mac");
                for (Map<String, String> d : devices)
                    refuse(d.get("userId").equals(p.get("userId")) && d.get("mac").equalsIgnoreCase(p.get("mac")), "设备已绑定");
                Map<String, String> d = new LinkedHashMap<>();
                d.put("id", String.valueOf(nextDevice++));
                d.put("userId", p.get("userId"));
                d.put("deviceName", p.getOrDefault("deviceName", ""));
                d.put("mac", p.get("mac"));
                devices.add(d);
                return d;
            }
            case "del/appUserDevice": {
                Map<String, String> d = find(devices, "id", p.get("id"));
                refuse(d == null, "设备不存在");
                devices.remove(d);
                return null;
            }
            case "sel/appUserDevice": {
                List<Map<String, String>> list = new ArrayList<>(devices);
                list.removeIf(d -> !d.get("userId").equals(p.get("userId")));
                return Map.of("list", list);
            }
            default: throw new IllegalStateException("接口不存在");
        }
    }

    private static void refuse(boolean when, String msg) { if (when) throw new IllegalStateException(msg); }

    private static void need(Map<String, String> p, String... keys) {
        for (String k : keys) refuse(p.getOrDefault(k, "").isEmpty(), "参数不完整");
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> r : rows) if (r.get(key).equals(value)) return r;
        return null;
    }
}
