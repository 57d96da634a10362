package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * Member report answers from seed-reports.json: the rows of each report per member, paged per
 * StubServer.page with a serial number counted over the member's rows. Reports asked with the
 * user name and password answer only the member they belong to. The binary tree comes from the
 * placements ("tree") and the team and generations from the sponsors of the profiles.
 */
class ReportRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-reports.json");
        s.route("getWithdrawReport", f -> byLogin(s, f, "withdraw_reports"));
        s.route("getAutoClubBonusList", f -> byLogin(s, f, "auto_club_bonus"));
        s.route("getRePurchaseCommission", f -> byLogin(s, f, "repurchase_commissions"));
        s.route("getAgentCommission", f -> byLogin(s, f, "agent_commissions"));
        s.route("getPIPClubBonusList", f -> byLogin(s, f, "pip_club_bonus"));
        s.route("getPurchaseReport", f -> byLogin(s, f, "purchases"));
        s.route("getProductList", f -> {
            if (s.login(f.get("user_name"), f.get("user_pass")) == null) {
                return StubServer.reply(1, "Wrong user information.");
            }
            return StubServer.page("report", s.table("mlm_products"), f.get("limit"));
        });
        s.route("getFundTransferMethods2", f -> {
            JsonObject o = new JsonObject();
            o.add("forms", s.table("fund_transfer_types"));
            return o;
        });
        s.route("getFundTransferReport", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : rowsOf(s, "fund_transfers", f.get("user_id"))) {
                if (e.getAsJsonObject().get("type").getAsString().equals(f.get("type"))) {
                    rows.add(e);
                }
            }
            return StubServer.page("report", serial(rows), f.get("limit"));
        });
        s.route("getMatchingReport", f -> {
            JsonObject member = s.find("members", "id", f.get("user_id"));
            if (member == null || !member.get("password").getAsString().equals(f.get("user_pass"))) {
                return StubServer.reply(1, "Wrong user information.");
            }
            JsonObject o = StubServer.page("report", serial(rowsOf(s, "matching_reports", f.get("user_id"))), f.get("limit"));
            JsonObject carry = s.find("matching_carry", "member", f.get("user_id"));
            for (String key : new String[]{"a_carry", "b_carry", "rest_matching"}) {
                o.add(key, carry.get(key));
            }
            return o;
        });
        s.route("getIncomeBalance", f -> {
            JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
            if (member == null) {
                return StubServer.reply(1, "Wrong user information.");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : rowsOf(s, "account_status", member.get("id").getAsString())) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                double income = sum(row, INCOME), expense = sum(row, EXPENSE);
                row.addProperty("Income", money(income));
                row.addProperty("Expense", money(expense));
                row.addProperty("Balance", money(income - expense));
                rows.add(row);
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No account yet." : "");
            o.add("report", rows);
            return o;
        });
        s.route("getTeamInfo", f -> {
            // Team A is the line of the member's first referral, team B the lines of the others,
            // as the profile popup counts them.
            JsonArray team = new JsonArray();
            JsonArray direct = referred(s, f.get("user_id"));
            for (int i = 0; i < direct.size(); i++) {
                if ((i == 0) == "A".equals(f.get("team"))) {
                    team.add(direct.get(i));
                    team.addAll(line(s, direct.get(i).getAsJsonObject().get("id").getAsString()));
                }
            }
            return StubServer.page("report", members(team), f.get("limit"));
        });
        s.route("getGenerationList", f -> {
            JsonArray rows = new JsonArray();
            for (JsonArray g = referred(s, f.get("user_id")); g.size() > 0; g = next(s, g)) {
                JsonObject row = new JsonObject();
                row.addProperty("Serial", String.valueOf(rows.size() + 1));
                row.addProperty("Generation", String.valueOf(rows.size() + 1));
                row.addProperty("Person", String.valueOf(g.size()));
                rows.add(row);
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No team member yet." : "");
            o.add("report", rows);
            return o;
        });
        s.route("getGenerationDetails", f -> {
            JsonArray g = referred(s, f.get("user_id"));
            for (int i = 1; i < Integer.parseInt(f.get("generation")); i++) {
                g = next(s, g);
            }
            return StubServer.page("report", members(g), f.get("limit"));
        });
        s.route("getBinaryTree", f -> {
            String root = f.get("root_id");
            if (!root.equals(f.get("user_id")) && !placedBelow(s, f.get("user_id"), root)) {
                return StubServer.reply(1, "This member is not in your team.");
            }
            // Position i (from 1) holds the member placed on hand A (2i) and B (2i + 1) below it.
            String[] ids = new String[16];
            ids[1] = root;
            JsonArray tree = new JsonArray();
            for (int i = 1; i < 16; i++) {
                if (i > 1 && ids[i / 2] != null) {
                    ids[i] = placed(s, ids[i / 2], i % 2 == 0 ? "A" : "B");
                }
                JsonObject node = new JsonObject();
                node.addProperty("id", ids[i] == null ? "" : ids[i]);
                node.addProperty("gender", ids[i] == null ? "" : gender(s, ids[i]));
                tree.add(node);
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("tree", tree);
            return o;
        });
    }

    private static final String[] INCOME = {"Product_Purchase", "Referral_Commission", "Matching_Bonus", "Generation_Bonus",
            "Club_Bonus", "Daily_Bonus", "Incentive_Commission", "Agent_Commission", "Purchase_Commission"};
    private static final String[] EXPENSE = {"Service_Charge", "Charity_Fund", "Withdrawal", "SMS_Consumption",
            "Mobile_Recharge", "Internal_Transfer_(Out)"};

    private static double sum(JsonObject row, String[] keys) {
        double total = 0;
        for (String key : keys) {
            total += Double.parseDouble(row.get(key).getAsString());
        }
        return total;
    }

    private static String money(double amount) {
        return String.valueOf(Math.round(amount * 100) / 100.0);
    }

    /** The id of the member placed on the hand ("A" or "B") below a member, or null. */
    private static String placed(StubServer s, String parentId, String hand) {
        for (JsonElement e : s.table("tree")) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("parent").getAsString().equals(parentId) && node.get("hand").getAsString().equals(hand)) {
                return node.get("id").getAsString();
            }
        }
        return null;
    }

    private static boolean placedBelow(StubServer s, String upline, String id) {
        for (JsonElement e : s.table("tree")) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("id").getAsString().equals(id)) {
                String parent = node.get("parent").getAsString();
                return parent.equals(upline) || placedBelow(s, upline, parent);
            }
        }
        return false;
    }

    /** The gender the member gave when joining, else that of the member's profile. */
    private static String gender(StubServer s, String id) {
        JsonObject m = s.find("members", "id", id);
        if (m != null && m.has("gender") && !m.get("gender").getAsString().isEmpty()) {
            return m.get("gender").getAsString();
        }
        JsonObject p = s.find("profiles", "id", id);
        return p == null ? "Male" : p.get("gender").getAsString();
    }

    /** The profiles a member referred, in table order. */
    private static JsonArray referred(StubServer s, String sponsorId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("profiles")) {
            if (e.getAsJsonObject().get("sponsor").getAsString().equals(sponsorId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The next generation: the profiles referred by any of the given ones. */
    private static JsonArray next(StubServer s, JsonArray generation) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : generation) {
            rows.addAll(referred(s, e.getAsJsonObject().get("id").getAsString()));
        }
        return rows;
    }

    /** Everyone in a member's referral line below it, generation by generation. */
    private static JsonArray line(StubServer s, String id) {
        JsonArray rows = new JsonArray();
        JsonArray g = referred(s, id);
        while (g.size() > 0) {
            rows.addAll(g);
            g = next(s, g);
        }
        return rows;
    }

    /** Member rows as the member lists show them: Serial, User, Name. */
    private static JsonArray members(JsonArray network) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : network) {
            JsonObject row = new JsonObject();
            row.addProperty("User", e.getAsJsonObject().get("user").getAsString());
            row.addProperty("Name", e.getAsJsonObject().get("name").getAsString());
            rows.add(row);
        }
        return serial(rows);
    }

    /** The page of a member's report rows, the member known by user name and password. */
    private static JsonObject byLogin(StubServer s, Map<String, String> f, String table) {
        JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
        if (member == null) {
            return StubServer.reply(1, "Wrong user information.");
        }
        return StubServer.page("report", serial(rowsOf(s, table, member.get("id").getAsString())), f.get("limit"));
    }

    static JsonArray rowsOf(StubServer s, String table, String memberId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get("member").getAsString().equals(memberId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** Copies of the rows with their "Serial" number, 1 for the first. */
    static JsonArray serial(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
            row.addProperty("Serial", String.valueOf(i + 1));
            out.add(row);
        }
        return out;
    }
}
