package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * The e-commerce shop's answers from seed-shop.json: slides, categories, products (with their
 * category, home and special-offer flags and stock), payment methods and agents. A guest's details
 * are kept as a customer under a new user id. A placed order line is checked against the product
 * and its stock, takes that stock and is kept under its voucher, which the voucher report lists.
 */
class ShopRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-shop.json");
        s.route("getEcoSlideList", f -> list("report", s.table("shop_slides"), "No slide found."));
        s.route("getEcoHomeCategories", f -> list("report", s.table("shop_categories"), "No category found."));
        s.route("getEcoHomeProducts", f -> list("report", products(s, "home", "1", "id", "title", "price", "image"), "No product found."));
        s.route("getEcoHomeSpecialOfferProducts", f -> {
            JsonObject o = list("report", products(s, "special", "1", "id", "title", "price", "image"), "No offer now.");
            o.addProperty("category", "Special Offer");
            return o;
        });
        s.route("getProductByCategoryHome", f -> {
            JsonArray menu = new JsonArray();
            for (JsonElement c : s.table("shop_categories")) {
                String category = c.getAsJsonObject().get("category").getAsString();
                JsonArray rows = new JsonArray();
                for (JsonElement p : products(s, "category", category, "id", "title", "price", "image")) {
                    JsonObject q = p.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("ID", q.get("id"));
                    row.add("Name", q.get("title"));
                    row.add("Price", q.get("price"));
                    row.add("Image", q.get("image"));
                    rows.add(row);
                }
                JsonObject m = new JsonObject();
                m.addProperty("SL", String.valueOf(menu.size() + 1));
                m.addProperty("Category", category);
                m.add("Product", rows);
                menu.add(m);
            }
            return list("menu", menu, "No category found.");
        });
        s.route("getEcoProductsByCategory", f -> StubServer.page("report",
                products(s, "category", f.get("category"), "id", "title", "price", "image", "point"), f.get("limit")));
        s.route("getEcoProductDetails", f -> {
            JsonObject p = s.find("shop_products", "id", String.valueOf(f.get("product_id")));
            if (p == null) {
                return StubServer.reply(1, "Product not found!");
            }
            JsonObject o = StubServer.reply(0, "");
            for (String key : new String[]{"id", "title", "price", "image", "point", "description"}) {
                o.add(key, p.get(key));
            }
            return o;
        });
        s.route("getEcoProductSearchList", f -> {
            String keyword = String.valueOf(f.get("keyword")).toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonElement p : products(s, null, null, "id", "title", "price", "image")) {
                if (p.getAsJsonObject().get("title").getAsString().toLowerCase().contains(keyword)) {
                    rows.add(p);
                }
            }
            return list("report", rows, "No product found!");
        });
        s.route("getPaymentMethodList", f -> list("payments", s.table("shop_payments"), "No payment method."));
        s.route("getAgentList", f -> list("report", s.table("shop_agents"), "No agent found."));
        s.route("submitEcoCustomerInfo", f -> {
            JsonObject customer = new JsonObject();
            for (String key : new String[]{"name", "phone", "address1", "password", "refer"}) {
                customer.addProperty(key, f.get(key));
            }
            customer.addProperty("userid", String.valueOf(9001 + s.table("shop_customers").size()));
            s.table("shop_customers").add(customer);
            JsonObject o = StubServer.reply(0, "");
            o.add("userid", customer.get("userid"));
            return o;
        });
        s.route("submitEcoOrder", f -> order(s, f));
        s.route("getVoucherReport", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("shop_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("voucher").getAsString().equals(f.get("voucher"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Serial", String.valueOf(rows.size() + 1));
                    row.add("Name", o.get("name"));
                    row.add("Qnt", o.get("quantity"));
                    row.add("Amount", o.get("price"));
                    rows.add(row);
                }
            }
            return list("report", rows, "No such voucher.");
        });
    }

    /** One order line: the product must exist and have the quantity in stock. */
    private static JsonObject order(StubServer s, Map<String, String> f) {
        JsonObject p = s.find("shop_products", "id", String.valueOf(f.get("product_id")));
        if (p == null) {
            return StubServer.reply(1, "Product not found!");
        }
        int quantity;
        try {
            quantity = Integer.parseInt(f.get("quantity"));
        } catch (NumberFormatException e) {
            return StubServer.reply(1, "Invalid quantity!");
        }
        int stock = p.get("stock").getAsInt();
        if (quantity < 1 || quantity > stock) {
            return StubServer.reply(1, "Only " + stock + " in stock!");
        }
        p.addProperty("stock", stock - quantity);
        JsonObject line = new JsonObject();
        for (String key : new String[]{"voucher", "product_id", "quantity", "price", "point", "user_id", "device_id", "agent_id", "payment_method", "trans_id"}) {
            line.addProperty(key, f.get(key));
        }
        line.add("name", p.get("title"));
        s.table("shop_orders").add(line);
        return StubServer.reply(0, "Order placed.");
    }

    private static JsonObject list(String key, JsonArray rows, String emptyReport) {
        JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? emptyReport : "");
        o.add(key, rows);
        return o;
    }

    /** The products whose field equals the value (all when field is null), with the given keys. */
    private static JsonArray products(StubServer s, String field, String value, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("shop_products")) {
            JsonObject p = e.getAsJsonObject();
            if (field == null || p.get(field).getAsString().equals(value)) {
                JsonObject row = new JsonObject();
                for (String key : keys) {
                    row.add(key, p.get(key));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
