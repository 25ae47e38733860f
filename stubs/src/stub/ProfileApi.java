package stub;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * STAND-IN for the institute's profile endpoints: the profile's version (kept in memory, starting
 * at 1) and the student's details (from the students table).
 */
class ProfileApi implements StandInServer.Api {

    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("GetProfileVersion", this::version);
        routes.put("GetStudentProfileDetails", this::details);
    }

    private JsonObject student(StandInServer.Request request) {
        JsonObject student = store.find("students", "StudentID", request.need("StudentId"));
        if (student == null) {
            throw new IllegalArgumentException("No such student");
        }
        return student;
    }

    /** The student's row of the in-memory table profileVersions, made on first use. */
    private JsonObject versionRow(JsonObject student) {
        String id = student.get("StudentID").getAsString();
        JsonObject row = store.find("profileVersions", "StudentID", id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("StudentID", id);
            row.addProperty("ProfileVersion", 1);
            store.table("profileVersions").add(row);
        }
        return row;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private Object version(StandInServer.Request request) {
        JsonObject row = new JsonObject();
        row.add("ProfileVersion", versionRow(student(request)).get("ProfileVersion"));
        return AccountApi.one(row);
    }

    private Object details(StandInServer.Request request) {
        JsonObject student = student(request);
        JsonObject row = new JsonObject();
        row.addProperty("STUDENTID", text(student, "StudentID"));
        row.addProperty("UniqueSudentId", text(student, "StudentID"));
        row.addProperty("FullName", text(student, "Name"));
        row.addProperty("Email", text(student, "Email"));
        row.addProperty("MobileNumber", text(student, "MobileNo"));
        row.addProperty("BatchName", text(student, "BatchName"));
        row.addProperty("Address", text(student, "Address"));
        row.addProperty("Photo", text(student, "Image"));
        row.addProperty("IsApproved", student.get("IsActive").getAsBoolean());
        return AccountApi.one(row);
    }
}
