/*
 * Answers study-material routes from the shared Store. `groupsOf` maps the student's CourseId to
 * exam group ids, which gate the booklet and chapter routes, and it throws for an unknown student.
 * Each row goes out through `sent`, which copies it without underscore fields. The timed variant
 * also adds StartDateTime and EndDateTime when `_startsInMinutes` is present: 10 and 45 minutes at
 * 09:00 give 09:10 to 09:55. An empty chapter or content list answers a single "Data Not
 * Available" row. Each hosted file gets its own route at registration and is read from `store.dir`
 * on every request.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Study material: the exam groups and booklets of a student's course, the chapters of a booklet
 * (also as one product has them), the contents of a chapter (HTML, files, videos, live classes),
 * an HTML content's text and images, the server's clock, and the files and images the institute
 * hosts (stubs/data/files). Fields whose names start with "_" are the stand-in's own and never
 * sent; a live class's window is given in minutes from now.
 */
class ContentApi implements StandInServer.Api {

    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("GetExamGroupOfStudyMaterial", this::examGroups);
        routes.put("GetEBookLetDetailForAndroid", this::booklets);
        routes.put("GetChapterDetailAsPerEbookletForAndroid", request -> chapters(request, null));
        routes.put("GetChapterDetailAsPerEbookletPerProductID", request -> chapters(request, request.need("ProductID")));
        routes.put("GetContentByChapterid", this::contents);
        routes.put("GetContentDescriptionAsPerContentId", this::description);
        routes.put("GetImageUrlByChapterId", this::images);
        routes.put("GetCurrentDateTime", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("dateTime", LocalDateTime.now().format(SERVER_TIME));
            return reply;
        });
        for (JsonElement file : store.table("files")) {
            JsonObject row = file.getAsJsonObject();
            routes.put(row.get("Name").getAsString(), request -> hostedFile(row));
        }
    }

    /** A row without the stand-in's own fields. */
    static JsonObject sent(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                copy.add(field.getKey(), field.getValue());
            }
        }
        return copy;
    }

    static JsonArray notAvailable() {
        JsonObject message = new JsonObject();
        message.addProperty("Message", "Data Not Available");
        return AccountApi.one(message);
    }

    /** The exam groups of the student's course. */
    private Set<String> groupsOf(StandInServer.Request request) {
        JsonObject student = store.find("students", "StudentID", request.need("StudentId"));
        if (student == null) {
            throw new IllegalArgumentException("No such student");
        }
        Set<String> groups = new HashSet<>();
        for (JsonObject group : store.rows("examGroups", row -> row.get("_courseId").getAsString()
                .equals(student.get("CourseId").getAsString()))) {
            groups.add(group.get("ExamGroupID").getAsString());
        }
        return groups;
    }

    private Object examGroups(StandInServer.Request request) {
        Set<String> groups = groupsOf(request);
        JsonArray reply = new JsonArray();
        for (JsonObject group : store.rows("examGroups", row -> groups.contains(row.get("ExamGroupID").getAsString()))) {
            reply.add(sent(group));
        }
        return reply;
    }

    private Object booklets(StandInServer.Request request) {
        Set<String> groups = groupsOf(request);
        String examGroup = request.get("ExamGroupId");
        JsonArray reply = new JsonArray();
        for (JsonObject booklet : store.rows("booklets", row -> groups.contains(row.get("ExamGroupId").getAsString())
                && (examGroup == null || examGroup.equals(row.get("ExamGroupId").getAsString())))) {
            JsonObject row = sent(booklet);
            row.addProperty("TotalChapterCount", String.valueOf(store.rows("chapters",
                    chapter -> chapter.get("_bookletId").getAsString().equals(booklet.get("EBookletId").getAsString())).size()));
            reply.add(row);
        }
        return reply;
    }

    /** The chapters of a booklet the student's course has; of one product when productId is set. */
    private Object chapters(StandInServer.Request request, String productId) {
        String bookletId = request.need("EbookletId");
        JsonObject booklet = store.find("booklets", "EBookletId", bookletId);
        if (booklet == null || !groupsOf(request).contains(booklet.get("ExamGroupId").getAsString())) {
            return notAvailable();
        }
        List<JsonObject> chapters = store.rows("chapters", row -> row.get("_bookletId").getAsString().equals(bookletId)
                && (productId == null || row.getAsJsonArray("_productIds").contains(new JsonPrimitive(Integer.parseInt(productId)))));
        if (chapters.isEmpty()) {
            return notAvailable();
        }
        JsonArray reply = new JsonArray();
        for (JsonObject chapter : chapters) {
            JsonObject row = sent(chapter);
            row.addProperty("TotalChapterContentCount", String.valueOf(store.rows("contents",
                    content -> content.get("ChapterID").getAsInt() == chapter.get("ChapterID").getAsInt()).size()));
            reply.add(row);
        }
        return reply;
    }

    private Object contents(StandInServer.Request request) {
        request.need("StudentId");
        int chapterId = Integer.parseInt(request.need("ChapterId"));
        List<JsonObject> contents = store.rows("contents", row -> row.get("ChapterID").getAsInt() == chapterId);
        if (contents.isEmpty()) {
            return notAvailable();
        }
        JsonArray reply = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject content : contents) {
            reply.add(sent(content, now));
        }
        return reply;
    }

    /** A content as it is sent at that time: a live class gets its window. */
    static JsonObject sent(JsonObject content, LocalDateTime now) {
        JsonObject row = sent(content);
        if (content.has("_startsInMinutes")) {
            LocalDateTime start = now.plusMinutes(content.get("_startsInMinutes").getAsLong());
            row.addProperty("StartDateTime", start.format(SERVER_TIME));
            row.addProperty("EndDateTime", start.plusMinutes(content.get("_lastsMinutes").getAsLong()).format(SERVER_TIME));
        }
        return row;
    }

    private Object description(StandInServer.Request request) {
        JsonObject content = store.find("contents", "ContentID", request.need("ContentId"));
        JsonObject row = new JsonObject();
        row.addProperty("Content", content != null && content.has("_html") ? content.get("_html").getAsString() : null);
        return AccountApi.one(row);
    }

    /** The images of an HTML content: the app sends the content's id under the name ChapterId. */
    private Object images(StandInServer.Request request) {
        String contentId = request.need("ChapterId");
        JsonArray reply = new JsonArray();
        for (JsonObject image : store.rows("contentImages", row -> row.get("ContentID").getAsString().equals(contentId))) {
            reply.add(sent(image));
        }
        return reply;
    }

    private Object hostedFile(JsonObject file) {
        try {
            return new StandInServer.Raw(file.get("Type").getAsString(),
                    Files.readAllBytes(store.dir.resolve(file.get("Path").getAsString())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
