package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Mobile top-up, banking and package answers from seed-mobile.json: a wallet, limits and
 * permission per member and service type ("1" top-up, "2" package, "3" banking), a rate and charge
 * per country and operator, the packages of each operator, and the member's report rows, to which
 * every accepted submit adds one after deducting from the wallet. Also serves the news feed at
 * /feed, recording each read.
 */
class MobileRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-mobile.json");
        s.route("getTopupInfo2", f -> {
            JsonObject account = account(s, f.get("user_id"), f.get("type"));
            if (account == null) {
                return StubServer.reply(1, "No account for this service.");
            }
            JsonObject o = StubServer.reply(0, "");
            for (String key : new String[]{"wallet", "maximum", "minimum", "permission"}) {
                o.add(key, account.get(key));
            }
            return o;
        });
        s.route("getLoadRate", f -> {
            JsonObject rate = rate(s, f.get("country_code"), f.get("operator"));
            if (rate == null) {
                return StubServer.reply(1, "No rate for this country.");
            }
            JsonObject o = StubServer.reply(0, "");
            o.addProperty("rate", rate.get("rate").getAsString());
            o.add("commission", rate.get("commission"));
            return o;
        });
        s.route("submitTopup", f -> submit(s, f, "1", f.get("operator"), "Recharge request sent."));
        s.route("submitBankingOtherCountry", f -> submit(s, f, "3", f.get("operator"), "Transfer request sent."));
        s.route("buyInternetPakage", f -> submit(s, f, "2", null, "Package request sent."));
        s.route("getTopupReport", f -> {
            JsonArray rows = new JsonArray();
            JsonArray all = s.table("mobile_reports");
            // Newest first: submits are appended at the end.
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                if (r.get("member").getAsString().equals(f.get("user_id")) && r.get("type").getAsString().equals(f.get("type"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"Amount", "Mobile", "Status", "Date"}) {
                        row.add(key, r.get(key));
                    }
                    rows.add(row);
                }
            }
            return StubServer.page("report", rows, f.get("limit"));
        });
        s.route("getInternetPakage", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("internet_packages")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("operator").getAsString().equals(f.get("operator"))) {
                    JsonObject row = new JsonObject();
                    row.add("Title", p.get("Title"));
                    row.add("Amount", p.get("Amount"));
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No package for this operator." : "");
            o.add("report", rows);
            return o;
        });
        s.document("/feed", "application/rss+xml; charset=utf-8", () -> {
            JsonObject read = new JsonObject();
            read.addProperty("time", System.currentTimeMillis());
            s.table("feed_reads").add(read);
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>News Feed</title>\n");
            for (JsonElement e : s.table("feed_items")) {
                JsonObject item = e.getAsJsonObject();
                xml.append("<item><title>").append(escape(item.get("title").getAsString()))
                        .append("</title><link>").append(escape(item.get("link").getAsString()))
                        .append("</link><pubDate>").append(item.get("date").getAsString()).append("</pubDate></item>\n");
            }
            return xml.append("</channel></rss>\n").toString();
        });
    }

    private static JsonObject account(StubServer s, String member, String type) {
        for (JsonElement e : s.table("mobile_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("member").getAsString().equals(member) && a.get("type").getAsString().equals(type)) {
                return a;
            }
        }
        return null;
    }

    /** The rate of the country and operator, else the country's rate for any operator (""). */
    private static JsonObject rate(StubServer s, String country, String operator) {
        JsonObject any = null;
        for (JsonElement e : s.table("mobile_rates")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("country").getAsString().equals(country)) {
                String op = r.get("operator").getAsString();
                if (op.equals(operator == null ? "" : operator)) {
                    return r;
                }
                if (op.isEmpty()) {
                    any = r;
                }
            }
        }
        return any;
    }

    /**
     * Checks the member's password, permission, limits and wallet, deducts amount / rate + charge
     * (packages: the amount, in taka) and adds a report row. operator null means no rate applies.
     */
    private static JsonObject submit(StubServer s, Map<String, String> f, String type, String operator, String done) {
        JsonObject member = s.find("members", "id", f.get("user_id"));
        if (member == null || !member.get("password").getAsString().equals(f.get("pin"))) {
            return StubServer.reply(1, "Wrong password!");
        }
        JsonObject account = account(s, f.get("user_id"), type);
        if (account == null || account.get("permission").getAsInt() != 0) {
            return StubServer.reply(1, "You have not permission!");
        }
        double amount;
        try {
            amount = Double.parseDouble(f.get("amount"));
        } catch (RuntimeException e) {
            return StubServer.reply(1, "Invalid amount!");
        }
        if (operator != null && (amount < account.get("minimum").getAsInt() || amount > account.get("maximum").getAsInt())) {
            return StubServer.reply(1, "Amount is out of the limits!");
        }
        double deduct = amount;
        if (operator != null) {
            JsonObject rate = rate(s, f.get("country_code"), operator);
            if (rate == null) {
                return StubServer.reply(1, "No rate for this country.");
            }
            deduct = amount / Double.parseDouble(rate.get("rate").getAsString()) + rate.get("commission").getAsDouble();
        }
        double wallet = account.get("wallet").getAsDouble();
        if (deduct > wallet) {
            return StubServer.reply(1, "Not enough balance!");
        }
        account.addProperty("wallet", Math.round((wallet - deduct) * 100) / 100.0);
        JsonObject row = new JsonObject();
        row.addProperty("member", f.get("user_id"));
        row.addProperty("type", type);
        row.addProperty("Amount", f.get("amount"));
        row.addProperty("Mobile", f.get("number"));
        row.addProperty("Status", "Pending");
        row.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        s.table("mobile_reports").add(row);
        return StubServer.reply(0, done);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
