/*
 * Stand-in for the seller platform's HTTP API: the supplier's assets and their records
 * (/supplier/asset/*), bank cards (/supplier/bankCard/*), withdrawals (/supplier/withdraw/*) and
 * invoices with their postage payment (/supplier/invoice/*), kept per supplier in seed.json's
 * "assetRecords", "pendingAssets", "withdrawals", "bankCards", "invoiceFees", "invoiceTitles" and
 * "invoices"; the withdrawal password is the account's tradePassword. The amounts are computed from the records: available is the sum
 * of the settled records, pending the sum of the unsettled ones, frozen the withdrawals not yet paid
 * out. The payment servers are not rebuilt: markPaid plays their notice that an order was paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.StubBackend.object;

/**
 * Serves the asset, bank card, withdrawal and invoice routes from seed rows filtered to the
 * session supplier and sorted newest first by their createDate string. A withdrawal checks the
 * decrypted payPassword against tradePassword and needs an amount from 0.01 up to the available
 * sum. It then adds a withdrawals row with status 1 and a negative asset record, so the available
 * sum drops at once while frozen lists the withdrawal until its status passes 2. An invoice starts
 * as a draft from apply, then is submitted by confirmNormal (status 1) or confirmSpecial (status
 * 0, awaiting postage), and pay followed by markPaid moves a special one to status 1.
 */
public class Assets {

    private static final String[] WITHDRAW_STATUS = {"", "待审核", "待转账", "审核失败", "转账失败", "提现成功"};
    private static final String[] INVOICE_STATUS = {"待付款", "待审核", "审核失败", "待开票", "已开票"};
    private static final String[] INVOICE_TYPE = {"", "普通发票（电子）", "增值税专用发票（纸质）"};
    private static final String[] INVOICE_CONTENT = {"", "商品明细", "商品类别"};
    private static final String[] CARD = {"bank", "bankAccountNum", "lawOfficeName", "organizationName", "registrationNumber", "bankAddress"};
    private static final String[] QUALIFICATION = {"organizationName", "registrationDate", "registrationNumber",
            "registrationAddress", "registrationPhone", "registrationBank", "registrationAccount"};

    private final StubBackend backend;

