package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * Product vouchers from seed-products.json, per receiving member, with a status: "Pending" (to
 * accept), "Accepted" (to deliver), "Cancelled", "Delivered". The three lists page the member's
 * vouchers filtered by the search text (voucher or name); a submit moves one voucher on.
 */
class ProductRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-products.json");
        s.route("getProductToAcceptList", f -> list(s, f, "Pending"));
        s.route("getDeliveredProducts", f -> list(s, f, "Accepted"));
        s.route("getProductsStatus", f -> list(s, f, null));
        s.route("productSubmit", f -> {
            JsonObject voucher = null;
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("member").getAsString().equals(f.get("user_id")) && p.get("voucher").getAsString().equals(f.get("voucher"))) {
                    voucher = p;
                }
            }
            if (voucher == null) {
                return StubServer.reply(1, "Voucher not found.");
            }
            String status = voucher.get("status").getAsString();
            String type = String.valueOf(f.get("type"));
            if ((type.equals("1") || type.equals("2")) && status.equals("Pending")) {
                voucher.addProperty("status", type.equals("1") ? "Accepted" : "Cancelled");
                return StubServer.reply(0, type.equals("1") ? "Product accepted." : "Product cancelled.");
            }
            if (type.equals("4") && status.equals("Accepted")) {
                voucher.addProperty("status", "Delivered");
                return StubServer.reply(0, "Product delivered.");
            }
            return StubServer.reply(1, "This voucher is " + status + ".");
        });
    }

    /** One page of the member's vouchers with the status (null: any) matching the search. */
    private static JsonObject list(StubServer s, Map<String, String> f, String status) {
        String search = f.get("search") == null ? "" : f.get("search").toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("member").getAsString().equals(f.get("user_id"))
                    && (status == null || p.get("status").getAsString().equals(status))
                    && (p.get("voucher").getAsString().toLowerCase().contains(search)
                    || p.get("name").getAsString().toLowerCase().contains(search))) {
                rows.add(p);
            }
        }
        return StubServer.page("agent_result", rows, f.get("limit"));
    }
}
