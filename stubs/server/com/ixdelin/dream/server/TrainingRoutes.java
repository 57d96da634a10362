package com.ixdelin.dream.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * Trainings from seed-training.json: the member's training report (newest first), the categories
 * and trainers of the request form with the divisions of the location table, and the request
 * submit, which is kept and adds the training to the member's report.
 */
class TrainingRoutes {

    static void register(StubServer s) throws IOException {
        s.load("seed-training.json");
        s.route("getTrainingReports", f -> {
            JsonArray rows = new JsonArray();
            JsonArray all = s.table("trainings");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("member").getAsString().equals(f.get("user_id"))) {
                    rows.add(all.get(i));
                }
            }
            return StubServer.page("report", rows, f.get("limit"));
        });
        s.route("getTrainingRequestInfo", f -> {
            JsonArray divisions = new JsonArray();
            for (JsonElement e : s.table("locations")) {
                if (e.getAsJsonObject().get("type").getAsString().equals("division")) {
                    divisions.add(e);
                }
            }
            JsonObject o = StubServer.reply(0, "");
            o.add("categories", s.table("training_categories"));
            o.add("trainers", s.table("trainers"));
            o.add("divisions", divisions);
            return o;
        });
        s.route("submitTrainingRequest", f -> {
            JsonObject member = s.login(f.get("user_name"), f.get("user_pass"));
            if (member == null) {
                return StubServer.reply(1, "Wrong login information.");
            }
            JsonObject trainer = s.find("trainers", "id", String.valueOf(f.get("trainer")));
            JsonObject thana = s.find("locations", "id", String.valueOf(f.get("thana")));
            JsonObject district = s.find("locations", "id", String.valueOf(f.get("district")));
            if (trainer == null || s.find("training_categories", "id", String.valueOf(f.get("category"))) == null
                    || thana == null || district == null || !thana.get("parent").getAsString().equals(f.get("district"))
                    || !district.get("parent").getAsString().equals(f.get("division"))) {
                return StubServer.reply(1, "Invalid category, trainer or place!");
            }
            try {
                if (Double.parseDouble(f.get("charge")) < 0 || Integer.parseInt(f.get("seats")) < 1) {
                    throw new NumberFormatException();
                }
            } catch (RuntimeException e) {
                return StubServer.reply(1, "Invalid charge or seats!");
            }
            JsonObject request = new JsonObject();
            for (Map.Entry<String, String> field : f.entrySet()) {
                if (!field.getKey().equals("user_pass")) {
                    request.addProperty(field.getKey(), field.getValue());
                }
            }
            request.addProperty("member", member.get("id").getAsString());
            s.table("training_requests").add(request);
            JsonObject row = new JsonObject();
            row.addProperty("member", member.get("id").getAsString());
            row.addProperty("Title", f.get("title"));
            row.addProperty("Name", trainer.get("name").getAsString());
            row.addProperty("Amount", f.get("charge"));
            row.addProperty("Date", f.get("date"));
            s.table("trainings").add(row);
            return StubServer.reply(0, "Training request sent.");
        });
    }
}
