package stub;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * STAND-IN for the institute's profile endpoints: the profile's version, the student's details
 * (from the students table), edits of name, mobile, email and address, and the photo upload. It
 * keeps the uploaded photo in memory and serves it at the address the details give, and bumps the
 * student's profile version (kept in memory, starting at 1) on every change.
 */
class ProfileApi implements StandInServer.Api {

    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("GetProfileVersion", this::version);
        routes.put("GetStudentProfileDetails", this::details);
        routes.put("UpdateStudentProfileDetails", this::update);
        routes.put("UpdateStudentImage", this::updateImage);
        routes.put("StudentImage", this::image);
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

    private int bumpVersion(JsonObject student) {
        JsonObject row = versionRow(student);
        int version = row.get("ProfileVersion").getAsInt() + 1;
        row.addProperty("ProfileVersion", version);
        return version;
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

    private static String sent(StandInServer.Request request, String name) {
        String value = request.get(name);
        return value == null ? "" : value.trim();
    }

    private Object update(StandInServer.Request request) {
        JsonObject student = student(request);
        String mobile = sent(request, "sMobileNo");
        String email = sent(request, "emailid");
        for (JsonObject other : store.rows("students", row -> row != student)) {
            if (!mobile.isEmpty() && text(other, "MobileNo").equalsIgnoreCase(mobile)
                    || !email.isEmpty() && text(other, "Email").equalsIgnoreCase(email)) {
                return AccountApi.status("0", "This mobile number or email belongs to another student");
            }
        }
        student.addProperty("Name", sent(request, "sName"));
        student.addProperty("MobileNo", mobile);
        student.addProperty("Email", email);
        student.addProperty("Address", sent(request, "sAddress"));
        bumpVersion(student);
        return AccountApi.status("1", "Profile updated");
    }

    private Object updateImage(StandInServer.Request request) {
        JsonObject student = student(request);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(request.need("ImageBinary"));
        } catch (IllegalArgumentException e) {
            return AccountApi.status("0", "The image is not Base64");
        }
        String id = text(student, "StudentID");
        JsonObject photo = store.find("profilePhotos", "StudentID", id);
        if (photo == null) {
            photo = new JsonObject();
            photo.addProperty("StudentID", id);
            store.table("profilePhotos").add(photo);
        }
        photo.addProperty("ImageBinary", Base64.getEncoder().encodeToString(image));
        photo.addProperty("extension", request.need("extension"));
        int version = bumpVersion(student);
        student.addProperty("Image", request.base + "/api/StudentImage?StudentId=" + id + "&v=" + version);
        return AccountApi.status("1", "Profile picture updated");
    }

    /** The photo's bytes, as uploaded. */
    private Object image(StandInServer.Request request) {
        JsonObject photo = store.find("profilePhotos", "StudentID", request.need("StudentId"));
        if (photo == null) {
            throw new IllegalArgumentException("No photo");
        }
        return Base64.getDecoder().decode(photo.get("ImageBinary").getAsString());
    }
}
