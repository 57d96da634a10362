package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Accounts and information answers from seed-accounts.json: the payment methods each agent takes,
 * the withdraw requests sent to an agent (accepted or cancelled by the agent's answer), the notices
 * (to one member or "all"), the ads paid once per member, the renewal products, the rank members,
 * the tracked members, the shop wallets, the members' profiles (edited and photo uploaded), the matching rows, the
 * developers' page per category, and the sales report over the profiles' sponsor tree.
 */
class AccountsRoutes {

    static final String[] PROFILE_TITLES = {"Name", "Phone Number", "Birth Date", "Address", "Profession", "NID",
            "Father's Name", "Mother's Name", "Nominee", "Blood Group"};
    /** The form fields of updateProfileInfo, in the order of the titles. */
    static final String[] PROFILE_FIELDS = {"name", "phone", "birth_date", "address", "profession", "nid",
            "father_name", "mother_name", "nominee", "blood_group"};

    static final String[] SHOP_INCOME = {"Product_Purchase", "Referral_Commission", "Matching_Bonus", "Generation_Bonus",
            "Club_Bonus", "Daily_Bonus", "Incentive_Commission", "Agent_Commission", "Purchase_Commission"};
    static final String[] SHOP_EXPENSE = {"Service_Charge", "Charity_Fund", "Withdrawal", "SMS_Consumption",
            "Mobile_Recharge", "Internal_Transfer_(Out)"};

    static void register(StubServer s) throws IOException {
        s.load("seed-accounts.json");
        s.route("getbtnPaymentMethod", f -> {
            JsonArray payments = new JsonArray();
            for (JsonElement e : s.table("vendor_methods")) {
                JsonObject m = e.getAsJsonObject();
                if (m.getAsJsonArray("agents").contains(new JsonPrimitive(f.get("user_id")))) {
                    JsonObject row = new JsonObject();
                    row.add("ID", m.get("ID"));
                    row.add("Method", m.get("Method"));
                    payments.add(row);
                }
            }
            JsonObject o = StubServer.reply(payments.size() == 0 ? 1 : 0, payments.size() == 0 ? "No payment method." : "");
            o.add("payments", payments);
            return o;
        });
        // No method (the Accounts tile) lists the requests of every method.
        s.route("getWithdrawAcceptList", f -> {
            String method = f.get("method_id");
            JsonArray rows = new JsonArray();
            for (JsonObject r : requests(s, f.get("user_id"), true)) {
                if (method == null || method.isEmpty() || r.get("method_id").getAsString().equals(method)) {
                    rows.add(copy(r, "ID", "Name", "Time", "Method", "Withdraw", "Acc"));
                }
            }
            return StubServer.page("agent_result", rows, f.get("limit"));
        });
        s.route("submitWithdrawAccept", f -> {
            for (JsonObject r : requests(s, f.get("user_id"), true)) {
                if (r.get("ID").getAsString().equals(f.get("id"))) {
                    if (!"1".equals(f.get("type")) && !"2".equals(f.get("type"))) {
                        return StubServer.reply(1, "Unknown answer.");
                    }
                    r.addProperty("Status", "1".equals(f.get("type")) ? "Accepted" : "Cancelled");
                    // the member's withdraw report shows the answer to a request sent from the app
                    JsonObject report = s.find("withdraw_reports", "ID", r.get("ID").getAsString());
                    if (report != null) {
                        report.add("Status", r.get("Status"));
                    }
                    return StubServer.reply(0, "1".equals(f.get("type")) ? "Withdraw accepted." : "Withdraw cancelled.");
                }
            }
            return StubServer.reply(1, "No pending request with this id.");
        });
        s.route("getAcceptedAgentWithdraw", f -> {
            JsonArray rows = new JsonArray();
            for (JsonObject r : requests(s, f.get("user_id"), false)) {
                rows.add(copy(r, "Name", "Withdraw", "Status", "Method", "Time"));
            }
            return StubServer.page("agent_result", rows, f.get("limit"));
        });
        s.route("getNoticeData", f -> {
            JsonObject m = s.login(f.get("user_name"), f.get("user_pass"));
            JsonArray rows = new JsonArray();
            JsonArray all = s.table("notices");
            int limit = Integer.parseInt(f.getOrDefault("limit", "100"));
            // Newest first.
            for (int i = all.size() - 1; m != null && i >= 0 && rows.size() < limit; i--) {
                String to = all.get(i).getAsJsonObject().get("student_id").getAsString();
                if (to.equals("all") || to.equals(m.get("id").getAsString())) {
                    rows.add(all.get(i));
                }
            }
            JsonObject o = StubServer.reply(m == null ? 1 : 0, m == null ? "Wrong Login Information!" : "");
            o.add("notice", rows);
            return o;
        });
        s.route("getAdList", f -> {
            JsonArray ads = new JsonArray();
            for (JsonElement e : s.table("work_ads")) {
                if (claim(s, f.get("user_id"), e.getAsJsonObject().get("id").getAsString()) == null) {
                    ads.add(e);
                }
            }
            JsonObject o = StubServer.reply(ads.size() == 0 ? 1 : 0, ads.size() == 0 ? "No work left for today." : "");
            o.add("ads_result", ads);
            return o;
        });
        // Pays an ad's bonus once per member.
        s.route("submitAd", f -> {
            JsonObject ad = s.find("work_ads", "id", f.get("work_id"));
            if (ad == null || !ad.get("bonus").getAsString().equals(f.get("money"))) {
                return StubServer.reply(1, "Unknown work!");
            }
            if (claim(s, f.get("user_id"), f.get("work_id")) != null) {
                return StubServer.reply(1, "Already submitted!");
            }
            JsonObject c = new JsonObject();
            c.addProperty("member", f.get("user_id"));
            c.addProperty("work_id", f.get("work_id"));
            s.table("ad_claims").add(c);
            return StubServer.reply(0, "Bonus " + f.get("money") + " added.");
        });
        s.route("getMigrateProductList", f -> {
            JsonObject o = StubServer.reply(0, "");
            o.add("products", s.table("migrate_products"));
            return o;
        });
        s.route("submitMigration", f -> {
            if (s.find("migrate_products", "product_name", f.get("product")) == null) {
                return StubServer.reply(1, "No such product!");
            }
            JsonObject r = new JsonObject();
            r.addProperty("member", f.get("user_id"));
            r.addProperty("product", f.get("product"));
            s.table("renewals").add(r);
            return StubServer.reply(0, "Renewed with " + f.get("product") + ".");
        });
        // The ranks in the order first held, each with its member count.
        s.route("getRankGalleryList", f -> {
            List<String> ranks = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            for (JsonElement e : s.table("rank_members")) {
                String rank = e.getAsJsonObject().get("rank").getAsString();
                int i = ranks.indexOf(rank);
                if (i < 0) {
                    ranks.add(rank);
                    counts.add(1);
                } else {
                    counts.set(i, counts.get(i) + 1);
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = 0; i < ranks.size(); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("rank", ranks.get(i));
                row.addProperty("member", counts.get(i) + " members");
                rows.add(row);
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("rank_info", rows);
            return o;
        });
        s.route("getRankDetails", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("rank_members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("rank").getAsString().equals(f.get("rank"))) {
                    JsonObject row = copy(m, "user", "name", "date", "image");
                    row.addProperty("Serial", String.valueOf(rows.size() + 1));
                    rows.add(row);
                }
            }
            return StubServer.page("gen_info", rows, f.get("limit"));
        });
        s.route("getTrackList", f -> StubServer.page("geo_result", s.table("track_list"), f.get("limit")));
        s.route("getProfileInfo", f -> {
            JsonObject m = s.find("members", "id", f.get("user_id"));
            JsonObject p = s.find("member_profiles", "member", f.get("user_id"));
            if (m == null || p == null) {
                return StubServer.reply(1, "No profile found.");
            }
            JsonArray rows = new JsonArray();
            for (String title : PROFILE_TITLES) {
                JsonObject row = new JsonObject();
                row.addProperty("title", title);
                row.add("details", p.get(title));
                rows.add(row);
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("company_name", m.get("institute"));
            o.add("company_address", p.get("Address"));
            o.add("image", m.get("image"));
            o.add("profiles", rows);
            return o;
        });
        s.route("updateProfileInfo", f -> {
            JsonObject p = s.find("member_profiles", "member", f.get("user_id"));
            if (p == null) {
                return StubServer.reply(1, "No profile found.");
            }
            if (f.getOrDefault("name", "").isEmpty() || f.getOrDefault("phone", "").isEmpty()) {
                return StubServer.reply(1, "Name and phone number are required!");
            }
            for (int i = 0; i < PROFILE_TITLES.length; i++) {
                p.addProperty(PROFILE_TITLES[i], f.getOrDefault(PROFILE_FIELDS[i], ""));
            }
            return StubServer.reply(0, "Profile updated.");
        });
        // Keeps the picture (base64) as the member's next photo file.
        s.route("uploadProfileImage", f -> {
            JsonObject m = s.find("members", "id", f.get("user_id"));
            byte[] image;
            try {
                image = Base64.getDecoder().decode(f.getOrDefault("image", ""));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (m == null || image.length == 0) {
                return StubServer.reply(1, "No image received!");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("member", m.get("id").getAsString());
            photo.addProperty("bytes", image.length);
            s.table("profile_photos").add(photo);
            m.addProperty("image", "uploads/u" + m.get("id").getAsString() + "-" + s.table("profile_photos").size() + ".jpg");
            return StubServer.reply(0, "Image uploaded.");
        });
        // The shop wallet in the account status rows' shape, its totals computed.
        s.route("getShopBalance", f -> {
            JsonObject m = s.login(f.get("user_name"), f.get("user_pass"));
            if (m == null) {
                return StubServer.reply(1, "Wrong user information.");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("shop_wallet")) {
                if (e.getAsJsonObject().get("member").getAsString().equals(m.get("id").getAsString())) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    double income = 0, expense = 0;
                    for (String key : SHOP_INCOME) {
                        income += row.get(key).getAsDouble();
                    }
                    for (String key : SHOP_EXPENSE) {
                        expense += row.get(key).getAsDouble();
                    }
                    row.addProperty("Income", String.valueOf(income));
                    row.addProperty("Expense", String.valueOf(expense));
                    row.addProperty("Balance", String.valueOf(income - expense));
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No shop wallet yet." : "");
            o.add("report", rows);
            return o;
        });
        // The members the viewed member referred, each with the size of its own line as sales.
        s.route("getSalesReport", f -> {
            String viewer = f.getOrDefault("user_id", "");
            JsonObject viewed = s.find("profiles", "id", f.getOrDefault("view_id", ""));
            if (viewed == null || !(viewer.equals(viewed.get("id").getAsString()) || SearchRoutes.inDownline(s, viewer, viewed))) {
                return StubServer.reply(1, "This member is not in your tree.");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject p : SearchRoutes.referred(s, viewed.get("id").getAsString())) {
                JsonObject row = copy(p, "user", "name", "rank", "status", "join");
                row.addProperty("sales", String.valueOf(1 + SearchRoutes.downline(s, p.get("id").getAsString())));
                row.add("refer", viewed.get("user"));
                row.add("sub_id", p.get("id"));
                rows.add(row);
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No member under this user." : "");
            o.add("tree", rows);
            return o;
        });
        // AnotherRetroService: the developers' page for the member's category.
        s.route("about", f -> {
            JsonObject info = s.find("developer_info", "category", f.getOrDefault("category", ""));
            if (info == null) {
                return StubServer.reply(1, "Nothing for this category.");
            }
            JsonObject o = copy(info, "logo", "company_name", "about_us", "products");
            o.addProperty("error", 0);
            return o;
        });
        s.route("getMatchingList", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("member_matching")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("member").getAsString().equals(f.get("user_id"))) {
                    JsonObject row = copy(m, "Matching", "Per_Matching", "Amount", "Date");
                    row.addProperty("Serial", String.valueOf(rows.size() + 1));
                    rows.add(row);
                }
            }
            return StubServer.page("report", rows, f.get("limit"));
        });
    }

    private static JsonObject claim(StubServer s, String member, String workId) {
        for (JsonElement e : s.table("ad_claims")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("member").getAsString().equals(member) && c.get("work_id").getAsString().equals(workId)) {
                return c;
            }
        }
        return null;
    }

    /** The withdraw requests sent to the agent: pending ones, or the answered ones. */
    private static List<JsonObject> requests(StubServer s, String agent, boolean pending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("withdraw_requests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("agent").getAsString().equals(agent) && r.get("Status").getAsString().equals("Pending") == pending) {
                list.add(r);
            }
        }
        return list;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.add(key, from.get(key));
        }
        return row;
    }
}
