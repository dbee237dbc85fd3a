/*
 * Stand-in for the seller platform's HTTP API: a supplier's services (/supplier/product/*), their
 * groups (/supplier/product/group/*), the service categories, the practice city and the chat's
 * service picker (/supplier/products). Services are kept in seed.json's "products", groups in
 * "groups", categories in "categories"; a service's groups are the ids in its "groupIds". The
 * practice city is the city of the supplier's practice qualification, which supplier
 * authentication keeps in "authentications".
 *
 * A service's state is three fields, each a dictionary code's values: "status"
 * (MARKET_PRODUCT_STATUS: 1 normal, 0 forbidden), "auditStatus" (MARKET_PRODUCT_AUDIT_STATUS:
 * 0 waiting to be submitted, 1 refused, 2 under review, 3 passed) and "saleStatus"
 * (MARKET_PRODUCT_SALE_STATUS: "1" on sale, "0" off sale). The list's tapType is the tab these
 * give: 1 on sale, 2 refused, 3 forbidden, 4 waiting to be submitted, 5 passed and off sale,
 * 6 under review.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

class Products {

    private static final int FORBIDDEN = 0;
    private static final int NORMAL = 1;
    private static final int WAIT_SUBMIT = 0;
    private static final int AUDIT_FAIL = 1;
    private static final int AUDITING = 2;
    private static final int AUDIT_PASS = 3;

    /** What a save keeps of the form, as the create and edit screens send it. */
    private static final String[] FIELDS = {"title", "categoryId", "price", "marketPrice", "interview", "allCity",
            "shareDescribe", "applicableScene", "groupIds", "cityIdList", "covers", "carousels", "needDoc", "needLogistics"};

    private final StubBackend backend;

    Products(StubBackend backend) {
        this.backend = backend;
        backend.route("/category/queryCategoriesByList", this::categories);
        backend.route("/supplier/queryPracticeCity", this::practiceCity);
        backend.route("/supplier/product/list", call -> {
            String tab = call.string("tapType") == null ? "1" : call.string("tapType");
            String word = call.string("searchWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject product : mine(call)) {
                if (tab(product).equals(tab) && (word == null || product.get("title").getAsString().contains(word))) {
                    rows.add(product);
                }
            }
            return StubBackend.page(rows, call);
        });
        backend.route("/supplier/products", this::onSale);
        backend.route("/supplier/product/detail", this::detail);
        backend.route("/supplier/product/new", call -> save(call, new JsonObject(), WAIT_SUBMIT));
        backend.route("/supplier/product/newAndSubmit", call -> save(call, new JsonObject(), AUDITING));
        backend.route("/supplier/product/edit", call -> save(call, find(call), WAIT_SUBMIT));
        backend.route("/supplier/product/editAndSubmit", call -> save(call, find(call), AUDITING));
        backend.route("/supplier/product/submit", this::submit);
        backend.route("/supplier/product/copy", this::copy);
        backend.route("/supplier/product/delete", call -> {
            backend.table("products").remove(find(call));
            return null;
        });
        backend.route("/supplier/product/batchChangeSaleStatus", this::changeSaleStatus);
        backend.route("/supplier/product/relatedGroup", call -> {
            JsonArray groupIds = find(call).getAsJsonArray("groupIds");
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject group : groups(call)) {
                if (contains(groupIds, group.get("groupId").getAsInt())) {
                    related.add(group);
                }
            }
            return related;
        });
        backend.route("/supplier/product/group/list", call -> StubBackend.page(groups(call), call));
        backend.route("/supplier/product/group/detail", this::group);
        backend.route("/supplier/product/group/new", this::newGroup);
        backend.route("/supplier/product/group/editName", call -> {
            group(call).addProperty("name", required(call, "name", "分组名称不能为空"));
            return null;
        });
        backend.route("/supplier/product/group/editDetail", call -> {
            group(call).add("detail", call.params.get("detail"));
            return null;
        });
        backend.route("/supplier/product/group/batchDelete", this::deleteGroups);
        backend.route("/supplier/product/group/addProduct", this::addToGroups);
        backend.route("/supplier/product/group/removeProduct", this::removeFromGroup);
        backend.route("/supplier/product/group/productList", call -> groupProducts(call, true));
        backend.route("/supplier/product/group/waitAddProductList", call -> groupProducts(call, false));
        byte[] placeholder = placeholder();
        for (JsonObject product : backend.rows("products")) {
            for (String key : new String[]{"covers", "carousels"}) {
                for (JsonElement picture : product.getAsJsonArray(key)) {
                    backend.shared.store(picture.getAsJsonObject().get("filename").getAsString(), placeholder);
                }
            }
        }
    }

    /** The whole tree for categoryId -1, else the children of the asked category. */
    private Object categories(StubBackend.Call call) throws StubBackend.Fail {
        int asked = call.integer("categoryId", -1);
        if (asked == -1) {
            return backend.table("categories");
        }
        for (JsonObject parent : backend.rows("categories")) {
            if (parent.get("categoryId").getAsInt() == asked) {
                return parent.get("childs");
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "类目不存在");
    }

    /** The city of the supplier's practice qualification; none before the qualification is saved. */
    private JsonObject practiceCity(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement supplierId = backend.supplier(call).get("supplierId");
        for (JsonObject authentication : backend.rows("authentications")) {
            if (authentication.get("supplierId").equals(supplierId) && authentication.has("qualification")) {
                return StubBackend.object("city", authentication.getAsJsonObject("qualification").get("city"));
            }
        }
        return new JsonObject();
    }

    /** The session supplier's services, newest first. */
    private List<JsonObject> mine(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> mine = backend.mine(call, "products");
        mine.sort(Comparator.comparingInt((JsonObject product) -> product.get("productId").getAsInt()).reversed());
        return mine;
    }

    /** The list tab a service shows under (the app's tapType). */
    private static String tab(JsonObject product) {
        if (product.get("status").getAsInt() == FORBIDDEN) {
            return "3";
        }
        switch (product.get("auditStatus").getAsInt()) {
            case WAIT_SUBMIT:
                return "4";
            case AUDIT_FAIL:
                return "2";
            case AUDITING:
                return "6";
            default:
                return product.get("saleStatus").getAsString().equals("1") ? "1" : "5";
        }
    }

    /** The service the call names by productCode, or by productId. */
    private JsonObject find(StubBackend.Call call) throws StubBackend.Fail {
        return find(call, call.string("productCode"));
    }

    private JsonObject find(StubBackend.Call call, String codeOrId) throws StubBackend.Fail {
        for (JsonObject product : mine(call)) {
            if (product.get("productCode").getAsString().equals(codeOrId) || product.get("productId").getAsString().equals(codeOrId)) {
                return product;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "服务不存在");
    }

    /** The chat's service picker: the services on sale, each with its first cover. */
    private JsonObject onSale(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : mine(call)) {
            if (tab(product).equals("1")) {
                JsonObject row = product.deepCopy();
                row.add("cover", pictures(call, product.getAsJsonArray("covers")).get(0));
                rows.add(row);
            }
        }
        return StubBackend.page(rows, call);
    }

    /** A service as the edit and check screens read it. */
    private JsonObject detail(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject product = find(call);
        JsonObject detail = product.deepCopy();
        int categoryId = product.get("categoryId").getAsInt();
        for (JsonObject parent : backend.rows("categories")) {
            for (JsonElement category : parent.getAsJsonArray("childs")) {
                if (category.getAsJsonObject().get("categoryId").getAsInt() == categoryId) {
                    detail.add("category", category.getAsJsonObject().get("name"));
                }
            }
            if (parent.get("categoryId").getAsInt() == categoryId) {
                detail.add("category", parent.get("name"));
            }
        }
        // The chosen cities, under the provinces they lie in.
        JsonArray regionList = new JsonArray();
        for (JsonObject province : backend.rows("regions")) {
            JsonArray cityIdList = new JsonArray();
            for (JsonElement city : province.getAsJsonArray("childs")) {
                int cityId = city.getAsJsonObject().get("id").getAsInt();
                if (contains(product.getAsJsonArray("cityIdList"), cityId)) {
                    cityIdList.add(cityId);
                }
            }
            if (cityIdList.size() > 0) {
                regionList.add(StubBackend.object("province", province.get("id"), "cityIdList", cityIdList));
            }
        }
        detail.add("regionList", regionList);
        detail.add("covers", pictures(call, product.getAsJsonArray("covers")));
        detail.add("carousels", pictures(call, product.getAsJsonArray("carousels")));
        return detail;
    }

    /** Stored pictures ({filename, oriFilename}) with the address each is served at. */
    private static JsonArray pictures(StubBackend.Call call, JsonArray stored) {
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : stored) {
            JsonObject served = picture.getAsJsonObject().deepCopy();
            served.addProperty("filePath", call.url(Shared.FILES + served.get("filename").getAsString()));
            pictures.add(served);
        }
        return pictures;
    }

    /** Keeps the create or edit form on the service, waiting to be submitted or under review. */
    private Object save(StubBackend.Call call, JsonObject product, int auditStatus) throws StubBackend.Fail {
        required(call, "title", "服务标题不能为空");
        required(call, "applicableScene", "适用场景不能为空");
        if (!"1".equals(call.string("interview"))) {
            required(call, "price", "平台售价不能为空");
        }
        if ("0".equals(call.string("allCity")) && call.params.getAsJsonArray("cityIdList").size() == 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择服务范围");
        }
        if (call.params.getAsJsonArray("covers").size() == 0 || call.params.getAsJsonArray("carousels").size() == 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请添加服务主图和附图");
        }
        for (String field : FIELDS) {
            product.add(field, call.params.get(field));
        }
        if (!product.has("productId")) {
            int id = backend.nextId();
            product.addProperty("productId", id);
            product.addProperty("productCode", "P" + id);
            product.add("supplierId", backend.supplier(call).get("supplierId"));
            product.addProperty("saleNum", 0);
            backend.table("products").add(product);
        }
        setState(product, NORMAL, auditStatus, "0");
        return null;
    }

    private static void setState(JsonObject product, int status, int auditStatus, String saleStatus) {
        product.addProperty("status", status);
        product.addProperty("auditStatus", auditStatus);
        product.addProperty("saleStatus", saleStatus);
        product.addProperty("auditRemark", "");
        product.addProperty("blockingRemark", "");
    }

    private static String required(StubBackend.Call call, String key, String message) throws StubBackend.Fail {
        String value = call.string(key);
        if (value == null || value.trim().isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, message);
        }
        return value;
    }

    /** Sends a service waiting to be submitted, or refused, for review. */
    private Object submit(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject product = find(call);
        String tab = tab(product);
        if (!tab.equals("4") && !tab.equals("2")) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该服务当前状态不能提交审核");
        }
        product.addProperty("auditStatus", AUDITING);
        return null;
    }

    /** A new service with the same form, waiting to be submitted. */
    private Object copy(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject copy = find(call).deepCopy();
        int id = backend.nextId();
        copy.addProperty("productId", id);
        copy.addProperty("productCode", "P" + id);
        copy.addProperty("saleNum", 0);
        setState(copy, NORMAL, WAIT_SUBMIT, "0");
        backend.table("products").add(copy);
        return null;
    }

    /** Puts services on sale or takes them off; only services that passed review go on sale. */
    private Object changeSaleStatus(StubBackend.Call call) throws StubBackend.Fail {
        String saleStatus = required(call, "saleStatus", "参数错误");
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement code : call.params.getAsJsonArray("productCodes")) {
            JsonObject product = find(call, code.getAsString());
            if (saleStatus.equals("1") && !tab(product).equals("5") && !tab(product).equals("1")) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "【" + product.get("title").getAsString() + "】未通过审核，不能上架");
            }
            products.add(product);
        }
        for (JsonObject product : products) {
            product.addProperty("saleStatus", saleStatus);
        }
        return null;
    }

    /** The session supplier's groups, the default one first, each with its number of services. */
    private List<JsonObject> groups(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement supplierId = backend.supplier(call).get("supplierId");
        List<JsonObject> products = mine(call);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : backend.rows("groups")) {
            if (group.get("supplierId").equals(supplierId)) {
                int amount = 0;
                for (JsonObject product : products) {
                    amount += contains(product.getAsJsonArray("groupIds"), group.get("groupId").getAsInt()) ? 1 : 0;
                }
                group.addProperty("productAmount", amount);
                groups.add(group);
            }
        }
        groups.sort(Comparator.comparingInt((JsonObject group) -> group.get("isDefault").getAsInt()).reversed());
        return groups;
    }

    private JsonObject group(StubBackend.Call call) throws StubBackend.Fail {
        return group(call, call.integer("groupId", -1));
    }

    private JsonObject group(StubBackend.Call call, int groupId) throws StubBackend.Fail {
        for (JsonObject group : groups(call)) {
            if (group.get("groupId").getAsInt() == groupId) {
                return group;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "分组不存在");
    }

    private Object newGroup(StubBackend.Call call) throws StubBackend.Fail {
        String name = required(call, "name", "名称不能为空");
        backend.table("groups").add(StubBackend.object("groupId", backend.nextId(),
                "supplierId", backend.supplier(call).get("supplierId"), "name", name,
                "detail", call.string("detail") == null ? "" : call.string("detail"),
                "isShow", call.integer("isShow", 0), "isDefault", 0));
        return null;
    }

    /** Deletes the groups (never the default one); their services stay, out of them. */
    private Object deleteGroups(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement groupId : call.params.getAsJsonArray("groupIds")) {
            JsonObject group = group(call, groupId.getAsInt());
            if (group.get("isDefault").getAsInt() == 1) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "默认分组不能删除");
            }
            groups.add(group);
        }
        for (JsonObject group : groups) {
            backend.table("groups").remove(group);
            for (JsonObject product : mine(call)) {
                product.add("groupIds", without(product.getAsJsonArray("groupIds"), group.get("groupId").getAsInt()));
            }
        }
        return null;
    }

    /** Puts each of the services in each of the groups. */
    private Object addToGroups(StubBackend.Call call) throws StubBackend.Fail {
        JsonArray groupIds = call.params.getAsJsonArray("groupIds");
        for (JsonElement groupId : groupIds) {
            group(call, groupId.getAsInt());
        }
        for (JsonElement productId : call.params.getAsJsonArray("productIds")) {
            JsonArray in = find(call, productId.getAsString()).getAsJsonArray("groupIds");
            for (JsonElement groupId : groupIds) {
                if (!contains(in, groupId.getAsInt())) {
                    in.add(groupId.getAsInt());
                }
            }
        }
        return null;
    }

    private Object removeFromGroup(StubBackend.Call call) throws StubBackend.Fail {
        int groupId = group(call).get("groupId").getAsInt();
        for (JsonElement productId : call.params.getAsJsonArray("productIds")) {
            JsonObject product = find(call, productId.getAsString());
            product.add("groupIds", without(product.getAsJsonArray("groupIds"), groupId));
        }
        return null;
    }

    /** A page of the supplier's services in the group, or (in false) of those not in it yet. */
    private JsonObject groupProducts(StubBackend.Call call, boolean in) throws StubBackend.Fail {
        int groupId = group(call).get("groupId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : mine(call)) {
            if (contains(product.getAsJsonArray("groupIds"), groupId) == in) {
                rows.add(product);
            }
        }
        return StubBackend.page(rows, call);
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement each : ids) {
            if (each.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray without(JsonArray ids, int id) {
        JsonArray kept = new JsonArray();
        for (JsonElement each : ids) {
            if (each.getAsInt() != id) {
                kept.add(each);
            }
        }
        return kept;
    }

    /** A plain picture for the seeded services' covers and carousels. */
    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x3F7FBF));
        graphics.fillRect(0, 0, 160, 160);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
