package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * Member report answers from seed-reports.json: the rows of each report per member, paged per
 * StubServer.page with a serial number counted over the member's rows. Reports asked with the
 * user name and password answer only the member they belong to.
 */
class ReportRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-reports.json");
        s.route("getWithdrawReport", f -> byLogin(s, f, "withdraw_reports"));
        s.route("getAutoClubBonusList", f -> byLogin(s, f, "auto_club_bonus"));
        s.route("getRePurchaseCommission", f -> byLogin(s, f, "repurchase_commissions"));
        s.route("getAgentCommission", f -> byLogin(s, f, "agent_commissions"));
        s.route("getPIPClubBonusList", f -> byLogin(s, f, "pip_club_bonus"));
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
            JsonArray team = new JsonArray();
            JsonObject leg = child(s, f.get("user_id"), f.get("team"));
            if (leg != null) {
                downline(s, leg, team);
            }
            return StubServer.page("report", members(team), f.get("limit"));
        });
        s.route("getGenerationList", f -> {
            JsonArray rows = new JsonArray();
            JsonArray generation = referred(s, f.get("user_id"));
            while (generation.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("Serial", String.valueOf(rows.size() + 1));
                row.addProperty("Generation", String.valueOf(rows.size() + 1));
                row.addProperty("Person", String.valueOf(generation.size()));
                rows.add(row);
                JsonArray next = new JsonArray();
                for (JsonElement e : generation) {
                    next.addAll(referred(s, e.getAsJsonObject().get("id").getAsString()));
                }
                generation = next;
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No team member yet." : "");
            o.add("report", rows);
            return o;
        });
        s.route("getGenerationDetails", f -> {
            JsonArray generation = referred(s, f.get("user_id"));
            for (int g = 1; g < Integer.parseInt(f.get("generation")); g++) {
                JsonArray next = new JsonArray();
                for (JsonElement e : generation) {
                    next.addAll(referred(s, e.getAsJsonObject().get("id").getAsString()));
                }
                generation = next;
            }
            return StubServer.page("report", members(generation), f.get("limit"));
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

    /** The member placed on the given hand ("A" or "B") under a member of the network, or null. */
    static JsonObject child(StubServer s, String parentId, String hand) {
        for (JsonElement e : s.table("network")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("parent").getAsString().equals(parentId) && m.get("hand").getAsString().equals(hand)) {
                return m;
            }
        }
        return null;
    }

    /** Adds a member and everyone placed below it, level by level. */
    static void downline(StubServer s, JsonObject top, JsonArray into) {
        JsonArray level = new JsonArray();
        level.add(top);
        while (level.size() > 0) {
            JsonArray next = new JsonArray();
            for (JsonElement e : level) {
                into.add(e);
                for (String hand : new String[]{"A", "B"}) {
                    JsonObject c = child(s, e.getAsJsonObject().get("id").getAsString(), hand);
                    if (c != null) {
                        next.add(c);
                    }
                }
            }
            level = next;
        }
    }

    /** The members a member referred. */
    private static JsonArray referred(StubServer s, String referId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("network")) {
            if (e.getAsJsonObject().get("refer").getAsString().equals(referId)) {
                rows.add(e);
            }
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
