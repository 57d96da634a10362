package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Member answers from seed-search.json: the members' profiles (searched by user name or name, and
 * by category; their unilevel tree by sponsor; their tree info), the help line's admins, the mails
 * (every send adds one with its sender and receiver; a mail is read by either), PV balances (a
 * transfer moves PV and is recorded) and blood requests (the open ones are listed).
 */
class SearchRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-search.json");
        s.route("getSearchResult", f -> {
            if (s.login(f.get("user_name"), f.get("user_pass")) == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject p : matches(s, f.get("keyword"))) {
                if (p.get("category").getAsString().equalsIgnoreCase(f.getOrDefault("category", ""))) {
                    rows.add(p);
                }
            }
            return result(rows);
        });
        s.route("getSendToSearch", f -> {
            if (s.find("members", "id", f.get("user_id")) == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject p : matches(s, f.get("keyword"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "user", "name"}) {
                    row.add(key, p.get(key));
                }
                rows.add(row);
            }
            return result(rows);
        });
        s.route("getMemberAdminList", f -> {
            if (s.login(f.get("user_name"), f.get("user_pass")) == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("profiles")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("category").getAsString().equals("admin")) {
                    JsonObject row = new JsonObject();
                    row.add("id", p.get("id"));
                    row.add("name", p.get("name"));
                    row.add("who", p.get("category"));
                    row.add("image", p.get("image"));
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("report", rows);
            return o;
        });
        s.route("getMailSendData", f -> {
            JsonObject sender = s.login(f.get("user_name"), f.get("user_pass"));
            if (sender == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            JsonObject receiver = s.find("profiles", "id", f.getOrDefault("receiver_id", ""));
            // the receiver id names the member; a mail that names no category goes to the receiver's own
            if (receiver == null || f.containsKey("receiver_category") && !receiver.get("category").getAsString().equals(f.get("receiver_category"))) {
                return StubServer.reply(1, "Unknown receiver.");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("id", String.valueOf(s.table("mails").size() + 1));
            mail.add("sender_id", sender.get("id"));
            mail.add("sender_category", sender.get("category"));
            mail.add("receiver_id", receiver.get("id"));
            mail.add("receiver_category", receiver.get("category"));
            mail.addProperty("subject", f.get("subject"));
            mail.addProperty("message", f.get("message"));
            mail.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.table("mails").add(mail);
            return StubServer.reply(0, "Successful");
        });
        s.route("getDetailsMail", f -> {
            JsonObject reader = s.login(f.get("user_name"), f.get("user_pass"));
            JsonObject mail = s.find("mails", "id", f.getOrDefault("message_id", ""));
            if (reader == null || mail == null || !(mail.get("sender_id").getAsString().equals(reader.get("id").getAsString())
                    || mail.get("receiver_id").getAsString().equals(reader.get("id").getAsString()))) {
                return StubServer.reply(1, "No such mail.");
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("subject", mail.get("subject"));
            o.add("message", mail.get("message"));
            return o;
        });
        s.route("submitPV", f -> {
            JsonObject from = s.find("pv_accounts", "member", f.get("user_id"));
            JsonObject to = s.find("pv_accounts", "member", f.get("receiver_id"));
            int amount = Integer.parseInt(f.get("amount"));
            if (from == null || to == null || from == to) {
                return StubServer.reply(1, "Invalid receiver.");
            }
            if (amount <= 0 || from.get("pv").getAsInt() < amount) {
                return StubServer.reply(1, "Insufficient PV.");
            }
            from.addProperty("pv", from.get("pv").getAsInt() - amount);
            to.addProperty("pv", to.get("pv").getAsInt() + amount);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("from", f.get("user_id"));
            transfer.addProperty("to", f.get("receiver_id"));
            transfer.addProperty("amount", amount);
            s.table("pv_transfers").add(transfer);
            return StubServer.reply(0, amount + " PV sent.");
        });
        s.route("getUniTree", f -> {
            JsonObject root = s.find("profiles", "id", f.getOrDefault("id", ""));
            String viewer = f.getOrDefault("user_id", "");
            if (root == null || !(viewer.equals(root.get("id").getAsString()) || inDownline(s, viewer, root))) {
                return StubServer.reply(1, "This member is not in your tree.");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject p : referred(s, root.get("id").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("user", p.get("user"));
                row.add("gender", p.get("gender"));
                row.add("sub_id", p.get("id"));
                rows.add(row);
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("tree", rows);
            o.add("user", root.get("user"));
            o.add("gender", root.get("gender"));
            o.add("sub_id", root.get("id"));
            return o;
        });
        s.route("getTreesData", f -> {
            JsonObject p = s.find("profiles", "id", f.getOrDefault("user_id", ""));
            if (p == null) {
                return StubServer.reply(1, "No member found.");
            }
            // Team A is the first referral's whole line, team B the lines of the others.
            List<JsonObject> direct = referred(s, p.get("id").getAsString());
            int teamA = direct.isEmpty() ? 0 : 1 + downline(s, direct.get(0).get("id").getAsString());
            JsonObject sponsor = s.find("profiles", "id", p.get("sponsor").getAsString());
            JsonObject info = new JsonObject();
            for (String key : new String[]{"user", "name", "gender", "join", "rank", "status"}) {
                info.add(key, p.get(key));
            }
            info.addProperty("refer", sponsor == null ? "" : sponsor.get("user").getAsString());
            info.addProperty("A_Team_Member", String.valueOf(teamA));
            info.addProperty("B_Team_Member", String.valueOf(downline(s, p.get("id").getAsString()) - teamA));
            info.add("A_team_carry", p.get("a_carry"));
            info.add("B_team_carry", p.get("b_carry"));
            info.add("A_Team_Point", p.get("a_point"));
            info.add("B_Team_Point", p.get("b_point"));
            info.add("photo", p.get("image"));
            JsonArray tree = new JsonArray();
            tree.add(info);
            JsonObject o = StubServer.reply(0, "");
            o.add("tree_info", tree);
            return o;
        });
        s.route("getBloodRequestList", f -> {
            if (s.login(f.get("user_name"), f.get("user_pass")) == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            JsonArray rows = new JsonArray();
            // Open requests only, newest (added last) first, with the requester's name and mobile.
            JsonArray all = s.table("blood_requests");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                JsonObject p = s.find("profiles", "id", r.get("id").getAsString());
                if (r.get("open").getAsBoolean() && p != null) {
                    JsonObject row = new JsonObject();
                    row.add("id", p.get("id"));
                    row.add("title", r.get("title"));
                    row.add("name", p.get("name"));
                    row.add("mobile", p.get("mobile"));
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No blood request." : "");
            o.add("report", rows);
            return o;
        });
    }

    /** The profiles that the member referred. */
    static List<JsonObject> referred(StubServer s, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("profiles")) {
            if (e.getAsJsonObject().get("sponsor").getAsString().equals(id)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** How many members the member's line holds below it. */
    static int downline(StubServer s, String id) {
        int n = 0;
        for (JsonObject p : referred(s, id)) {
            n += 1 + downline(s, p.get("id").getAsString());
        }
        return n;
    }

    static boolean inDownline(StubServer s, String upline, JsonObject member) {
        for (JsonObject p = member; p != null; p = s.find("profiles", "id", p.get("sponsor").getAsString())) {
            if (p.get("sponsor").getAsString().equals(upline)) {
                return true;
            }
        }
        return false;
    }

    /** The profiles whose user name or name contains the keyword, ignoring case. */
    static List<JsonObject> matches(StubServer s, String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("profiles")) {
            JsonObject p = e.getAsJsonObject();
            if (!k.isEmpty() && (p.get("user").getAsString().toLowerCase().contains(k)
                    || p.get("name").getAsString().toLowerCase().contains(k))) {
                found.add(p);
            }
        }
        return found;
    }

    private static JsonObject result(JsonArray rows) {
        JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No member found." : "");
        o.add("search_result", rows);
        return o;
    }
}
