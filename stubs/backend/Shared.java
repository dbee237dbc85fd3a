/*
 * Stand-in for the seller platform's HTTP API: the calls every area shares. The data dictionary
 * and the regions come from seed.json; uploads are kept in memory and served back at the
 * filePath they are answered with; the captcha picture's text is kept per uuid and module.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Shared {

    /** Where stored files are served, by their stored name. */
    static final String FILES = "/files/";

    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final StubBackend backend;
    private final Map<String, JsonObject> attachments = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Shared(StubBackend backend) {
        this.backend = backend;
        backend.route("/staticDataDict/selectByCode", call -> dictionary(call, false));
        backend.route("/staticDataDict/selectListByCode", call -> dictionary(call, true));
        backend.route("/staticData/region", call -> regions());
        backend.unsignedRoute("/upload/batchFileUploadPublic", call -> upload(call, 0));
        backend.unsignedRoute("/upload/batchFileUploadPrivate", call -> upload(call, 1));
        backend.unsignedRoute("/upload/v2/batchFileUploadPublic", call -> upload(call, 0));
        backend.unsignedRoute("/upload/v2/batchFileUploadPrivate", call -> upload(call, 1));
        backend.unsignedRoute(FILES, this::file);
        backend.unsignedRoute("/security/captchaImage", this::captchaImage);
    }

    /**
     * Each asked code's entries: as a list, or (selectByCode) as an object keyed by each entry's
     * key. A value that is a path on this server (a page's address) is answered as its URL.
     */
    private JsonObject dictionary(StubBackend.Call call, boolean asList) throws StubBackend.Fail {
        JsonElement asked = call.params.get("codeList");
        if (asked == null || !asked.isJsonArray()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "codeList不能为空");
        }
        JsonObject seeded = backend.seed.getAsJsonObject("dictionary");
        JsonObject result = new JsonObject();
        for (JsonElement code : asked.getAsJsonArray()) {
            JsonArray entries = seeded.has(code.getAsString()) ? seeded.getAsJsonArray(code.getAsString()).deepCopy() : new JsonArray();
            for (JsonElement entry : entries) {
                String value = entry.getAsJsonObject().has("value") ? entry.getAsJsonObject().get("value").getAsString() : "";
                if (value.startsWith("/")) {
                    entry.getAsJsonObject().addProperty("value", call.url(value));
                }
            }
            if (asList) {
                result.add(code.getAsString(), entries);
            } else {
                JsonObject byKey = new JsonObject();
                for (JsonElement entry : entries) {
                    byKey.add(entry.getAsJsonObject().get("key").getAsString(), entry);
                }
                result.add(code.getAsString(), byKey);
            }
        }
        return result;
    }

    /** The provinces with their cities and districts, each under its parent's id. */
    private JsonArray regions() {
        JsonArray provinces = backend.seed.getAsJsonArray("regions").deepCopy();
        addParents(provinces, 0);
        return provinces;
    }

    private static void addParents(JsonArray regions, int parentId) {
        for (JsonElement region : regions) {
            JsonObject place = region.getAsJsonObject();
            place.addProperty("parentId", parentId);
            if (place.has("childs")) {
                addParents(place.getAsJsonArray("childs"), place.get("id").getAsInt());
            }
        }
    }

    /** Keeps each sent file and answers, per file, what both upload answers' beans read. */
    private List<JsonObject> upload(StubBackend.Call call, int bucketType) throws StubBackend.Fail {
        if (call.files.isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择上传文件");
        }
        List<JsonObject> answer = new ArrayList<>();
        for (StubBackend.Upload file : call.files) {
            int id = backend.nextId();
            int dot = file.name.lastIndexOf('.');
            String suffix = dot < 0 ? "" : file.name.substring(dot + 1);
            String stored = id + (suffix.isEmpty() ? "" : "." + suffix);
            files.put(stored, file.bytes);
            JsonObject attachment = StubBackend.object("attachmentId", id, "fileName", stored, "filename", stored,
                    "oriName", file.name, "oriFilename", file.name, "baseName", String.valueOf(id),
                    "suffixName", suffix, "size", file.bytes.length, "dirName", bucketType == 0 ? "public" : "private",
                    "bucketType", bucketType, "filePath", call.url(FILES + stored), "ipAddress", call.origin,
                    "createDate", now(), "uploadDate", now(), "status", 1, "msg", "success");
            attachments.put(stored, attachment);
            answer.add(attachment);
        }
        return answer;
    }

    /**
     * A stored upload as the areas' answers show it, found by its id or stored name:
     * {attachmentId, filename, oriFilename, filePath, uploadDate}.
     */
    JsonObject attachment(String idOrName) {
        for (JsonObject attachment : attachments.values()) {
            if (attachment.get("fileName").getAsString().equals(idOrName)
                    || attachment.get("attachmentId").getAsString().equals(idOrName)) {
                return StubBackend.object("attachmentId", attachment.get("attachmentId"),
                        "filename", attachment.get("fileName"), "oriFilename", attachment.get("oriName"),
                        "filePath", attachment.get("filePath"), "uploadDate", attachment.get("uploadDate"));
            }
        }
        return null;
    }

    /** Keeps a file the server makes itself, and gives the path it is served at. */
    String store(String name, byte[] bytes) {
        files.put(name, bytes);
        return FILES + name;
    }

    private Object file(StubBackend.Call call) {
        String name = call.path.substring(FILES.length());
        byte[] bytes = files.get(name);
        if (bytes == null) {
            return StubBackend.NOT_FOUND;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return new StubBackend.Raw(type != null ? type : "application/octet-stream", bytes);
    }

    /** A picture of four letters, kept for the uuid and module it is asked for. */
    private Object captchaImage(StubBackend.Call call) throws StubBackend.Fail {
        String uuid = call.string("uuid");
        String module = call.string("module");
        if (uuid == null || module == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "参数错误");
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
        }
        captchas.put(uuid + "/" + module, text.toString());
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 100, 40);
        graphics.setColor(Color.DARK_GRAY);
        graphics.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        graphics.drawString(text.toString(), 14, 29);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "验证码生成失败");
        }
        return new StubBackend.Raw("image/png", png.toByteArray());
    }

    /** The text of the captcha last shown for the uuid and module, as its reader sees it. */
    public String captcha(String uuid, String module) {
        return captchas.get(uuid + "/" + module);
    }

    /** Refuses a typed captcha that is not the one shown (letters in either case); it is used up. */
    void checkCaptcha(String uuid, String module, String typed) throws StubBackend.Fail {
        String shown = captchas.remove(uuid + "/" + module);
        if (shown == null || typed == null || !shown.equalsIgnoreCase(typed)) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "图形验证码错误");
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
