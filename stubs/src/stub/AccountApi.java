/*
 * Registers five account routes on the shared route map and keeps the Store it is handed, so
 * `register` must run before any handler and all of them change the same students table.
 * Registering a student adds an inactive row and sets a random four-digit OTP. Logging in as an
 * inactive student sets a fresh OTP and answers Status 2. Verifying activates the student and
 * drops the OTP only on a match. Resending replaces the OTP. Replies are one-row arrays built by
 * `one` and `status`, which the other APIs reuse.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Accounts: log in, the courses to register for, registration, and the activation code that the
 * real server sends by SMS (printed here instead).
 */
class AccountApi implements StandInServer.Api {

    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("StudentLogin", this::login);
        routes.put("GetCourseList", request -> store.table("courses"));
        routes.put("RegisterStudent", this::registerStudent);
        routes.put("VerifyOTPAndActivateStudent", this::verify);
        routes.put("ResentVerifyOTP", this::resend);
    }

    static JsonArray one(JsonObject row) {
        JsonArray reply = new JsonArray();
        reply.add(row);
        return reply;
    }

    static JsonObject status(String status, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("Status", status);
        row.addProperty("Message", message);
        return row;
    }

    private JsonObject student(StandInServer.Request request) {
        JsonObject student = store.find("students", "StudentID", request.need("StudentId"));
        if (student == null) {
            throw new IllegalArgumentException("No such student");
        }
        return student;
    }

    private void sendCode(JsonObject student) {
        String code = String.format("%04d", random.nextInt(10000));
        student.addProperty("OTP", code);
        System.out.println("stand-in SMS to " + student.get("MobileNo").getAsString() + ": your verification code is " + code);
    }

    private Object login(StandInServer.Request request) {
        String userName = request.need("UserName");
        JsonObject student = store.find("students", "UserID", userName);
        if (student == null) {
            student = store.find("students", "Email", userName);
        }
        if (student == null || !student.get("Password").getAsString().equals(request.need("Password"))) {
            return one(status("0", "Invalid user name or password"));
        }
        if (!student.get("IsActive").getAsBoolean()) {
            sendCode(student);
            JsonObject reply = status("2", "Your account is not activated. Enter the code sent to your mobile.");
            reply.add("StudentID", student.get("StudentID"));
            return one(reply);
        }
        JsonObject reply = status("1", "Login successful");
        for (String field : new String[]{"StudentID", "UserID", "Name", "Email", "MobileNo", "ForumUserID", "Image"}) {
            reply.add(field, student.get(field));
        }
        return one(reply);
    }

    private Object registerStudent(StandInServer.Request request) {
        String mobile = request.need("MobileNo");
        String email = request.need("Email");
        if (store.find("students", "MobileNo", mobile) != null || store.find("students", "Email", email) != null) {
            return one(status("0", "This mobile number or email is already registered"));
        }
        String courseId = request.need("CourseId");
        if (store.find("courses", "Courseid", courseId) == null) {
            return one(status("0", "No such course"));
        }
        JsonObject student = new JsonObject();
        int id = store.nextId("students", "StudentID");
        student.addProperty("StudentID", id);
        student.addProperty("UserID", mobile);
        student.addProperty("Name", request.need("Name"));
        student.addProperty("Email", email);
        student.addProperty("MobileNo", mobile);
        student.addProperty("Password", request.need("Password"));
        student.addProperty("CourseId", Integer.parseInt(courseId));
        student.addProperty("ForumUserID", store.nextId("students", "ForumUserID"));
        student.addProperty("IsActive", false);
        store.table("students").add(student);
        sendCode(student);
        JsonObject reply = status("1", "Registered. Enter the code sent to your mobile.");
        reply.addProperty("StudentID", id);
        return one(reply);
    }

    private Object verify(StandInServer.Request request) {
        JsonObject student = student(request);
        JsonObject reply;
        if (student.has("OTP") && student.get("OTP").getAsString().equals(request.need("CODE"))) {
            student.addProperty("IsActive", true);
            student.remove("OTP");
            reply = status("1", "Your account is activated");
            reply.add("UserID", student.get("UserID"));
            reply.add("Password", student.get("Password"));
        } else {
            reply = status("0", "Invalid verification code");
        }
        reply.add("StudentID", student.get("StudentID"));
        return one(reply);
    }

    private Object resend(StandInServer.Request request) {
        sendCode(student(request));
        return one(status("1", "Verification code sent again"));
    }
}
