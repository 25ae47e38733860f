package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The home screen: what was recently assigned to a student (the contents of the study material of
 * the student's course, the newest, that is the highest ids, first; the tests allotted to the
 * student) and the student's latest results (worked out by TestApi from the kept submissions) for
 * the dashboard, the notifications, the server's clock for live classes, the "Ask me" feedback
 * store and the push-token registration.
 */
class HomeApi implements StandInServer.Api {

    /** How many items each dashboard card gets. */
    static final int RECENT = 5;

    private Store store;
    private Map<String, StandInServer.Endpoint> routes;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        this.routes = routes;
        routes.put("GetRecentlyAssignedStudyMaterial", this::recentStudyMaterial);
        routes.put("GetRecentTestSummary", this::recentTests);
        routes.put("GetStudentNotificationList", this::notifications);
        routes.put("GetCurrentDateTime", request -> clock());
        routes.put("InsertStudentFeedback", this::feedback);
        routes.put("StudentFCMAuthentication", this::registerToken);
    }

    private JsonObject student(StandInServer.Request request) {
        JsonObject student = store.find("students", "StudentID", request.need("StudentId"));
        if (student == null) {
            throw new IllegalArgumentException("No such student");
        }
        return student;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** Rows for the student's course (CourseId 0 is for every course), newest first by the date field. */
    private List<JsonObject> forCourse(String table, JsonObject student, String dateField) {
        String course = text(student, "CourseId");
        List<JsonObject> rows = store.rows(table, row -> text(row, "CourseId").equals(course) || text(row, "CourseId").equals("0"));
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, dateField)).reversed());
        return rows;
    }

    private static JsonArray first(List<JsonObject> rows, int count) {
        JsonArray array = new JsonArray();
        rows.stream().limit(count).forEach(array::add);
        return array;
    }

    private Set<String> ids(String table, Predicate<JsonObject> test, String field) {
        return store.rows(table, test).stream().map(row -> text(row, field)).collect(Collectors.toSet());
    }

    /** The contents of the chapters of the booklets of the student's course, newest first, as a chapter sends them. */
    private List<JsonObject> courseContents(JsonObject student) {
        Set<String> groups = ids("examGroups", row -> text(row, "_courseId").equals(text(student, "CourseId")), "ExamGroupID");
        Set<String> booklets = ids("booklets", row -> groups.contains(text(row, "ExamGroupId")), "EBookletId");
        Set<String> chapters = ids("chapters", row -> booklets.contains(text(row, "_bookletId")), "ChapterID");
        LocalDateTime now = LocalDateTime.now();
        return store.rows("contents", row -> chapters.contains(text(row, "ChapterID"))).stream()
                .sorted(Comparator.comparing((JsonObject row) -> row.get("ContentID").getAsInt()).reversed())
                .map(row -> ContentApi.sent(row, now)).collect(Collectors.toList());
    }

    /** Videos are content types 3 and 4; everything else is study material. */
    private Object recentStudyMaterial(StandInServer.Request request) {
        List<JsonObject> assigned = courseContents(student(request));
        JsonObject reply = new JsonObject();
        reply.add("recentlyStudyMaterialAssigneds", first(assigned.stream()
                .filter(row -> !isVideo(row)).collect(java.util.stream.Collectors.toList()), RECENT));
        reply.add("videoStudyMaterialAssigneds", first(assigned.stream()
                .filter(HomeApi::isVideo).collect(java.util.stream.Collectors.toList()), RECENT));
        return reply;
    }

    private static boolean isVideo(JsonObject row) {
        String type = text(row, "ContentType");
        return type.equals("3") || type.equals("4");
    }

    /** The tests allotted to the student, newest first, and the results of the last submitted ones. */
    private Object recentTests(StandInServer.Request request) {
        String id = text(student(request), "StudentID");
        List<JsonObject> tests = store.rows("tests", row -> TestApi.allotted(row, id));
        tests.sort(Comparator.comparing((JsonObject row) -> text(row, "CreatedDateTime")).reversed());
        // The result list gives the submissions oldest first; a row without TestID says there are none.
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement element : (JsonArray) routes.get("GetResultListForMobileApp").answer(new StandInServer.Request("studentid=" + id, ""))) {
            JsonObject result = element.getAsJsonObject();
            if (result.has("TestID")) {
                result.add("TestId", result.get("TestID"));
                if (result.has("Marks")) {
                    result.addProperty("Percentage", String.format(Locale.US, "%.2f",
                            100 * result.get("Marks").getAsDouble() / result.get("MaximumMarks").getAsDouble()));
                }
                results.add(0, result);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("recentAssignTestList", first(tests.stream().map(TestApi::listed).collect(Collectors.toList()), RECENT));
        reply.add("recentlyResultsAssigned", first(results, RECENT));
        return reply;
    }

    private Object notifications(StandInServer.Request request) {
        JsonArray reply = new JsonArray();
        forCourse("notifications", student(request), "ConcernDate").forEach(reply::add);
        return reply;
    }

    private static JsonObject clock() {
        JsonObject reply = new JsonObject();
        reply.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date()));
        return reply;
    }

    /** Keeps a student's query; the subject and the description must be there. */
    private Object feedback(StandInServer.Request request) {
        JsonObject student = student(request);
        String subject = request.get("Subject");
        String description = request.get("Description");
        if (subject == null || subject.trim().isEmpty() || description == null || description.trim().isEmpty()) {
            return AccountApi.status("0", "Please give a subject and a description");
        }
        JsonObject row = new JsonObject();
        row.addProperty("FeedbackId", store.nextId("feedbacks", "FeedbackId"));
        row.add("StudentId", student.get("StudentID"));
        row.addProperty("Type", request.get("Type"));
        row.addProperty("Subject", subject);
        row.addProperty("Description", description);
        JsonArray ratings = new JsonArray();
        for (int i = 1; i <= 11; i++) {
            ratings.add(Integer.parseInt(request.need("Rating" + i)));
        }
        row.add("Ratings", ratings);
        row.addProperty("Date", clock().get("dateTime").getAsString());
        store.table("feedbacks").add(row);
        return AccountApi.status("1", "Thank you! Your query has been sent.");
    }

    /** Remembers a student's push token (one per student). */
    private Object registerToken(StandInServer.Request request) {
        JsonObject student = student(request);
        String token = request.need("FCMAuthorizationKey");
        JsonObject row = store.find("fcm_tokens", "StudentId", text(student, "StudentID"));
        if (row == null) {
            row = new JsonObject();
            row.add("StudentId", student.get("StudentID"));
            store.table("fcm_tokens").add(row);
        }
        row.addProperty("Token", token);
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", "Successfully");
        return AccountApi.one(reply);
    }
}
