package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Member forms answers from seed-forms.json: each member's wallet (balance, withdraw minimum,
 * charge and permission) and the payment methods. A withdraw checks the password, method, minimum
 * and balance, moves the amount out of the wallet and keeps the request. Free games (those still
 * valid) and their questions. Payment accounts per member and method; own transfers move the
 * income balance to the shop wallet.
 */
class FormRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-forms.json");
        s.route("getPaymentMethod", f -> {
            JsonObject o = StubServer.reply(0, "");
            o.add("payments", s.table("payment_methods"));
            return o;
        });
        s.route("getWithdrawInfo", f -> {
            JsonObject w = s.find("wallets", "member", f.get("user_id"));
            if (w == null) {
                return StubServer.reply(1, "No wallet for this member.");
            }
            JsonObject o = StubServer.reply(0, "");
            o.addProperty("balance", w.get("balance").getAsString());
            for (String key : new String[]{"permission", "minimum", "charge"}) {
                o.add(key, w.get(key));
            }
            return o;
        });
        s.route("submitWithdraw", f -> withdraw(s, f, null));
        s.route("submitPaymentSetting", f -> {
            JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
            if (member == null) {
                return StubServer.reply(1, "Wrong password!");
            }
            if (s.find("payment_methods", "ID", f.get("payment_id")) == null) {
                return StubServer.reply(1, "Select a payment method!");
            }
            String account = f.getOrDefault("account", "").trim();
            if (account.isEmpty()) {
                return StubServer.reply(1, "Account number is empty!");
            }
            // One account per member and method: a new one replaces the old.
            JsonArray accounts = s.table("payment_accounts");
            for (int i = accounts.size() - 1; i >= 0; i--) {
                JsonObject a = accounts.get(i).getAsJsonObject();
                if (a.get("member").equals(member.get("id")) && a.get("ID").getAsString().equals(f.get("payment_id"))) {
                    accounts.remove(i);
                }
            }
            JsonObject row = new JsonObject();
            row.add("member", member.get("id"));
            row.addProperty("ID", f.get("payment_id"));
            row.addProperty("Acc", account);
            accounts.add(row);
            return StubServer.reply(0, "Payment account saved.");
        });
        s.route("submitWonTransfer", f -> {
            JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
            if (member == null) {
                return StubServer.reply(1, "Wrong password!");
            }
            JsonObject wallet = s.find("wallets", "member", member.get("id").getAsString());
            double amount = amount(f.get("amount"));
            if (wallet == null || amount <= 0) {
                return StubServer.reply(1, "Invalid amount!");
            }
            if (amount > wallet.get("balance").getAsDouble()) {
                return StubServer.reply(1, "Not enough balance!");
            }
            add(wallet, "balance", -amount);
            add(wallet, "shop", amount);
            return StubServer.reply(0, "Transfer successful.");
        });
        s.route("getFreeGameList", f -> {
            // Only games still valid are listed, numbered from 1.
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("games")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                if (g.get("Last_Time").getAsLong() * 1000 > System.currentTimeMillis()) {
                    g.addProperty("Serial", String.valueOf(rows.size() + 1));
                    rows.add(g);
                }
            }
            return StubServer.page("games_info", rows, f.get("limit"));
        });
        s.route("getFreeGameQuestions", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("game_questions")) {
                if (e.getAsJsonObject().get("game").getAsString().equals(f.get("game_id"))) {
                    rows.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("games_list", rows);
            return o;
        });
    }

    /** The amount sent, or -1 when it is no number. */
    static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Adds to a wallet field, in cents. */
    static void add(JsonObject wallet, String field, double amount) {
        wallet.addProperty(field, Math.round((wallet.get(field).getAsDouble() + amount) * 100) / 100.0);
    }

    /** Checks and keeps a withdraw request; agent is the agent member picked, or null. */
    static JsonObject withdraw(StubServer s, Map<String, String> f, JsonObject agent) {
        JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
        if (member == null) {
            return StubServer.reply(1, "Wrong password!");
        }
        JsonObject method = s.find("payment_methods", "ID", f.get("payment_id"));
        if (method == null) {
            return StubServer.reply(1, "Select a payment method!");
        }
        JsonObject wallet = s.find("wallets", "member", member.get("id").getAsString());
        if (wallet == null || wallet.get("permission").getAsInt() != 0) {
            return StubServer.reply(1, "Withdraw inactive by Admin!");
        }
        double amount = amount(f.get("amount"));
        if (amount <= 0) {
            return StubServer.reply(1, "Invalid amount!");
        }
        if (amount < wallet.get("minimum").getAsInt()) {
            return StubServer.reply(1, "Minimum withdraw amount is: " + wallet.get("minimum").getAsInt());
        }
        double balance = wallet.get("balance").getAsDouble();
        if (amount > balance) {
            return StubServer.reply(1, "Not enough balance!");
        }
        add(wallet, "balance", -amount);
        double charge = wallet.get("charge").getAsDouble();
        double net = amount - amount * charge / 100;
        net = net - net * method.get("Charge").getAsDouble() / 100;
        JsonObject row = new JsonObject();
        row.addProperty("member", member.get("id").getAsString());
        row.addProperty("agent", agent == null ? "" : agent.get("id").getAsString());
        row.addProperty("Method", method.get("Method").getAsString());
        row.addProperty("Request", amount);
        row.addProperty("Withdraw", Math.round(net * 100) / 100.0);
        row.addProperty("Status", "Pending");
        row.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        s.table("withdraws").add(row);
        return StubServer.reply(0, "Withdraw request sent.");
    }
}
