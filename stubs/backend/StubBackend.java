/*
 * Stand-in for the seller platform's HTTP API (the app's server, which can't be had here): a small
 * server on 127.0.0.1 that keeps its data in memory, seeded from seed.json beside this file. It
 * answers in the BaseResult shape the app reads ({"code", "msg", "result"}), checks each request's
 * signature the way the app's RequestSigner makes it, and computes every answer from its data and
 * the request. Tests and the program's start run it in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubBackend {

    /** The app's code for a session that has ended. */
    public static final int SESSION_ENDED = -5;
    public static final int BAD_SIGN = 1005;
    public static final int BAD_REQUEST = 1006;

    /** One server call: its parameters and the session it came with, if any. */
    public static class Call {
        public final String path;
        public final JsonObject params;
        public final String token;

        Call(String path, JsonObject params, String token) {
            this.path = path;
            this.params = params;
            this.token = token;
        }

        public String string(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** A refused call: the code and message the app is answered with. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object handle(Call call) throws Fail;
    }

    private final String appSecret;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject seed;
    private final List<JsonObject> suppliers = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final KeyPair keyPair;
    private HttpServer server;

    public StubBackend(String appSecret) {
        this.appSecret = appSecret;
        try (InputStream in = StubBackend.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement supplier : seed.getAsJsonArray("suppliers")) {
            suppliers.add(supplier.getAsJsonObject().deepCopy());
        }
        routes.put("/system/startup", this::startup);
        routes.put("/system/updatePk", call -> result("pk", publicKey()));
        routes.put("/supplier/checkSupplier", call -> result("status", supplier(call).get("status")));
    }

    /** Listens on 127.0.0.1 at the given port. */
    public StubBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The server's RSA public key, Base64 of its X.509 form, as /system/updatePk hands it out. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Opens a session for a seeded supplier's account, as a login would, and gives its token. */
    public String openSession(String account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, find(account));
        return token;
    }

    /** Each call the server has answered, in order. */
    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    private Object startup(Call call) {
        String uuid = UUID.randomUUID().toString();
        devices.add(uuid);
        JsonObject result = new JsonObject();
        result.addProperty("uuid", uuid);
        result.addProperty("updatePk", !md5(publicKey()).equalsIgnoreCase(String.valueOf(call.string("pk"))));
        result.add("wechatAppId", seed.get("wechatAppId"));
        result.add("registerAgreements", seed.get("registerAgreements"));
        result.add("supplierAuthAgreements", seed.get("supplierAuthAgreements"));
        return result;
    }

    private JsonObject supplier(Call call) throws Fail {
        JsonObject supplier = call.token == null ? null : sessions.get(call.token);
        if (supplier == null) {
            throw new Fail(SESSION_ENDED, "登录已失效，请重新登录");
        }
        return supplier;
    }

    private JsonObject find(String account) {
        for (JsonObject supplier : suppliers) {
            if (account.equals(supplier.get("account").getAsString())) {
                return supplier;
            }
        }
        throw new IllegalArgumentException("no supplier " + account);
    }

    private static JsonObject result(String key, Object value) {
        JsonObject result = new JsonObject();
        result.add(key, new Gson().toJsonTree(value));
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Call call = new Call(exchange.getRequestURI().getPath(), body(exchange), token(exchange));
            calls.add(call);
            Route route = routes.get(call.path);
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            checkSign(call.params);
            answer.addProperty("code", 0);
            answer.addProperty("msg", "success");
            answer.add("result", gson.toJsonTree(route.handle(call)));
        } catch (Fail fail) {
            answer.addProperty("code", fail.code);
            answer.addProperty("msg", fail.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException, Fail {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        String text = out.toString(StandardCharsets.UTF_8);
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(BAD_REQUEST, "请求格式错误");
        }
    }

    private static String token(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("sessionId")) {
                return pair[1];
            }
        }
        return null;
    }

    /**
     * The sign is the uppercase MD5 of secret + each key and value in key order + secret, leaving
     * out "sign", "key" and null values; a value reads as the app's toString of it.
     */
    private void checkSign(JsonObject params) throws Fail {
        TreeMap<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        StringBuilder text = new StringBuilder(appSecret);
        for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
            if (entry.getValue().isJsonNull() || entry.getKey().equals("sign") || entry.getKey().equals("key")) {
                continue;
            }
            text.append(entry.getKey()).append(asText(entry.getValue()));
        }
        text.append(appSecret);
        JsonElement sign = params.get("sign");
        if (sign == null || !md5(text.toString()).equalsIgnoreCase(sign.getAsString())) {
            throw new Fail(BAD_SIGN, "签名错误");
        }
    }

    /** A JSON value as Java's toString shows the app's value: lists as [a, b], maps as {k=v}. */
    private static String asText(JsonElement value) {
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        if (value.isJsonNull()) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            text.append('[');
            for (int i = 0; i < array.size(); i++) {
                text.append(i == 0 ? "" : ", ").append(asText(array.get(i)));
            }
            return text.append(']').toString();
        }
        text.append('{');
        boolean first = true;
        for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
            text.append(first ? "" : ", ").append(entry.getKey()).append('=').append(asText(entry.getValue()));
            first = false;
        }
        return text.append('}').toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
