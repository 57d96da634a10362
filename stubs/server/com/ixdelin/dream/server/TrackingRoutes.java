package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Live employee tracking from seed-tracking.json: each employee has the member who tracks him
 * ("manager"), a role ("who") and his last live position "lat, lon" with its time.
 */
class TrackingRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-tracking.json");
        s.route("getAllEmployeeList", f -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("employees")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("manager").getAsString().equals(f.get("user_id"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "name", "who"}) {
                        row.add(key, p.get(key));
                    }
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("search_result", rows);
            return o;
        });
        // mem_code "0" asks for every employee of the type; otherwise for that one employee.
        s.route("getLiveLatLongListEmployee", f -> {
            JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
            if (member == null) {
                return StubServer.reply(1, "Wrong login information.");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("employees")) {
                JsonObject p = e.getAsJsonObject();
                boolean wanted = "0".equals(f.get("mem_code")) ? p.get("who").getAsString().equals(f.get("employee_type"))
                        : p.get("id").getAsString().equals(f.get("mem_code"));
                if (wanted && p.get("manager").getAsString().equals(member.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"name", "livetime", "live"}) {
                        row.add(key, p.get(key));
                    }
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.reply(rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No employee found." : "");
            o.add("search_result", rows);
            return o;
        });
    }
}
