/*
 * Stand-in for the seller platform's HTTP API: the supplier's orders and their after-sales
 * (/supplier/order/*), kept in seed.json's "orders", "refunds" and "repairs". An order row holds
 * the fields of the app's order beans; a refund or repair row names its order by orderCode and
 * keeps its consultation records under "loggers". Seeded attachments are served under /files/.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class Orders {

    /** Order statuses: unpaid, paid (to deliver), delivered, finished, closed. */
    private static final String UNPAID = "1", PAID = "2", DELIVERED = "3", CLOSED = "5";
    /** The list's after-sales tabs ask for these statuses. */
    private static final int REFUNDS = 6, REPAIRS = 7;
    /** Refund statuses: to review, rejected, refunded, closed, to refund. */
    private static final String REFUND_REVIEW = "1", REFUND_REJECTED = "2", REFUNDED = "3", REFUND_CLOSED = "4", REFUND_DUE = "5";
    /** Repair statuses: to handle, rejected, served again, closed, to serve again. */
    private static final String REPAIR_OPEN = "1", REPAIR_REJECTED = "2", REPAIR_SERVED = "3", REPAIR_DUE = "5";
    /** Records: who acted (the seller) and what they did. */
    private static final String SELLER = "1", REFUND_REJECT = "3", REFUND_AGREE = "4", REPAIR_REJECT = "4", REPAIR_AGREE = "5";
    private static final String CHANGED = "售后申请已处理，请刷新";
    /** How long a refund waits for the seller's or the buyer's answer. */
    private static final long ANSWER_TIME = 3L * 24 * 60 * 60 * 1000;

    private final StubBackend backend;

    Orders(StubBackend backend) {
        this.backend = backend;
        for (JsonObject order : backend.rows("orders")) {
            for (JsonElement product : order.getAsJsonArray("products")) {
                storeFiles(product.getAsJsonObject(), "buyerAttachments", "deliverAttachments");
            }
        }
        for (JsonObject repair : backend.rows("repairs")) {
            storeFiles(repair, "attachments", "deliverAttachments");
        }
        // A seeded refund's current status counts from the server's start.
        for (JsonObject refund : backend.rows("refunds")) {
            if (!refund.has("statusDate")) {
                refund.addProperty("statusDate", Shared.now());
            }
        }
        backend.route("/supplier/order/list", this::list);
        backend.route("/supplier/order/detail", call -> detail(call, order(call, call.string("orderCode"))));
        backend.route("/supplier/order/updatePrice", this::updatePrice);
        backend.route("/supplier/order/remark", call -> {
            order(call, call.string("orderCode")).addProperty("supplierRemark", call.string("supplierRemark"));
            return null;
        });
        backend.route("/supplier/order/cancel", this::cancel);
        backend.route("/supplier/order/delivery", this::deliver);
        backend.route("/supplier/order/refund/detail", this::refundDetail);
        backend.route("/supplier/order/refund/agree", this::agreeRefund);
        backend.route("/supplier/order/refund/reject", this::rejectRefund);
        backend.route("/supplier/order/refund/loggers", call -> {
            JsonObject records = records(call, afterSale(call, "refunds", "refundCode"), "refundCode", "refundLoggers");
            records.add("dictOrderRefundReasonType", dictionary("MARKET_ORDER_REFUND_REASON_TYPE"));
            return records;
        });
        backend.route("/supplier/order/repair/detail", this::repairDetail);
        backend.route("/supplier/order/repair/reject", this::rejectRepair);
        backend.route("/supplier/order/repair/agree", this::agreeRepair);
        backend.route("/supplier/order/repair/loggers", call -> records(call, afterSale(call, "repairs", "repairCode"), "repairCode", "repairLoggers"));
    }

    /** Keeps each seeded attachment's file, made from its name, so it is served at its path. */
    private void storeFiles(JsonObject owner, String... keys) {
        for (String key : keys) {
            for (JsonElement attachment : owner.getAsJsonArray(key)) {
                JsonObject file = attachment.getAsJsonObject();
                // Each seeded attachment is served as a short PDF header followed by its original
                // file name, not as real file contents, which the platform would return as the
                // file that was uploaded.
                backend.shared.store(file.get("filename").getAsString(), ("%PDF-1.4\n% " + file.get("oriFilename").getAsString()).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * One page of the session supplier's orders, newest first: by order status (1 to 5), those
     * with a refund (6) or a repair (7), or with no status all; a keyword matches the order code or
     * a service's title.
     */
    private JsonObject list(StubBackend.Call call) throws StubBackend.Fail {
        int status = call.integer("status", 0);
        String keyword = call.string("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : mine(call)) {
            boolean shown = status == 0 || order.get("orderStatus").getAsString().equals(String.valueOf(status))
                    || status == REFUNDS && order.has("refundCode") || status == REPAIRS && order.has("repairCode");
            if (shown && (keyword == null || matches(order, keyword))) {
                JsonObject row = info(order);
                row.add("products", order.get("products"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
        return StubBackend.object("orders", StubBackend.page(rows, call),
                "dictOrderStatus", dictionary("MARKET_ORDER_STATUS"),
                "dictOrderRefundStatus", dictionary("MARKET_ORDER_REFUND_STATUS"),
                "dictOrderRepairStatus", dictionary("MARKET_ORDER_REPAIR_STATUS"));
    }

    private static boolean matches(JsonObject order, String keyword) {
        if (order.get("orderCode").getAsString().contains(keyword)) {
            return true;
        }
        for (JsonElement product : order.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> mine(StubBackend.Call call) throws StubBackend.Fail {
        return backend.mine(call, "orders");
    }

    private JsonObject order(StubBackend.Call call, String orderCode) throws StubBackend.Fail {
        for (JsonObject order : mine(call)) {
            if (order.get("orderCode").getAsString().equals(orderCode)) {
                return order;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "订单不存在");
    }

    /** The order's own fields, with the buyer's name under the list's key and its after-sales statuses. */
    private JsonObject info(JsonObject order) {
        JsonObject info = order.deepCopy();
        info.remove("products");
        info.remove("deliveryAddress");
        info.remove("logisticsInfo");
        info.add("contactName", order.get("contractName"));
        if (order.has("refundCode")) {
            info.add("refundStatus", find("refunds", "refundCode", order.get("refundCode")).get("refundStatus"));
        }
        if (order.has("repairCode")) {
            info.add("repairStatus", find("repairs", "repairCode", order.get("repairCode")).get("repairStatus"));
        }
        return info;
    }

    private JsonObject find(String table, String key, JsonElement value) {
        for (JsonObject row : backend.rows(table)) {
            if (row.get(key).equals(value)) {
                return row;
            }
        }
        throw new IllegalStateException(table + " has no " + value);
    }

    private JsonObject detail(StubBackend.Call call, JsonObject order) {
        JsonArray products = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            product.add("buyerAttachments", files(call, product.getAsJsonArray("buyerAttachments")));
            product.add("deliverAttachments", files(call, product.getAsJsonArray("deliverAttachments")));
            products.add(product);
        }
        return StubBackend.object("orderInfo", info(order), "products", products,
                "deliveryAddress", order.has("deliveryAddress") ? order.get("deliveryAddress") : new JsonObject(),
                "logisticsInfo", order.has("logisticsInfo") ? order.get("logisticsInfo") : new JsonObject());
    }

    /** Attachments with the path each is served at, as the app reached the server. */
    private static JsonArray files(StubBackend.Call call, JsonArray attachments) {
        JsonArray files = new JsonArray();
        for (JsonElement attachment : attachments) {
            JsonObject file = attachment.getAsJsonObject().deepCopy();
            file.addProperty("filePath", call.url(Shared.FILES + file.get("filename").getAsString()));
            files.add(file);
        }
        return files;
    }

    /** A new price for an unpaid order, once only: 0.01 to under 10000000, two decimals at most, not the original. */
    private Object updatePrice(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject order = order(call, call.string("orderCode"));
        need(order, "orderStatus", "只有待付款订单可以修改价格", UNPAID);
        if (order.get("isUpdatedPrice").getAsInt() == 1) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "订单已修改过价格");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(call.string("price"));
        } catch (RuntimeException e) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "最终价格格式错误");
        }
        if (price.compareTo(new BigDecimal("0.01")) < 0 || price.compareTo(new BigDecimal(10000000)) >= 0
                || price.stripTrailingZeros().scale() > 2) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "最终价格须在0.01至10000000元之间，最多两位小数");
        }
        if (price.compareTo(new BigDecimal(order.get("productPrice").getAsString())) == 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "商品原价与最终价格不可以相同");
        }
        order.addProperty("totalIncome", price.setScale(2).toPlainString());
        order.addProperty("isUpdatedPrice", 1);
        return null;
    }

    /** Closes an unpaid order for one of the dictionary's reasons. */
    private Object cancel(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject order = order(call, call.string("orderCode"));
        need(order, "orderStatus", "只有待付款订单可以关闭", UNPAID);
        if (!isValue("MARKET_SUPPLIER_ORDER_CANCEL_TYPE", call.string("reasonType"))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择关闭理由");
        }
        order.addProperty("orderStatus", CLOSED);
        order.addProperty("cancelType", call.string("reasonType"));
        order.addProperty("cancelReason", call.string("cancelReason"));
        order.addProperty("closeDate", Shared.now());
        return null;
    }

    /** Delivers a paid order with no refund under way: its courier, address and the service's files. */
    private Object deliver(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject order = order(call, call.string("orderCode"));
        need(order, "orderStatus", "只有待发货订单可以交付", PAID);
        String refundStatus = order.has("refundCode") ? info(order).get("refundStatus").getAsString() : REFUND_CLOSED;
        if (!refundStatus.equals(REFUND_CLOSED)) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "订单退款处理中，不可交付");
        }
        JsonObject delivery = delivery(call, order);
        for (JsonElement product : order.getAsJsonArray("products")) {
            if (delivery.getAsJsonArray("productCodes").contains(product.getAsJsonObject().get("productCode"))) {
                product.getAsJsonObject().add("deliverAttachments", delivery.get("attachments"));
            }
        }
        order.add("logisticsInfo", delivery.get("logisticsInfo"));
        order.add("deliveryAddress", delivery.get("deliveryAddress"));
        order.addProperty("orderStatus", DELIVERED);
        order.addProperty("deliverDate", Shared.now());
        return null;
    }

    /**
     * Checks a delivery as the app sends it (courier or none, the address, the order's services
     * delivered, each with the uploaded files) and gives {productCodes, attachments, logisticsInfo,
     * deliveryAddress}.
     */
    private JsonObject delivery(StubBackend.Call call, JsonObject order) throws StubBackend.Fail {
        JsonObject logistics = new JsonObject();
        int logisticsRequire = call.integer("logisticsRequire", -1);
        if (logisticsRequire == 1) {
            if (!isValue("MARKET_LOGISTICS_COMPANY", call.string("logisticsCompany"))
                    || call.string("logisticsNo") == null || call.string("logisticsNo").isEmpty()) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请填写快递公司和快递单号");
            }
            logistics.addProperty("logisticsCompany", call.string("logisticsCompany"));
            logistics.addProperty("logisticsNo", call.string("logisticsNo"));
        } else if (logisticsRequire != 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择是否需要物流");
        }
        JsonObject address = null;
        for (JsonObject row : backend.rows("addresses")) {
            if (row.get("supplierId").equals(order.get("supplierId")) && row.get("supplierAddressId").getAsString().equals(call.string("addressId"))) {
                address = row;
            }
        }
        if (address == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择交付地址");
        }
        JsonElement sent = call.params.get("products");
        JsonArray sentProducts = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        JsonArray productCodes = new JsonArray();
        for (JsonElement each : sentProducts) {
            JsonObject product = each.getAsJsonObject();
            if (!product.has("productCode") || !hasProduct(order, product.get("productCode"))) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择一个或以上服务");
            }
            productCodes.add(product.get("productCode"));
        }
        if (productCodes.size() == 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择一个或以上服务");
        }
        // Every service sent carries the same uploaded files.
        JsonObject product = sentProducts.get(0).getAsJsonObject();
        JsonArray attachments = new JsonArray();
        for (JsonElement sentFile : product.has("attachments") ? product.getAsJsonArray("attachments") : new JsonArray()) {
            JsonObject stored = backend.shared.attachment(sentFile.getAsJsonObject().get("filename").getAsString());
            if (stored == null) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "附件不存在");
            }
            attachments.add(StubBackend.object("attachmentId", stored.get("attachmentId"), "filename", stored.get("filename"), "oriFilename", stored.get("oriFilename")));
        }
        if (attachments.size() == 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请添加一个或以上的图片附件");
        }
        JsonArray regions = backend.seed.getAsJsonArray("regions");
        String place = Addresses.regionName(regions, address.get("province").getAsInt()) + Addresses.regionName(regions, address.get("city").getAsInt())
                + Addresses.regionName(regions, address.get("district").getAsInt()) + address.get("address").getAsString();
        return StubBackend.object("productCodes", productCodes, "attachments", attachments, "logisticsInfo", logistics,
                "deliveryAddress", StubBackend.object("name", address.get("name"), "phone", address.get("phone"), "addressDetail", place));
    }

    private static boolean hasProduct(JsonObject order, JsonElement productCode) {
        for (JsonElement product : order.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("productCode").equals(productCode)) {
                return true;
            }
        }
        return false;
    }

    /** A refund or repair of one of the session supplier's orders, by the call's code. */
    private JsonObject afterSale(StubBackend.Call call, String table, String codeKey) throws StubBackend.Fail {
        for (JsonObject row : backend.rows(table)) {
            if (row.get(codeKey).getAsString().equals(call.string(codeKey))) {
                order(call, row.get("orderCode").getAsString());
                return row;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "售后申请不存在");
    }

    /** The refund, with the time left to answer it while it waits for the seller or the buyer. */
    private JsonObject refundDetail(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject refund = afterSale(call, "refunds", "refundCode");
        JsonObject order = order(call, refund.get("orderCode").getAsString());
        JsonObject refundInfo = pick(refund, "closeDate", "closeType", "createDate", "refundCause", "refundCode", "refundPrice", "refundStatus", "rejectCause");
        String status = refund.get("refundStatus").getAsString();
        if (status.equals(REFUND_REVIEW) || status.equals(REFUND_REJECTED) || status.equals(REFUND_DUE)) {
            try {
                long since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(refund.get("statusDate").getAsString()).getTime();
                refundInfo.addProperty("validMillisecond", Math.max(0, since + ANSWER_TIME - System.currentTimeMillis()));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return StubBackend.object("contractName", order.get("contractName"), "contractPhone", order.get("contractPhone"),
                "dictOrderRefundType", dictionary("MARKET_ORDER_REFUND_TYPE"), "refundInfo", refundInfo,
                "transfer", pick(refund, "agreeDate", "refundDate", "refundType", "successDate"));
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                picked.add(key, row.get(key));
            }
        }
        return picked;
    }

    /**
     * Moves the call's refund or repair to a status from one of the given ones, noting when; its
     * status field is named like its code's (refundCode, refundStatus).
     */
    private JsonObject advance(StubBackend.Call call, String table, String codeKey, String status, String... from) throws StubBackend.Fail {
        JsonObject afterSale = afterSale(call, table, codeKey);
        String statusKey = codeKey.replace("Code", "Status");
        need(afterSale, statusKey, CHANGED, from);
        afterSale.addProperty(statusKey, status);
        afterSale.addProperty("statusDate", Shared.now());
        return afterSale;
    }

    /** The seller agrees: the buyer is refunded at once, by the way they paid, and the order closes. */
    private Object agreeRefund(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject refund = advance(call, "refunds", "refundCode", REFUNDED, REFUND_REVIEW, REFUND_REJECTED, REFUND_DUE);
        String now = refund.get("statusDate").getAsString();
        refund.addProperty("agreeDate", now);
        refund.addProperty("refundDate", now);
        refund.addProperty("successDate", now);
        refund.addProperty("refundType", "1");
        order(call, refund.get("orderCode").getAsString()).addProperty("orderStatus", CLOSED);
        log(refund, REFUND_AGREE, "refundPrice", refund.get("refundPrice").getAsString());
        return null;
    }

    private Object rejectRefund(StubBackend.Call call) throws StubBackend.Fail {
        String cause = reason(call, "rejectCause");
        JsonObject refund = advance(call, "refunds", "refundCode", REFUND_REJECTED, REFUND_REVIEW, REFUND_DUE);
        refund.addProperty("rejectCause", cause);
        log(refund, REFUND_REJECT, "refundRejectCause", cause);
        return null;
    }

    /** The repair as the app shows it, under the title of the order's service. */
    private JsonObject repairDetail(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject repair = afterSale(call, "repairs", "repairCode");
        JsonObject detail = repair.deepCopy();
        detail.remove("loggers");
        detail.add("attachments", files(call, repair.getAsJsonArray("attachments")));
        detail.add("deliverAttachments", files(call, repair.getAsJsonArray("deliverAttachments")));
        JsonObject order = order(call, repair.get("orderCode").getAsString());
        detail.add("title", order.getAsJsonArray("products").get(0).getAsJsonObject().get("title"));
        return detail;
    }

    private Object rejectRepair(StubBackend.Call call) throws StubBackend.Fail {
        String cause = reason(call, "remark");
        JsonObject repair = advance(call, "repairs", "repairCode", REPAIR_REJECTED, REPAIR_OPEN, REPAIR_DUE);
        repair.addProperty("rejectCause", cause);
        log(repair, REPAIR_REJECT, "repairRejectCause", cause);
        return null;
    }

    /** The seller serves again, delivering as for an order; the repair is then done. */
    private Object agreeRepair(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject delivery = delivery(call, order(call, afterSale(call, "repairs", "repairCode").get("orderCode").getAsString()));
        JsonObject repair = advance(call, "repairs", "repairCode", REPAIR_SERVED, REPAIR_OPEN, REPAIR_REJECTED, REPAIR_DUE);
        repair.add("deliverAttachments", delivery.get("attachments"));
        repair.add("finishDate", repair.get("statusDate"));
        log(repair, REPAIR_AGREE, null, null);
        return null;
    }

    /** A refund's or repair's records, newest first, with its order's code, shop and services. */
    private JsonObject records(StubBackend.Call call, JsonObject afterSale, String codeKey, String loggersKey) throws StubBackend.Fail {
        JsonObject order = order(call, afterSale.get("orderCode").getAsString());
        JsonArray products = new JsonArray();
        for (JsonElement product : order.getAsJsonArray("products")) {
            products.add(pick(product.getAsJsonObject(), "title", "price"));
        }
        JsonArray loggers = new JsonArray();
        JsonArray kept = afterSale.getAsJsonArray("loggers");
        for (int i = kept.size() - 1; i >= 0; i--) {
            loggers.add(kept.get(i));
        }
        return StubBackend.object("orderCode", order.get("orderCode"), codeKey, afterSale.get(codeKey),
                "supplierName", order.get("supplierName"), "products", products, loggersKey, loggers);
    }

    /** Adds the seller's record of what they did, with its one detail if any. */
    private static void log(JsonObject afterSale, String operateType, String key, String value) {
        JsonObject record = StubBackend.object("loggerDate", Shared.now(), "operateIdentity", SELLER, "operateType", operateType);
        if (key != null) {
            record.addProperty(key, value);
        }
        afterSale.getAsJsonArray("loggers").add(record);
    }

    /** Refuses a row whose field is none of the given values. */
    private static void need(JsonObject row, String field, String message, String... values) throws StubBackend.Fail {
        for (String value : values) {
            if (row.get(field).getAsString().equals(value)) {
                return;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, message);
    }

    private static String reason(StubBackend.Call call, String key) throws StubBackend.Fail {
        String reason = call.string(key);
        if (reason == null || reason.trim().isEmpty()) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请填写拒绝理由");
        }
        return reason.trim();
    }

    private JsonArray dictionary(String code) {
        return backend.seed.getAsJsonObject("dictionary").getAsJsonArray(code).deepCopy();
    }

    private boolean isValue(String code, String value) {
        for (JsonElement entry : dictionary(code)) {
            if (entry.getAsJsonObject().get("value").getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
