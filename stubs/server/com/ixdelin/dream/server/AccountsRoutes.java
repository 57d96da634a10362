package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Accounts and information answers from seed-accounts.json: the payment methods each agent takes,
 * the withdraw requests sent to an agent (accepted or cancelled by the agent's answer) and the
 * notices (to one member or "all").
 */
class AccountsRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-accounts.json");
        s.route("getbtnPaymentMethod", f -> {
            JsonArray payments = new JsonArray();
            for (JsonElement e : s.table("payment_methods")) {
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
                    if ("1".equals(f.get("type"))) {
                        r.addProperty("Status", "Accepted");
                        return StubServer.reply(0, "Withdraw accepted.");
                    }
                    if ("2".equals(f.get("type"))) {
                        r.addProperty("Status", "Cancelled");
                        return StubServer.reply(0, "Withdraw cancelled.");
                    }
                    return StubServer.reply(1, "Unknown answer.");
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
