package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Videos: the watch limits (read before a video opens, and a playback reported after it, which
 * counts one view and adds its seconds), and a STAND-IN for the video host that the licensed-video
 * player asks for a video's stream: for a video id (with its secret, when the video has one) it
 * answers the video's files and, for a protected video, its DRM licence. The host's streams are
 * not served; playing them needs a device.
 *
 * A limit of -1 is no limit. The views are kept in memory (table videoViews).
 */
class VideoApi implements StandInServer.Api {

    private Store store;
    private int sessions;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("GetVideoLimitTime", request -> limit(request, views(request)));
        routes.put("UpdateVideoLimitTime", this::update);
        for (JsonElement video : store.table("hostVideos")) {
            JsonObject row = video.getAsJsonObject();
            String secret = row.has("secret") ? row.get("secret").getAsString() : "";
            routes.put(row.get("id").getAsString() + (secret.isEmpty() ? "" : ":" + secret), request -> hostVideo(row));
        }
    }

    /** The student's views of the video, kept from the first time it is asked for. */
    private JsonObject views(StandInServer.Request request) {
        String studentId = request.need("StudentId");
        if (store.find("students", "StudentID", studentId) == null) {
            throw new IllegalArgumentException("No such student");
        }
        String contentId = request.need("ContentId");
        for (JsonObject row : store.rows("videoViews", row -> row.get("StudentId").getAsString().equals(studentId)
                && row.get("ContentId").getAsString().equals(contentId))) {
            return row;
        }
        JsonObject row = new JsonObject();
        row.addProperty("StudentId", studentId);
        row.addProperty("ContentId", contentId);
        row.addProperty("ViewCount", 0);
        row.addProperty("ViewTime", 0);
        store.table("videoViews").add(row);
        return row;
    }

    private long watched(String field, String value) {
        long seconds = 0;
        for (JsonObject row : store.rows("videoViews", row -> value == null || row.get(field).getAsString().equals(value))) {
            seconds += row.get("ViewTime").getAsLong();
        }
        return seconds;
    }

    private static long number(JsonObject row, String field) {
        return row != null && row.has(field) ? row.get(field).getAsLong() : -1;
    }

    private Object limit(StandInServer.Request request, JsonObject views) {
        String studentId = views.get("StudentId").getAsString();
        JsonObject video = store.find("videoLimits", "ContentId", views.get("ContentId").getAsString());
        JsonObject allowance = store.find("videoAllowances", "StudentID", studentId);
        JsonObject partner = store.table("videoPartner").size() > 0 ? store.table("videoPartner").get(0).getAsJsonObject() : null;
        JsonObject reply = new JsonObject();
        reply.addProperty("SessionId", ++sessions);
        reply.addProperty("PartnerAssigned", number(partner, "PartnerAssigned"));
        reply.addProperty("PartnerConsumed", watched("StudentId", null));
        reply.addProperty("StudentAssigned", number(allowance, "StudentAssigned"));
        reply.addProperty("StudentConsumed", watched("StudentId", studentId));
        reply.addProperty("TimeLimit", number(video, "TimeLimit"));
        reply.addProperty("ViewTime", views.get("ViewTime").getAsLong());
        reply.addProperty("ViewLimit", number(video, "ViewLimit"));
        reply.addProperty("ViewCount", views.get("ViewCount").getAsLong());
        return reply;
    }

    private Object update(StandInServer.Request request) {
        JsonObject views = views(request);
        long seconds = Math.max(0, Long.parseLong(request.need("TimeDuration")));
        views.addProperty("ViewCount", views.get("ViewCount").getAsLong() + 1);
        views.addProperty("ViewTime", views.get("ViewTime").getAsLong() + seconds);
        return limit(request, views);
    }

    private Object hostVideo(JsonObject video) {
        JsonObject reply = new JsonObject();
        reply.add("name", video.get("name"));
        JsonObject file = new JsonObject();
        file.addProperty("quality", "hd");
        file.addProperty("type", "video/mp4");
        file.add("link", video.get("link"));
        JsonArray files = new JsonArray();
        files.add(file);
        reply.add("files", files);
        if (video.has("drm")) {
            reply.add("drm", video.get("drm"));
        }
        return reply;
    }
}
