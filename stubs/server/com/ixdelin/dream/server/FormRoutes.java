package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Member forms answers from seed-forms.json: the forms menu, the inbox and outbox, each member's wallet (balance, withdraw minimum,
 * charge and permission) and the payment methods. A withdraw checks the password, method, minimum
 * and balance, moves the amount out of the wallet and keeps the request as a withdraw report row. Free games (those still
 * valid) and their questions. Payment accounts per member and method; own transfers move the
 * income balance to the shop wallet, wallet transfers to another member's wallet, each kept as a
 * transfer report row; agent withdraws
 * name an agent member. Joining: agents, products, locations, name checks and the
 * registration, which adds a member under a fresh id (a login row and a profile) and its place in the tree.
 */
class FormRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-forms.json");
        s.route("getMenuData", f -> {
            // The form names in menu order, each "1" (shown) or "0" (hidden).
            JsonObject forms = new JsonObject();
            for (JsonElement e : s.table("form_menu")) {
                forms.add(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("on"));
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("forms", new JsonArray());
            o.getAsJsonArray("forms").add(forms);
            // the reports menu's cards, which the same call answers
            o.add("reports", s.table("menu_reports"));
            return o;
        });
        s.route("getInboxData", f -> mailbox(s, f, "inbox", "receiver", "sender"));
        s.route("getOutboxData", f -> mailbox(s, f, "outbox", "sender", "receiver"));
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
        s.route("submitAgentWithdraw", f -> {
            JsonObject agent = s.find("members", "id", f.getOrDefault("agent_id", ""));
            if (agent == null || !agent.get("category").getAsString().equals("agent")) {
                return StubServer.reply(1, "Select an agent!");
            }
            return withdraw(s, f, agent);
        });
        s.route("submitFundTransfer", f -> {
            JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
            if (member == null) {
                return StubServer.reply(1, "Wrong password!");
            }
            String to = f.getOrDefault("receiver_id", "");
            boolean known = s.find("members", "id", to) != null || (s.table("profiles") != null && s.find("profiles", "id", to) != null);
            if (!known || to.equals(member.get("id").getAsString())) {
                return StubServer.reply(1, "Select a receiver!");
            }
            JsonObject wallet = s.find("wallets", "member", member.get("id").getAsString());
            double amount = amount(f.get("amount"));
            if (wallet == null || amount <= 0) {
                return StubServer.reply(1, "Invalid amount!");
            }
            if (amount > wallet.get("balance").getAsDouble()) {
                return StubServer.reply(1, "Not enough balance!");
            }
            JsonObject receiver = s.find("wallets", "member", to);
            if (receiver == null) {
                receiver = new JsonObject();
                receiver.addProperty("member", to);
                receiver.addProperty("balance", 0.0);
                receiver.addProperty("shop", 0.0);
                receiver.addProperty("minimum", 500);
                receiver.addProperty("charge", "10");
                receiver.addProperty("permission", 0);
                s.table("wallets").add(receiver);
            }
            add(wallet, "balance", -amount);
            add(receiver, "balance", amount);
            JsonObject row = new JsonObject();
            row.add("member", member.get("id"));
            row.addProperty("type", "1");
            row.add("From", member.get("user"));
            JsonObject person = s.find("profiles", "id", to);
            row.add("To", (person != null ? person : s.find("members", "id", to)).get("user"));
            row.addProperty("Amount", amount);
            row.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.table("fund_transfers").add(row);
            return StubServer.reply(0, "Transfer successful.");
        });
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
            JsonObject row = new JsonObject();
            row.add("member", member.get("id"));
            row.addProperty("type", "2");
            row.addProperty("From", "Income wallet");
            row.addProperty("To", "Shop wallet");
            row.addProperty("Amount", amount);
            row.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.table("fund_transfers").add(row);
            return StubServer.reply(0, "Transfer successful.");
        });
        s.route("getJoinFormInfo", f -> {
            JsonArray agents = new JsonArray();
            for (JsonElement e : s.table("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("category").getAsString().equals("agent")) {
                    JsonObject a = new JsonObject();
                    a.add("id", m.get("id"));
                    a.add("name", m.get("name"));
                    agents.add(a);
                }
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("agents", agents);
            o.add("products", s.table("join_products"));
            return o;
        });
        s.route("getLocationList", f -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("locations")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("type").getAsString().equals(f.get("type")) && l.get("parent").getAsString().equals(f.get("parent_id"))) {
                    list.add(l);
                }
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("list", list);
            return o;
        });
        s.route("checkJoinInfo", f -> {
            JsonObject m = member(s, f.get("value"));
            if (f.get("type").equals("user")) {
                return s.find("members", "user", f.get("value")) == null ? StubServer.reply(0, "Available") : StubServer.reply(1, "Already taken!");
            }
            return m == null ? StubServer.reply(1, "Not found!") : StubServer.reply(0, m.get("name").getAsString());
        });
        s.route("submitJoiningForm", f -> join(s, f));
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

    /**
     * The member's mails (the mails table of the search routes) where the member is the owner
     * side, newest first, at most "limit" of them, with the other side's id, category and name.
     */
    static JsonObject mailbox(StubServer s, Map<String, String> f, String key, String owner, String other) {
        JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
        JsonArray rows = new JsonArray();
        JsonObject o = StubServer.reply(member == null ? 1 : 0, member == null ? "Unknown member." : "");
        o.add(key, rows);
        if (member == null) {
            return o;
        }
        int limit = Integer.parseInt(f.getOrDefault("limit", "100"));
        JsonArray mails = s.table("mails");
        for (int i = mails.size() - 1; i >= 0 && rows.size() < limit; i--) {
            JsonObject mail = mails.get(i).getAsJsonObject();
            if (mail.get(owner + "_id").getAsString().equals(member.get("id").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("id", mail.get("id"));
                row.add(other + "_id", mail.get(other + "_id"));
                row.add(other + "_category", mail.get(other + "_category"));
                JsonObject person = s.find("profiles", "id", mail.get(other + "_id").getAsString());
                row.add(other + "_name", person == null ? mail.get(other + "_id") : person.get("name"));
                row.add("subject", mail.get("subject"));
                row.add("date", mail.get("date"));
                rows.add(row);
            }
        }
        return o;
    }

    /** The member with this user name, else with this id, or null. */
    static JsonObject member(StubServer s, String nameOrId) {
        JsonObject m = s.find("members", "user", nameOrId);
        return m != null ? m : s.find("members", "id", nameOrId);
    }

    /**
     * Registers a member under the sponsor: type "1" takes the personal data of the existing
     * member user_id. The user name must be free, agent, referral, product and placement must
     * exist and the placement's hand must be free.
     */
    static JsonObject join(StubServer s, Map<String, String> f) {
        if (s.login(f.get("user_name"), f.get("user_pass")) == null) {
            return StubServer.reply(1, "Wrong password!");
        }
        String user = f.getOrDefault("new_user", "");
        if (user.isEmpty() || s.find("members", "user", user) != null) {
            return StubServer.reply(1, "User name already taken!");
        }
        JsonObject existing = null, login = null;
        if ("1".equals(f.get("user_type"))) {
            // the profile the search found; its login row, where it has one, gives the password and address
            existing = s.find("profiles", "id", f.get("user_id"));
            login = s.find("members", "id", f.get("user_id"));
            if (existing == null) {
                return StubServer.reply(1, "No such member!");
            }
        } else if (f.getOrDefault("password", "").length() < 3 || f.getOrDefault("full_name", "").isEmpty()) {
            return StubServer.reply(1, "Personal data missing!");
        }
        JsonObject agent = s.find("members", "id", f.get("agent_id"));
        if (agent == null || !agent.get("category").getAsString().equals("agent")) {
            return StubServer.reply(1, "Select an agent!");
        }
        JsonObject referral = s.find("members", "user", f.get("referral"));
        if (referral == null) {
            return StubServer.reply(1, "Referral not found!");
        }
        if (s.find("join_products", "id", f.get("product_id")) == null) {
            return StubServer.reply(1, "Select a product!");
        }
        JsonObject placement = member(s, f.get("placement"));
        if (placement == null) {
            return StubServer.reply(1, "Placement not found!");
        }
        String hand = f.getOrDefault("hand", "");
        for (JsonElement e : s.table("tree")) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("parent").equals(placement.get("id")) && node.get("hand").getAsString().equals(hand)) {
                return StubServer.reply(1, "Hand " + hand + " of " + placement.get("user").getAsString() + " is taken!");
            }
        }
        int id = 0;
        for (String table : new String[]{"members", "profiles"}) {
            for (JsonElement e : s.table(table)) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(id + 1));
        m.addProperty("user", user);
        m.addProperty("password", login != null ? login.get("password").getAsString() : f.get("password"));
        m.addProperty("category", "member");
        m.addProperty("name", existing != null ? existing.get("name").getAsString() : f.get("full_name"));
        m.addProperty("address", login != null ? login.get("address").getAsString() : "");
        m.addProperty("institute", "Sample Network Ltd");
        m.addProperty("image", f.getOrDefault("image", "").isEmpty() ? "" : "uploads/u" + (id + 1) + ".jpg");
        m.addProperty("mobile", existing != null ? existing.get("mobile").getAsString() : f.get("phone"));
        m.addProperty("geo", "");
        m.addProperty("range", "");
        for (String key : new String[]{"email", "gender", "union", "nid", "referral", "product_id", "blood_group", "nominee"}) {
            m.addProperty(key, f.getOrDefault(key, ""));
        }
        s.table("members").add(m);
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "user", "name", "category", "mobile", "image"}) {
            p.add(key, m.get(key));
        }
        p.addProperty("rank", "");
        p.addProperty("gender", existing != null ? existing.get("gender").getAsString() : m.get("gender").getAsString());
        p.addProperty("join", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        p.addProperty("status", "Active");
        p.add("sponsor", referral.get("id"));
        for (String key : new String[]{"a_carry", "b_carry", "a_point", "b_point"}) {
            p.addProperty(key, "0");
        }
        s.table("profiles").add(p);
        JsonObject node = new JsonObject();
        node.add("id", m.get("id"));
        node.add("parent", placement.get("id"));
        node.addProperty("hand", hand);
        s.table("tree").add(node);
        return StubServer.reply(0, "Registration successful.");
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
        row.addProperty("Agent", agent == null ? "admin" : agent.get("user").getAsString());
        row.addProperty("Method", method.get("Method").getAsString());
        row.addProperty("Request", amount);
        row.addProperty("Charge", Math.round((amount - net) * 100) / 100.0);
        row.addProperty("Withdraw", Math.round(net * 100) / 100.0);
        row.addProperty("Status", "Pending");
        row.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        row.addProperty("Time", new SimpleDateFormat("HH:mm").format(new Date()));
        s.table("withdraw_reports").add(row);
        if (agent != null) {
            // the agent's accept list reads it; the agent's answer becomes the report row's status
            int id = 0;
            for (JsonElement e : s.table("withdraw_requests")) {
                id = Math.max(id, e.getAsJsonObject().get("ID").getAsInt());
            }
            JsonObject vendorMethod = s.find("vendor_methods", "Method", method.get("Method").getAsString());
            JsonObject request = new JsonObject();
            request.addProperty("ID", String.valueOf(id + 1));
            request.add("agent", agent.get("id"));
            request.add("Name", member.get("name"));
            request.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            request.add("method_id", vendorMethod != null ? vendorMethod.get("ID") : method.get("ID"));
            request.add("Method", method.get("Method"));
            request.add("Withdraw", row.get("Withdraw"));
            request.add("Acc", member.get("mobile"));
            request.addProperty("Status", "Pending");
            s.table("withdraw_requests").add(request);
            row.add("ID", request.get("ID"));
        }
        return StubServer.reply(0, "Withdraw request sent.");
    }
}
