package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Company info for the home page, and the backup / restore of a member's device contacts.
 */
class SettingsRoutes {

    static void register(StubServer s) {
        s.route("getConpanyInfo", f -> {
            JsonObject o = StubServer.reply(0, "");
            for (java.util.Map.Entry<String, JsonElement> e : s.table("company").get(0).getAsJsonObject().entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            return o;
        });
        // A backup replaces the member's earlier one; the three lists line up by position.
        s.route("backupContacts", f -> {
            JsonObject m = member(s, f.get("user_name"), f.get("user_category"));
            if (m == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            String[] names = f.getOrDefault("names", "").split(",", -1);
            String[] phones = f.getOrDefault("phones", "").split(",", -1);
            String[] emails = f.getOrDefault("emails", "").split(",", -1);
            if (names.length != phones.length || names.length != emails.length) {
                return StubServer.reply(1, "Names, phones and emails do not match.");
            }
            JsonArray backups = s.table("contact_backups");
            for (Iterator<JsonElement> it = backups.iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("member").getAsString().equals(m.get("id").getAsString())) {
                    it.remove();
                }
            }
            for (int i = 0; i < names.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("member", m.get("id").getAsString());
                c.addProperty("name", names[i]);
                c.addProperty("phone", phones[i]);
                c.addProperty("email", emails[i]);
                backups.add(c);
            }
            return StubServer.reply(0, names.length + " contacts saved.");
        });
        s.route("restoreContacts", f -> {
            JsonObject m = member(s, f.get("user_name"), f.get("user_category"));
            if (m == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            JsonArray contacts = new JsonArray();
            for (JsonElement c : s.table("contact_backups")) {
                if (c.getAsJsonObject().get("member").getAsString().equals(m.get("id").getAsString())) {
                    contacts.add(c);
                }
            }
            JsonObject o = contacts.size() == 0 ? StubServer.reply(1, "No backup found!") : StubServer.reply(0, "");
            o.add("contacts", contacts);
            return o;
        });
    }

    private static JsonObject member(StubServer s, String userName, String category) {
        JsonObject m = s.find("members", "user", userName);
        return m != null && m.get("category").getAsString().equals(category) ? m : null;
    }
}
