/*
 * Stand-in for the seller platform's HTTP API: the supplier's addresses (/supplier/address/*),
 * kept per supplier in seed.json's "addresses". Delivery, the VAT invoice and the address screens
 * read them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Serves the address routes from the seed's addresses rows, filtered to the session supplier. List
 * and detail add region names, looked up by id in the seed's nested regions tree. Add and edit
 * require name, phone, address and the three region ids. Setting a default writes 1 on the chosen
 * row and 0 on the supplier's others. getDefault answers like detail, so a call that names an id
 * gets that address, not the default.
 */
class Addresses {

    private static final String[] FIELDS = {"name", "phone", "address", "province", "city", "district", "telArea", "tel", "telExt"};

    private final StubBackend backend;

    Addresses(StubBackend backend) {
        this.backend = backend;
        backend.route("/supplier/address/list", call -> StubBackend.object("supplierAddressList", mine(call)));
        backend.route("/supplier/address/detail", this::detail);
        backend.route("/supplier/address/getDefault", this::detail);
        backend.route("/supplier/address/add", call -> save(call, new JsonObject()));
        backend.route("/supplier/address/edit", call -> save(call, find(call)));
        backend.route("/supplier/address/delete", call -> {
            backend.table("addresses").remove(find(call));
            return null;
        });
        backend.route("/supplier/address/setDefault", call -> makeDefault(call, find(call)));
    }

    /** The session supplier's addresses, each with its region names before the street. */
    private List<JsonObject> mine(StubBackend.Call call) throws StubBackend.Fail {
        List<JsonObject> mine = backend.mine(call, "addresses");
        for (JsonObject address : mine) {
            String region = regionName(address.get("province")) + regionName(address.get("city")) + regionName(address.get("district"));
            address.addProperty("districtStr", region);
            address.addProperty("detailAddress", region + address.get("address").getAsString());
        }
        return mine;
    }

    /** The asked address, or without an id the default one ({} when there is none). */
    private JsonObject detail(StubBackend.Call call) throws StubBackend.Fail {
        if (call.string("supplierAddressId") != null) {
            return find(call);
        }
        for (JsonObject address : mine(call)) {
            if (address.get("isDefault").getAsInt() == 1) {
                return address;
            }
        }
        return new JsonObject();
    }

    private JsonObject find(StubBackend.Call call) throws StubBackend.Fail {
        for (JsonObject address : mine(call)) {
            if (address.get("supplierAddressId").getAsString().equals(call.string("supplierAddressId"))) {
                return address;
            }
        }
        throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "地址不存在");
    }

    private Object save(StubBackend.Call call, JsonObject address) throws StubBackend.Fail {
        for (String field : new String[]{"name", "phone", "address", "province", "city", "district"}) {
            if (call.string(field) == null || call.string(field).isEmpty()) {
                throw new StubBackend.Fail(StubBackend.BAD_REQUEST, "请填写完整的地址信息");
            }
        }
        for (String field : FIELDS) {
            address.add(field, call.params.get(field));
        }
        if (!address.has("supplierAddressId")) {
            address.addProperty("supplierAddressId", backend.nextId());
            address.add("supplierId", backend.supplier(call).get("supplierId"));
            address.addProperty("isDefault", 0);
            backend.table("addresses").add(address);
        }
        if (call.integer("isDefault", 0) == 1) {
            makeDefault(call, address);
        } else {
            address.addProperty("isDefault", 0);
        }
        return null;
    }

    private Object makeDefault(StubBackend.Call call, JsonObject chosen) throws StubBackend.Fail {
        for (JsonObject address : mine(call)) {
            address.addProperty("isDefault", address == chosen ? 1 : 0);
        }
        return null;
    }

    private String regionName(JsonElement id) {
        return id == null ? "" : regionName(backend.seed.getAsJsonArray("regions"), id.getAsInt());
    }

    static String regionName(Iterable<JsonElement> regions, int id) {
        for (JsonElement region : regions) {
            JsonObject place = region.getAsJsonObject();
            if (place.get("id").getAsInt() == id) {
                return place.get("name").getAsString();
            }
            if (place.has("childs")) {
                String name = regionName(place.getAsJsonArray("childs"), id);
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        return "";
    }
}