    Assets(StubBackend backend) {
        this.backend = backend;
        backend.route("/supplier/asset/queryMyAsset", call -> object("recodeAsset", money(available(call)),
                "unrecodeAsset", money(sum(mine("pendingAssets", call))), "freezeAsset", money(sum(frozen(call)))));
        backend.route("/supplier/asset/recodeAssetList", call -> pageInfo(filter(mine("assetRecords", call), "type", call.string("type")), call));
        backend.route("/supplier/asset/recodeAssetDetail", this::recordDetail);
        backend.route("/supplier/asset/unrecodeAssetList", call -> pageInfo(mine("pendingAssets", call), call));
        backend.route("/supplier/asset/unrecodeAssetDetail", call -> {
            JsonObject record = find(mine("pendingAssets", call), "serialCode", call);
            return object("fee", record.get("fee"), "typeName", record.get("typeName"), "unrecodeDetail", record);
        });
        backend.route("/supplier/asset/frozenRecordList", call -> pageInfo(frozen(call), call));
        backend.route("/supplier/asset/frozenRecordDetail", call -> find(frozen(call), "serialCode", call));

        backend.route("/supplier/bankCard/sendAddBankCode", call -> {
            String phone = backend.supplier(call).get("account").getAsString();
            backend.sendCode(cardFlow(call), phone);
            return object("targetMobile", phone.substring(0, 3) + "****" + phone.substring(7));
        });
        backend.route("/supplier/bankCard/verifyAddBankCode", call -> {
            try {
                backend.checkCode(cardFlow(call), call.string("validCode"));
                return true;
            } catch (StubBackend.Fail wrong) {
                return false;
            }
        });
        backend.route("/supplier/bankCard/exists", call -> !filter(mine("bankCards", call), "bankAccountNum", call.string("bankAccountNum")).isEmpty());
        backend.route("/supplier/bankCard/add", this::addCard);
        backend.route("/supplier/bankCard/list", call -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject card : mine("bankCards", call)) {
                cards.add(object("bankAccountId", card.get("bankAccountId"), "bank", bankName(card.get("bank").getAsString()),
                        "bankAccountNum", card.get("bankAccountNum")));
            }
            return cards;
        });
        backend.route("/supplier/bankCard/delete", call -> {
            backend.table("bankCards").remove(find(mine("bankCards", call), "bankAccountId", call));
            return null;
        });

        backend.route("/supplier/withdraw/init", call -> object("initData", object("alipayAccount", alipayAccount(call),
                "fee", money(available(call)), "hasBankCard", mine("bankCards", call).isEmpty() ? 0 : 1,
                "hasPassword", backend.supplier(call).has("tradePassword") ? 1 : 0),
                "protocol", backend.seed.get("withdrawProtocol")));
        backend.route("/supplier/withdraw/apply", this::withdraw);
        backend.route("/supplier/withdraw/withdrawList", call -> pageInfo(filter(withdrawals(call), "status", call.string("status")), call));
        backend.route("/supplier/withdraw/detail", call -> {
            JsonObject withdrawal = find(withdrawals(call), "withdrawCode", call);
            JsonObject gathering = gathering(withdrawal);
            gathering.add("typeValue", gathering.get("type"));
            gathering.add("type", gathering.remove("typeName"));
            return object("createDate", withdrawal.get("createDate"), "fee", withdrawal.get("fee"),
                    "withdrawCode", withdrawal.get("withdrawCode"), "status", withdrawal.get("statusName"),
                    "statuValue", withdrawal.get("status"), "gatheringDetail", gathering);
        });

        backend.route("/supplier/invoice/waitInvoiceList", call -> StubBackend.page(
                filter(waitingFees(call), "invoiceFeeType", call.string("invoiceFeeType")), call));
        backend.route("/supplier/invoice/apply", this::applyInvoice);
        backend.route("/supplier/invoice/applyDetail", this::applyDetail);
        backend.route("/supplier/invoice/confirmNormal", this::confirmNormal);
        backend.route("/supplier/invoice/confirmSpecial", this::confirmSpecial);
        backend.route("/supplier/invoice/pay", this::pay);
        backend.route("/supplier/invoice/invoiceOrderPaid", call -> object("paid", invoice(call).has("paid") ? 1 : 0));
        backend.route("/supplier/invoice/list", this::invoiceList);
        backend.route("/supplier/invoice/invoiceDetail", this::invoiceDetail);
        backend.route("/supplier/invoice/invoiceInstants", call -> object("instantDetail", invoice(call).get("instants")));
        backend.route("/supplier/invoice/invoiceFeeDetails", call -> object("feeDetail", fees(invoice(call), null)));
        backend.route("/supplier/invoice/invoiceInstantsDetail", call -> {
            for (JsonObject invoice : invoices(call)) {
                for (JsonElement instant : invoice.getAsJsonArray("instants")) {
                    if (instant.getAsJsonObject().get("invoiceOrderInstantId").getAsString().equals(call.string("invoiceOrderInstantId"))) {
                        return object("invoiceDetail", fees(invoice, instant.getAsJsonObject().get("createDate")));
                    }
                }
            }
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "记录不存在");
        });
        backend.route("/supplier/invoice/sendEmail", call -> {
            JsonObject invoice = invoice(call);
            if (!"4".equals(invoice.get("status").getAsString())) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "发票尚未开具");
            }
            if (call.string("email") == null || !call.string("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "邮箱格式错误");
            }
            System.out.println("[mail] " + call.string("email") + " invoice " + invoice.get("invoiceCode").getAsString());
            return null;
        });
    }

    /**
     * The payment server's notice that an invoice's postage order was paid: the invoice goes to
     * review, and its postage becomes a fee that can be invoiced.
     */
    public void markPaid(String invoiceCode) {
        for (JsonObject invoice : backend.rows("invoices")) {
            if (invoice.get("invoiceCode").getAsString().equals(invoiceCode) && invoice.has("payOrder") && !invoice.has("paid")) {
                invoice.addProperty("paid", true);
                invoice.addProperty("status", "1");
                backend.table("invoiceFees").add(object("code", "IF" + backend.nextId(), "supplierId", invoice.get("supplierId"),
                        "invoiceFeeType", "1", "invoiceFeeTypeName", "寄票快递费", "fee", invoice.get("logisticsFee"), "createDate", now()));
                return;
            }
        }
        throw new IllegalArgumentException("no order to pay for invoice " + invoiceCode);
    }

    // Assets and their records.

    private BigDecimal available(StubBackend.Call call) throws StubBackend.Fail {
        return sum(mine("assetRecords", call));
    }

    /** Withdrawals waiting for review or transfer, as records of the amount they hold. */
    private List<JsonObject> frozen(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> frozen = new ArrayList<>();
        for (JsonObject withdrawal : withdrawals(call)) {
            if (withdrawal.get("status").getAsInt() <= 2) {
                frozen.add(object("serialCode", withdrawal.get("withdrawCode"), "typeName", "提现冻结",
                        "fee", withdrawal.get("fee"), "createDate", withdrawal.get("createDate")));
            }
        }
        return frozen;
    }

    private Object recordDetail(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject record = find(mine("assetRecords", call), "serialCode", call);
        JsonObject detail = object("fee", record.get("fee"), "serialCode", record.get("serialCode"), "serialDate", record.get("createDate"),
                "type", record.get("type"), "typeName", record.get("typeName"));
        switch (record.get("type").getAsString()) {
            case "1":
                detail.add("settleDetail", record);
                break;
            case "2":
                detail.add("procedureChargeDetail", record);
                break;
            default:
                detail.add("withdrawDetail", gathering(find(withdrawals(call), "withdrawCode", record.get("withdrawCode").getAsString())));
        }
        return detail;
    }

    // Bank cards and withdrawals.

    private String cardFlow(StubBackend.Call call) throws StubBackend.Fail {
        return "bankCard:" + backend.supplier(call).get("supplierId");
    }

    private Object addCard(StubBackend.Call call) throws StubBackend.Fail {
        backend.checkCode(cardFlow(call), call.string("validCode"));
        for (String field : CARD) {
            if (call.string(field) == null || call.string(field).isEmpty()) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请填写完整的银行卡信息");
            }
        }
        if (bankName(call.string("bank")) == null || call.string("registrationNumber").length() != 18) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "银行卡信息有误");
        }
        JsonObject card = object("bankAccountId", backend.nextId(), "supplierId", backend.supplier(call).get("supplierId"));
        for (String field : CARD) {
            card.add(field, call.params.get(field));
        }
        backend.table("bankCards").add(card);
        return null;
    }

    private String bankName(String value) {
        for (JsonElement bank : backend.seed.getAsJsonObject("dictionary").getAsJsonArray("MARKET_SUPPLIER_BANK")) {
            if (bank.getAsJsonObject().get("value").getAsString().equals(value)) {
                return bank.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private List<JsonObject> withdrawals(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> withdrawals = mine("withdrawals", call);
        for (JsonObject withdrawal : withdrawals) {
            withdrawal.addProperty("statusName", WITHDRAW_STATUS[withdrawal.get("status").getAsInt()]);
        }
        return withdrawals;
    }

    /** Where a withdrawal was paid to: type "1" an Alipay account, "2" a bank card. */
    private static JsonObject gathering(JsonObject withdrawal) {
        JsonObject gathering = object("type", withdrawal.get("type"), "typeName", "1".equals(withdrawal.get("type").getAsString()) ? "支付宝" : "银行卡",
                "createDate", withdrawal.get("createDate"));
        for (String field : new String[]{"accountNo", "bank", "bankAccountNum", "bankAddress"}) {
            gathering.add(field, withdrawal.get(field));
        }
        return gathering;
    }

    /** The Alipay account of the latest withdrawal to one, or "" when none. */
    private String alipayAccount(StubBackend.Call call) throws StubBackend.Fail {
        for (JsonObject withdrawal : filter(withdrawals(call), "type", "1")) {
            return withdrawal.get("accountNo").getAsString();
        }
        return "";
    }

    private Object withdraw(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement password = backend.supplier(call).get("tradePassword");
        if (password == null) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请先设置提现密码");
        }
        if (call.string("payPassword") == null || !backend.decrypt(call.string("payPassword")).equals(password.getAsString())) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "提现密码错误");
        }
        BigDecimal fee;
        try {
            fee = new BigDecimal(call.string("fee"));
        } catch (RuntimeException e) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请输入提现金额");
        }
        if (fee.compareTo(new BigDecimal("0.01")) < 0 || fee.compareTo(available(call)) > 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "提现金额超出可提现金额");
        }
        JsonObject withdrawal = object("withdrawCode", "WD" + backend.nextId(), "supplierId", backend.supplier(call).get("supplierId"),
                "type", call.string("type"), "fee", money(fee), "status", "1", "createDate", now());
        if ("2".equals(call.string("type"))) {
            JsonObject card = find(mine("bankCards", call), "bankAccountId", call);
            withdrawal.addProperty("bank", bankName(card.get("bank").getAsString()));
            withdrawal.add("bankAccountNum", card.get("bankAccountNum"));
            withdrawal.add("bankAddress", card.get("bankAddress"));
        } else if ("1".equals(call.string("type")) && call.string("accountNo") != null && !call.string("accountNo").isEmpty()) {
            withdrawal.addProperty("accountNo", call.string("accountNo"));
        } else {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择收款账户");
        }
        backend.table("withdrawals").add(withdrawal);
        backend.table("assetRecords").add(object("serialCode", "AR" + backend.nextId(), "supplierId", withdrawal.get("supplierId"),
                "type", "4", "typeName", "账户提现", "feeName", "提现", "fee", money(fee.negate()), "createDate", withdrawal.get("createDate"),
                "withdrawCode", withdrawal.get("withdrawCode")));
        return null;
    }

    // Invoices.

    /** Fees not yet in a submitted invoice. */
    private List<JsonObject> waitingFees(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> fees = mine("invoiceFees", call);
        fees.removeIf(fee -> fee.has("invoiceCode"));
        return fees;
    }

    /** A submitted invoice of the session supplier, by the call's invoiceCode. */
    private JsonObject invoice(StubBackend.Call call) throws StubBackend.Fail {
        return find(invoices(call), "invoiceCode", call);
    }

    private List<JsonObject> invoices(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> invoices = new ArrayList<>();
        for (JsonObject invoice : mine("invoices", call)) {
            if (invoice.has("status")) {
                invoice.addProperty("invoiceOrderCode", invoice.get("invoiceCode").getAsString());
                invoice.addProperty("invoiceTypeName", INVOICE_TYPE[invoice.get("invoiceType").getAsInt()]);
                invoice.addProperty("statusName", INVOICE_STATUS[invoice.get("status").getAsInt()]);
                invoices.add(invoice);
            }
        }
        return invoices;
    }

    /** An application the supplier has not submitted yet. */
    private JsonObject draft(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject draft = find(mine("invoices", call), "invoiceCode", call);
        if (draft.has("status")) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该申请已提交");
        }
        return draft;
    }

    private JsonObject titles(StubBackend.Call call) throws StubBackend.Fail {
        return mine("invoiceTitles", call).get(0);
    }

    private Object applyInvoice(StubBackend.Call call) throws StubBackend.Fail {
        JsonElement asked = call.params.get("invoiceFeeList");
        if (asked == null || !asked.isJsonArray() || asked.getAsJsonArray().size() == 0) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择需要开票的费用项目");
        }
        JsonArray codes = new JsonArray();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement item : asked.getAsJsonArray()) {
            chosen.add(find(waitingFees(call), "code", item.getAsJsonObject().get("code").getAsString()));
            codes.add(item.getAsJsonObject().get("code"));
        }
        String code = "IV" + backend.nextId();
        backend.table("invoices").add(object("invoiceCode", code, "supplierId", backend.supplier(call).get("supplierId"),
                "feeCodes", codes, "invoiceFee", money(sum(chosen)), "createDate", now(), "instants", new JsonArray()));
        return object("invoiceCode", code);
    }

    private Object applyDetail(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject draft = draft(call);
        JsonObject titles = titles(call);
        JsonObject settings = backend.seed.getAsJsonObject("invoiceSettings");
        return object("invoiceKnowledge", settings.get("invoiceKnowledge"), "invoiceFee", draft.get("invoiceFee"),
                "logisticsFee", settings.get("logisticsFee"), "type", titles.getAsJsonObject("company").has("organizationName") ? "2" : "1",
                "invoiceContent", "1", "invoiceType", "1", "receiveEmail", titles.get("receiveEmail"),
                "receiveTelephone", backend.supplier(call).get("account"), "personal", titles.get("personal"),
                "company", titles.get("company"), "vatSpecial", titles.get("vatSpecial"));
    }

    private Object confirmNormal(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject draft = draft(call);
        JsonObject titles = titles(call);
        boolean unit = "2".equals(call.string("type"));
        JsonObject title = titles.getAsJsonObject(unit ? "company" : "personal");
        if (!title.get("invoiceTitleId").getAsString().equals(call.string("invoiceTitleId")) || call.string("receiveTelephone") == null
                || (unit && (call.string("organizationName") == null || call.string("registrationNumber") == null))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "开票信息不完整");
        }
        if (unit) {
            title.add("organizationName", call.params.get("organizationName"));
            title.add("registrationNumber", call.params.get("registrationNumber"));
            draft.add("registrationNumber", call.params.get("registrationNumber"));
        }
        titles.add("receiveEmail", call.params.get("receiveEmail"));
        draft.addProperty("invoiceTitle", unit ? call.string("organizationName") : "个人");
        for (String field : new String[]{"type", "invoiceContent", "receiveTelephone", "receiveEmail"}) {
            draft.add(field, call.params.get(field));
        }
        submit(draft, call, "1", "1");
        return null;
    }

    private Object confirmSpecial(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject draft = draft(call);
        JsonObject vat = titles(call).getAsJsonObject("vatSpecial");
        JsonObject address = null;
        for (JsonObject row : backend.rows("addresses")) {
            if (row.get("supplierId").equals(backend.supplier(call).get("supplierId"))
                    && row.get("supplierAddressId").getAsString().equals(call.string("addressId"))) {
                address = row;
            }
        }
        if (address == null || !vat.get("invoiceTitleId").getAsString().equals(call.string("invoiceTitleId"))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择收票人地址");
        }
        JsonObject qualification = new JsonObject();
        for (String field : QUALIFICATION) {
            if (call.string(field) == null || call.string(field).isEmpty()) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请添加增票资质");
            }
            qualification.add(field, call.params.get(field));
        }
        for (String[] picture : new String[][]{{"taxPayerApprovalAttachment", "taxpayerApprovalAttachment"}, {"licenseAttachment", "licenseAttachment"}}) {
            JsonElement sent = call.params.get(picture[0]);
            JsonObject stored = sent == null || !sent.isJsonObject() ? null : backend.shared.attachment(sent.getAsJsonObject().get("filename").getAsString());
            if (stored == null) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请上传资质证明");
            }
            qualification.add(picture[1], stored);
        }
        for (String field : qualification.keySet()) {
            vat.add(field, qualification.get(field));
        }
        String logisticsFee = backend.seed.getAsJsonObject("invoiceSettings").get("logisticsFee").getAsString();
        draft.add("qualificationDetail", qualification);
        draft.add("invoiceTitle", qualification.get("organizationName"));
        draft.add("invoiceContent", call.params.get("invoiceContent"));
        draft.addProperty("logisticsFee", logisticsFee);
        draft.add("receiveName", address.get("name"));
        draft.add("receiveTelephone", address.get("phone"));
        draft.add("receiveAddress", address.has("detailAddress") ? address.get("detailAddress") : address.get("address"));
        submit(draft, call, "2", "0");
        return object("invoiceCode", draft.get("invoiceCode"), "invoiceSpecialLogisticsFee", logisticsFee, "invoiceTypeName", INVOICE_TYPE[2]);
    }

    /** Submits an application: its fees leave the list of fees to invoice. */
    private void submit(JsonObject draft, StubBackend.Call call, String invoiceType, String status) throws StubBackend.Fail {
        draft.addProperty("invoiceType", invoiceType);
        draft.addProperty("status", status);
        for (JsonElement code : draft.getAsJsonArray("feeCodes")) {
            find(mine("invoiceFees", call), "code", code.getAsString()).add("invoiceCode", draft.get("invoiceCode"));
        }
    }

    /** The pay client's parameters for a VAT invoice's postage: orderPay "4" Alipay, "3" WeChat. */
    private Object pay(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject invoice = invoice(call);
        if (!"0".equals(invoice.get("status").getAsString())) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "该订单无需支付");
        }
        String code = invoice.get("invoiceCode").getAsString();
        String amount = invoice.get("logisticsFee").getAsString();
        if ("4".equals(call.string("orderPay"))) {
            invoice.addProperty("payOrder", code);
            // Alipay's app payment order string also carries app_id, charset, sign_type,
            // timestamp, version and a sign; this one holds only biz_content and method, with no
            // signature.
            return object("payRespVo", object("alipayAppRespVo", object("params",
                    "biz_content={\"out_trade_no\":\"" + code + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"寄票快递费\"}&method=alipay.trade.app.pay")));
        }
        if (!"3".equals(call.string("orderPay"))) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请选择支付方式");
        }
        // The prepay id is built here from the invoice code and a new id, whereas a real one comes
        // back from WeChat Pay's unified order call.
        String prepayId = "wx" + code + backend.nextId();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String appId = backend.seed.get("wechatAppId").getAsString();
        invoice.addProperty("payOrder", prepayId);
        // partnerId is a fixed value, and sign is an MD5 of appId, prepayId and timestamp joined
        // together. WeChat Pay's APP sign is instead an MD5 over the sorted key=value pairs of
        // appid, noncestr, package, partnerid, prepayid and timestamp plus the merchant key, so
        // this sign does not match one WeChat would check.
        return object("payRespVo", object("wechatAppRespVo", object("appId", appId, "partnerId", "1900000109",
                "prepayId", prepayId, "nonceStr", StubBackend.md5(prepayId).substring(0, 16), "timestamp", timestamp,
                "appPackage", "Sign=WXPay", "sign", StubBackend.md5(appId + prepayId + timestamp))));
    }

    private Object invoiceList(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> invoices = filter(invoices(call), "invoiceType", call.string("invoiceType"));
        JsonElement statuses = call.params.get("status");
        if (statuses != null && statuses.isJsonArray()) {
            invoices.removeIf(invoice -> !statuses.getAsJsonArray().contains(invoice.get("status")));
        }
        return StubBackend.page(invoices, call);
    }

    private Object invoiceDetail(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject invoice = invoice(call);
        JsonObject detail = object("auditStatus", invoice.get("status"), "auditStatusName", invoice.get("statusName"),
                "invoiceOrderCode", invoice.get("invoiceCode"), "logisticsFee", backend.seed.getAsJsonObject("invoiceSettings").get("logisticsFee"),
                "invoiceDetail", object("invoiceContentName", INVOICE_CONTENT[invoice.get("invoiceContent").getAsInt()],
                        "invoiceTitle", invoice.get("invoiceTitle"), "invoiceType", invoice.get("invoiceType"),
                        "invoiceTypeName", invoice.get("invoiceTypeName"), "registrationNumber", invoice.get("registrationNumber")),
                "receiveDetail", object("receiveAddress", invoice.get("receiveAddress"), "receiveEmail", invoice.get("receiveEmail"),
                        "receiveName", invoice.get("receiveName"), "receiveTelephone", invoice.get("receiveTelephone")));
        for (String field : new String[]{"auditDate", "auditRemark", "createDate", "invoiceFee", "qualificationDetail"}) {
            detail.add(field, invoice.get(field));
        }
        return detail;
    }

    /** An invoice's fees, as fee details, or (with the instant's date) as the issued invoice's. */
    private List<JsonObject> fees(JsonObject invoice, JsonElement invoiceDate) {
        List<JsonObject> fees = new ArrayList<>();
        for (JsonObject fee : backend.rows("invoiceFees")) {
            if (invoice.getAsJsonArray("feeCodes").contains(fee.get("code"))) {
                fees.add(invoiceDate == null ? object("createDate", fee.get("createDate"), "fee", fee.get("fee"), "feeTypeName", fee.get("invoiceFeeTypeName"))
                        : object("invoiceDate", invoiceDate, "fee", fee.get("fee"), "invoiceFeeTypeName", fee.get("invoiceFeeTypeName")));
            }
        }
        return fees;
    }

    // Rows.

    /** The session supplier's rows of a table, newest first. */
    private List<JsonObject> mine(String table, StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> mine = backend.mine(call, table);
        mine.sort(Comparator.comparing((JsonObject row) -> row.has("createDate") ? row.get("createDate").getAsString() : "").reversed());
        return mine;
    }

    /** The rows whose field equals the value; without a value, all of them. */
    private static List<JsonObject> filter(List<JsonObject> rows, String field, String value) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (value == null || value.isEmpty() || row.has(field) && row.get(field).getAsString().equals(value)) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static JsonObject find(List<JsonObject> rows, String field, StubBackend.Call call) throws StubBackend.Fail {
        return find(rows, field, call.string(field));
    }

    private static JsonObject find(List<JsonObject> rows, String field, String value) throws StubBackend.Fail {
        for (JsonObject row : rows) {
            if (value != null && row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "记录不存在");
    }

    private static JsonObject pageInfo(List<JsonObject> rows, StubBackend.Call call) {
        return object("pageInfo", StubBackend.page(rows, call));
    }

    private static BigDecimal sum(List<JsonObject> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            sum = sum.add(new BigDecimal(row.get("fee").getAsString()));
        }
        return sum;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
