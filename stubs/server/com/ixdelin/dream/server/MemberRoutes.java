package com.ixdelin.dream.server;

import com.google.gson.JsonObject;

/**
 * Login, token, geo and forgot-password answers, from the member table.
 */
class MemberRoutes {

    static void register(StubServer s) {
        s.route("getLoginData", f -> {
            JsonObject m = s.login(f.get("user_name"), f.get("user_pass"));
            if (m == null) {
                return StubServer.reply(1, "Wrong user name or password.");
            }
            JsonObject o = StubServer.reply(0, "");
            o.addProperty("id", m.get("id").getAsString());
            o.addProperty("catagory_type", m.get("category").getAsString());
            o.addProperty("name", m.get("name").getAsString());
            o.addProperty("address", m.get("address").getAsString());
            o.addProperty("institute_name", m.get("institute").getAsString());
            o.addProperty("image_url", m.get("image").getAsString());
            o.addProperty("mobile", m.get("mobile").getAsString());
            return o;
        });
        s.route("sendFirebaseToken", f -> {
            JsonObject m = s.login(f.get("user_name"), f.get("user_pass"));
            if (m == null) {
                return StubServer.reply(1, "Unknown member.");
            }
            m.addProperty("token", f.getOrDefault("fcm_token", ""));
            return StubServer.reply(0, "Token saved.");
        });
        s.route("getGeoLatLong", f -> {
            JsonObject m = s.login(f.get("user_name"), f.get("user_pass"));
            JsonObject o = StubServer.reply(m == null ? 1 : 0, m == null ? "Unknown member." : "");
            o.addProperty("geo", m == null ? "" : m.get("geo").getAsString());
            o.addProperty("range", m == null ? "" : m.get("range").getAsString());
            return o;
        });
        s.route("forgotPassword", f -> {
            JsonObject m = s.find("members", "user", f.get("user_name"));
            if (m == null) {
                return StubServer.reply(1, "No member has that user name.");
            }
            String mobile = m.get("mobile").getAsString();
            return StubServer.reply(0, "A new password was sent to ******" + mobile.substring(mobile.length() - 4) + ".");
        });
    }
}
