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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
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
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public class StubBackend {

    /** The app's code for a session that has ended. */
    public static final int SESSION_ENDED = -5;
    public static final int BAD_SIGN = 1005;
    public static final int BAD_REQUEST = 1006;

    /** One server call: its parameters, the files it carries and the session it came with, if any. */
    public static class Call {
        public final String path;
        public final JsonObject params;
        public final String token;
        /** The multipart form's files, in the order sent. */
        public final List<Upload> files = new ArrayList<>();
        /** The address the app reached the server at, e.g. http://127.0.0.1:18080. */
        public final String origin;

        Call(String path, JsonObject params, String token, String origin) {
            this.path = path;
            this.params = params;
            this.token = token;
            this.origin = origin;
        }

        public String string(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        public int integer(String key, int otherwise) {
            String value = string(key);
            return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
        }

        /** A path on this server as the app reaches it. */
        public String url(String path) {
            return origin + path;
        }
    }

    /** A file as sent in a multipart form. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** What a route answers for what it doesn't have: HTTP 404, with no body. */
    static final Object NOT_FOUND = new Object();

    /** An answer that is not JSON: a picture or a file. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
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
    private final Set<String> unsigned = ConcurrentHashMap.newKeySet();
    final JsonObject seed;
    private final Map<String, JsonArray> tables = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(5000);
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keyPair;
    /** The calls every area shares: dictionary, regions, uploads, files, captcha. */
    public final Shared shared;
    /** Supplier authentication; a test plays the platform's reviewers through it. */
    public final Auth auth;
    /** Assets, bank cards, withdrawals and invoices; a test marks an order paid through it. */
    public final Assets assets;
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
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                tables.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
            }
        }
        route("/system/startup", this::startup);
        route("/system/updatePk", call -> object("pk", publicKey()));
        shared = new Shared(this);
        new Accounts(this);
        new Addresses(this);
        auth = new Auth(this);
        new Bookings(this);
        new Cases(this);
        new Orders(this);
        new Products(this);
        assets = new Assets(this);
        new Account(this);
    }

    /** An area's call, checked for its signature. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A call the app sends without a signature (plain GETs, uploads, files). */
    void unsignedRoute(String path, Route route) {
        routes.put(path, route);
        unsigned.add(path);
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
        return openSession(find(account));
    }

    /** Each call the server has answered, in order. */
    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** A seeded list, by its key in seed.json; the areas keep their data in it and change it. */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, key -> new JsonArray());
    }

    /** A new id, unique across the server's data. */
    public int nextId() {
        return ids.incrementAndGet();
    }

    /**
     * Stands in for the SMS and mail gateway: makes a 4-digit code for the flow, keeps it and
     * prints it as the gateway would deliver it.
     */
    public String sendCode(String flow, String target) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(flow, code);
        lastCodes.put(target, code);
        System.out.println("[sms] " + target + " " + code);
        return code;
    }

    /** Refuses a code that is not the one last sent for the flow. */
    public void checkCode(String flow, String code) throws Fail {
        if (flow == null || code == null || !code.equals(codes.get(flow))) {
            throw new Fail(BAD_REQUEST, "验证码错误");
        }
    }

    /** The code last sent to a phone or mail address, as its owner would read it. */
    public String lastCode(String target) {
        return lastCodes.get(target);
    }

    /** A password the app sent encrypted with the public key of /system/updatePk. */
    public String decrypt(String encrypted) throws Fail {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception | Error e) {
            throw new Fail(BAD_REQUEST, "密码解析失败");
        }
    }

    /** Opens a session for an account record, as a login does, and gives its token. */
    public String openSession(JsonObject account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }

    /** Ends the call's session, as a logout does. */
    public void endSession(Call call) {
        if (call.token != null) {
            sessions.remove(call.token);
        }
    }

    private Object startup(Call call) {
        String uuid = UUID.randomUUID().toString();
        devices.add(uuid);
        JsonObject result = new JsonObject();
        result.addProperty("uuid", uuid);
        result.addProperty("updatePk", !md5(publicKey()).equalsIgnoreCase(String.valueOf(call.string("pk"))));
        result.add("wechatAppId", seed.get("wechatAppId"));
        result.add("registerAgreements", agreements(call, "registerAgreements"));
        result.add("supplierAuthAgreements", agreements(call, "supplierAuthAgreements"));
        return result;
    }

    private JsonArray agreements(Call call, String key) {
        JsonArray agreements = seed.getAsJsonArray(key).deepCopy();
        for (JsonElement agreement : agreements) {
            JsonObject page = agreement.getAsJsonObject();
            page.addProperty("url", call.url(page.get("url").getAsString()));
        }
        return agreements;
    }

    /** The account record of the call's session; a call without a live session answers -5. */
    public JsonObject supplier(Call call) throws Fail {
        JsonObject supplier = call.token == null ? null : sessions.get(call.token);
        if (supplier == null) {
            throw new Fail(SESSION_ENDED, "登录已失效，请重新登录");
        }
        return supplier;
    }

    public JsonObject find(String account) {
        for (JsonObject supplier : rows("suppliers")) {
            if (account.equals(supplier.get("account").getAsString())) {
                return supplier;
            }
        }
        throw new IllegalArgumentException("no supplier " + account);
    }

    /** A row's value as text, "" when it has none. */
    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A JSON object of the given keys and values, in that order. */
    public static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    /**
     * One page of rows, by the call's pageNum (from 1) and pageSize, in the shape of the app's
     * page beans.
     */
    public static JsonObject page(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, call.integer("pageNum", 1));
        int pageSize = Math.max(1, call.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(rows.get(i));
        }
        boolean last = pageNum * pageSize >= rows.size();
        return object("list", list, "total", rows.size(), "pageNum", pageNum, "pageSize", pageSize,
                "isFirstPage", pageNum == 1, "isLastPage", last, "hasNextPage", !last);
    }

    /** The rows of a table that belong to the call's session supplier (by supplierId). */
    public List<JsonObject> mine(Call call, String table) throws Fail {
        JsonElement supplierId = supplier(call).get("supplierId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.get("supplierId").equals(supplierId)) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** The rows of a table, as objects. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            Call call = new Call(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()),
                    token(exchange), "http://" + (host != null ? host : "127.0.0.1"));
            body(exchange, call);
            calls.add(call);
            String key = call.path.startsWith(Shared.FILES) ? Shared.FILES : call.path;
            Route route = routes.get(key);
            Object result = NOT_FOUND;
            if (route != null) {
                if (!unsigned.contains(key)) {
                    checkSign(call.params);
                }
                result = route.handle(call);
            }
            if (result == NOT_FOUND) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (result instanceof Raw) {
                send(exchange, ((Raw) result).type, ((Raw) result).bytes);
                return;
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "success");
            answer.add("result", gson.toJsonTree(result));
        } catch (Fail fail) {
            answer.addProperty("code", fail.code);
            answer.addProperty("msg", fail.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A URL's query as string parameters; the keys Retrofit repeats for a list keep the last. */
    private static JsonObject query(String raw) {
        JsonObject params = new JsonObject();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    /** Adds a JSON body's parameters, or a multipart form's files and fields, to the call. */
    private static void body(HttpExchange exchange, Call call) throws IOException, Fail {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        byte[] bytes = out.toByteArray();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(bytes, type.substring(type.indexOf("boundary=") + 9), call);
            return;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.isEmpty()) {
            return;
        }
        try {
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                call.params.add(entry.getKey(), entry.getValue());
            }
        } catch (RuntimeException e) {
            throw new Fail(BAD_REQUEST, "请求格式错误");
        }
    }

    private static void multipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = between(headers, "name=\"");
            String fileName = between(headers, "filename=\"");
            if (fileName != null) {
                call.files.add(new Upload(fileName, content));
            } else if (name != null) {
                call.params.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start);
        return from < 0 ? null : text.substring(from + start.length(), text.indexOf('"', from + start.length()));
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
        JsonElement sign = params.get("sign");
        if (sign == null || !(md5(signText(params, false)).equalsIgnoreCase(sign.getAsString())
                || md5(signText(params, true)).equalsIgnoreCase(sign.getAsString()))) {
            throw new Fail(BAD_SIGN, "签名错误");
        }
    }

    /**
     * The signed text. The app signs a String[] as its first element, and a String[] travels as a
     * JSON array just as a list does, so a second reading takes each array as its first element.
     */
    private String signText(JsonObject params, boolean arraysAsFirst) {
        TreeMap<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        StringBuilder text = new StringBuilder(appSecret);
        for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull() || entry.getKey().equals("sign") || entry.getKey().equals("key")) {
                continue;
            }
            boolean first = arraysAsFirst && value.isJsonArray() && value.getAsJsonArray().size() > 0;
            text.append(entry.getKey()).append(asText(first ? value.getAsJsonArray().get(0) : value));
        }
        return text.append(appSecret).toString();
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
