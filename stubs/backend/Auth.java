/*
 * Stand-in for the seller platform's HTTP API: supplier authentication, lawyer and company
 * (/supplier/checkSupplier, /supplier/auth/*). Each supplier's authentication is kept in seed.json's
 * "authentications" by supplierId: its main information ("info") and its practice qualification
 * ("qualification") as the screens save them. Submitting puts the supplier in review; review(...)
 * is the platform reviewers' part, which a test calls.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Auth {

    private static final String[] LAWYER_INFO = {"contactName", "contactMobile", "contactEmail"};
    private static final String[] LAWYER_QUALIFICATION = {"province", "city", "district", "practiceInstitution", "pcCode",
            "practiceInstitutionLawyer", "photoAttachment", "pcAttachment"};
    private static final String[] COMPANY_INFO = {"companyName", "license", "licenseLongtermValid", "licenseValidStart",
            "contactName", "contactMobile", "contactEmail", "licenseAttachment", "custodyAttachment", "consignorAttachment"};
    private static final String[] COMPANY_QUALIFICATION = {"province", "city", "district", "practiceInstitution", "pcCode",
            "director", "lawOfficeName", "photoAttachment", "pcAttachment"};

    private final StubBackend backend;

    Auth(StubBackend backend) {
        this.backend = backend;
        backend.route("/supplier/checkSupplier", this::check);
        backend.route("/supplier/auth/lawyerInfo", call -> part(call, "info"));
        backend.route("/supplier/auth/saveLawyerInfo", call -> save(call, "info", LAWYER_INFO));
        backend.route("/supplier/auth/lawyerQualification", call -> part(call, "qualification"));
        backend.route("/supplier/auth/saveLawyerQualification", call -> save(call, "qualification", LAWYER_QUALIFICATION));
        backend.route("/supplier/auth/companyInfo", call -> part(call, "info"));
        backend.route("/supplier/auth/saveCompanyInfo", call -> save(call, "info", COMPANY_INFO));
        backend.route("/supplier/auth/companyQualification", call -> part(call, "qualification"));
        backend.route("/supplier/auth/saveCompanyQualification", call -> save(call, "qualification", COMPANY_QUALIFICATION));
        backend.route("/supplier/auth/submitAuth", this::submit);
        backend.route("/supplier/auth/lawyerAuthInfo", this::result);
        backend.route("/supplier/auth/companyAuthInfo", this::result);
        backend.route("/supplier/auth/entrustmentLetterUrl", this::letter);
    }

    /** The supplier's process status, and which parts of its authentication are saved. */
    private JsonObject check(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        JsonObject authentication = authentication(supplier);
        int info = authentication.has("info") ? 1 : 0;
        return StubBackend.object("status", supplier.get("status"), "isFinishedInfo", info,
                "isFinishedQualification", authentication.has("qualification") ? 1 : 0, "isFinishedIdentity", info);
    }

    /** A saved part with its attachments and region names, or {} before it is saved. */
    private JsonObject part(StubBackend.Call call, String name) throws StubBackend.Fail {
        JsonObject authentication = authentication(backend.supplier(call));
        JsonObject part = authentication.has(name) ? authentication.getAsJsonObject(name).deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> field : part.entrySet()) {
            if (field.getKey().endsWith("Attachment") && field.getValue().isJsonObject()) {
                JsonObject stored = backend.shared.attachment(field.getValue().getAsJsonObject().get("filename").getAsString());
                field.setValue(stored != null ? stored : field.getValue());
            }
        }
        if (part.has("district")) {
            StringBuilder district = new StringBuilder();
            for (String level : new String[]{"province", "city", "district"}) {
                district.append(district.length() == 0 ? "" : " ")
                        .append(Addresses.regionName(backend.seed.getAsJsonArray("regions"), part.get(level).getAsInt()));
            }
            part.addProperty("pcDistrict", district.toString());
        }
        return part;
    }

    private Object save(StubBackend.Call call, String name, String[] fields) throws StubBackend.Fail {
        JsonObject part = new JsonObject();
        for (String field : fields) {
            JsonElement value = call.params.get(field);
            if (value == null || value.isJsonNull() || value.isJsonPrimitive() && value.getAsString().isEmpty()) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请填写完整的认证信息");
            }
            part.add(field, value);
        }
        if (call.params.has("licenseValidEnd")) {
            part.add("licenseValidEnd", call.params.get("licenseValidEnd"));
        }
        authentication(backend.supplier(call)).add(name, part);
        return null;
    }

    /** Sends a finished authentication to the platform's reviewers: the supplier is in review. */
    private Object submit(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        JsonObject authentication = authentication(supplier);
        if (!authentication.has("info") || !authentication.has("qualification")) {
            throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请先完善主体信息和资质信息");
        }
        authentication.remove("auditRemark");
        supplier.addProperty("status", status("AUDITING"));
        return null;
    }

    /** Both parts in one, with the review's status and remark and the practice positions' names. */
    private JsonObject result(StubBackend.Call call) throws StubBackend.Fail {
        JsonObject supplier = backend.supplier(call);
        JsonObject authentication = authentication(supplier);
        JsonObject result = part(call, "info");
        for (Map.Entry<String, JsonElement> field : part(call, "qualification").entrySet()) {
            result.add(field.getKey(), field.getValue());
        }
        for (String field : new String[]{"position", "practiceCertificateDate", "auditRemark"}) {
            result.add(field, authentication.get(field));
        }
        JsonElement status = supplier.get("status");
        result.addProperty("status", status == null || status.isJsonNull() ? "" : status.getAsString());
        result.add("dictPracticePosition", backend.table("practicePositions"));
        return result;
    }

    /** The entrustment letter's template, kept as a file the app downloads. */
    private JsonObject letter(StubBackend.Call call) {
        JsonObject letter = backend.seed.getAsJsonObject("entrustmentLetter");
        String path = backend.shared.store("entrustment-letter.txt", letter.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
        return StubBackend.object("oriFilename", letter.get("oriFilename"), "filePath", call.url(path));
    }

    /**
     * The platform reviewers' decision on the authentication an account's supplier submitted:
     * passed, the supplier is enabled; refused, it is told why.
     */
    public void review(String account, boolean passed, String remark) {
        JsonObject supplier = backend.find(account);
        if (!supplier.has("status") || supplier.get("status").getAsInt() != status("AUDITING")) {
            throw new IllegalStateException("supplier of " + account + " is not in review");
        }
        supplier.addProperty("status", status(passed ? "ENABLE" : "AUDIT_FAIL"));
        authentication(supplier).addProperty("auditRemark", remark);
    }

    /** The supplier's authentication record, made empty the first time it is asked for. */
    private JsonObject authentication(JsonObject supplier) {
        for (JsonObject authentication : backend.rows("authentications")) {
            if (authentication.get("supplierId").equals(supplier.get("supplierId"))) {
                return authentication;
            }
        }
        JsonObject authentication = StubBackend.object("supplierId", supplier.get("supplierId"));
        backend.table("authentications").add(authentication);
        return authentication;
    }

    /** A process status's value in the dictionary (MARKET_SUPPLIER_PROCESS_STATUS), by its key. */
    private int status(String key) {
        for (JsonElement entry : backend.seed.getAsJsonObject("dictionary").getAsJsonArray("MARKET_SUPPLIER_PROCESS_STATUS")) {
            if (entry.getAsJsonObject().get("key").getAsString().equals(key)) {
                return entry.getAsJsonObject().get("value").getAsInt();
            }
        }
        throw new IllegalStateException("no process status " + key);
    }
}
