package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The home screen: what was recently assigned to a student (study material, videos, tests) and
 * the student's latest results for the dashboard, the notifications, the server's clock for live
 * classes, the "Ask me" feedback store and the push-token registration.
 */
class HomeApi implements StandInServer.Api {

    /** How many items each dashboard card gets. */
    static final int RECENT = 5;

    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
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

    /** Videos are content types 3 and 4; everything else is study material. */
    private Object recentStudyMaterial(StandInServer.Request request) {
        List<JsonObject> assigned = forCourse("study_material_assigned", student(request), "AssignedDate");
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

    private Object recentTests(StandInServer.Request request) {
        JsonObject student = student(request);
        String id = text(student, "StudentID");
        List<JsonObject> results = store.rows("test_results", row -> text(row, "StudentId").equals(id));
        results.sort(Comparator.comparing((JsonObject row) -> text(row, "TestAttemptDate")).reversed());
        JsonObject reply = new JsonObject();
        reply.add("recentAssignTestList", first(forCourse("tests_assigned", student, "AllotmentDate"), RECENT));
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
