package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Online tests: the packages and tests allotted to a student, a test's version, instructions,
 * sections, questions (without their keys) and images, and the time a student has spent on a
 * test. Data: stubs/data/tests.json (tests, testPackages, testSections, testQuestions with their
 * "Key", testImages).
 */
class TestApi implements StandInServer.Api {

    private static final String IMAGE_BASE = "https://api.onlinetests.example/TestImages/";

    private Store store;
    /** Seconds spent per "studentId/testId", as last synchronised. */
    private final Map<String, Long> elapsed = new HashMap<>();

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("GetListOfTestPackageForAndroid", this::packages);
        routes.put("GetTestNamedetailbyTestpackageIdForAndroid", this::packageTests);
        routes.put("GetTestListForMobileAppNew", this::testList);
        routes.put("GetTestVersion", this::version);
        routes.put("GetTestInstruction", this::instruction);
        routes.put("GetTestSection", this::sections);
        routes.put("GetImageUrlBySectionId", this::imageUrls);
        routes.put("GetTestQuestions", this::questions);
        routes.put("SynchTestResponseTime", this::synchTime);
        routes.put("GetSubjectiveFileSync", request -> AccountApi.one(message("Data Not Available")));
        for (JsonElement image : store.table("testImages")) {
            byte[] png = Base64.getDecoder().decode(image.getAsJsonObject().get("Png").getAsString());
            routes.put(image.getAsJsonObject().get("Name").getAsString(), request -> png);
        }
    }

    static JsonObject message(String text) {
        JsonObject row = new JsonObject();
        row.addProperty("Message", text);
        return row;
    }

    private static boolean allotted(JsonObject row, String studentId) {
        for (JsonElement id : row.getAsJsonArray("Students")) {
            if (id.getAsString().equals(studentId)) {
                return true;
            }
        }
        return false;
    }

    /** Rows copied without the fields only the stand-in uses. */
    private static JsonArray reply(List<JsonObject> rows, String... hidden) {
        JsonArray reply = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            for (String field : hidden) {
                copy.remove(field);
            }
            reply.add(copy);
        }
        return reply.size() == 0 ? AccountApi.one(message("No data found")) : reply;
    }

    JsonObject test(String testId) {
        JsonObject test = store.find("tests", "TestID", testId);
        if (test == null) {
            throw new IllegalArgumentException("No such test");
        }
        return test;
    }

    private Object packages(StandInServer.Request request) {
        String studentId = request.need("StudentId");
        return reply(store.rows("testPackages", row -> allotted(row, studentId)), "Students");
    }

    private Object packageTests(StandInServer.Request request) {
        JsonObject pack = store.find("testPackages", "TestPackageId", request.need("TestPackageId"));
        JsonArray reply = new JsonArray();
        if (pack != null && allotted(pack, request.need("StudentId"))) {
            for (String id : pack.get("TestList").getAsString().split(",")) {
                JsonObject test = store.find("tests", "TestID", id.trim());
                if (test != null) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"TestName", "MaximumMarks", "TotalQuestion", "SelectedSlotId", "AllotedSetId",
                            "ScheduleTypeId", "ScheduleStartDateTime", "ScheduleEndDateTime", "TestVersion"}) {
                        row.add(field, test.get(field));
                    }
                    row.add("TestId", test.get("TestID"));
                    row.add("Duration", test.get("TestDurationMinutes"));
                    reply.add(row);
                }
            }
        }
        return reply;
    }

    private Object testList(StandInServer.Request request) {
        String studentId = request.need("studentid");
        JsonArray reply = reply(store.rows("tests", row -> allotted(row, studentId)),
                "Students", "Instruction", "EnableSecTime", "IsTimerEnableInBg");
        for (JsonElement row : reply) {
            row.getAsJsonObject().addProperty("StudentID", studentId);
        }
        return reply;
    }

    private Object version(StandInServer.Request request) {
        JsonObject row = new JsonObject();
        row.add("TestVersion", test(request.need("TestId")).get("TestVersion"));
        return AccountApi.one(row);
    }

    private Object instruction(StandInServer.Request request) {
        JsonObject test = store.find("tests", "TestID", request.need("TestID"));
        if (test == null || !allotted(test, request.need("StudentId"))) {
            return AccountApi.one(message("No data found"));
        }
        JsonObject row = new JsonObject();
        row.add("TestId", test.get("TestID"));
        row.add("TestName", test.get("TestName"));
        row.add("Instruction", test.get("Instruction"));
        row.add("TestDurationInMinutes", test.get("TestDurationMinutes"));
        row.add("EnableSecTime", test.get("EnableSecTime"));
        row.add("IsTimerEnableInBg", test.get("IsTimerEnableInBg"));
        row.add("TestVersion", test.get("TestVersion"));
        return AccountApi.one(row);
    }

    private Object sections(StandInServer.Request request) {
        String testId = request.need("TestID");
        return reply(store.rows("testSections", row -> row.get("TestId").getAsString().equals(testId)), "TestId");
    }

    private Object imageUrls(StandInServer.Request request) {
        String sectionId = request.need("SectionId");
        JsonArray reply = new JsonArray();
        for (JsonObject image : store.rows("testImages", row -> row.get("SectionId").getAsString().equals(sectionId))) {
            JsonObject row = new JsonObject();
            row.addProperty("ImgUrl", IMAGE_BASE + image.get("Name").getAsString());
            reply.add(row);
        }
        return reply;
    }

    /** A section's questions as the player gets them: no key, no option marked right. */
    private Object questions(StandInServer.Request request) {
        String sectionId = request.need("SectionId");
        test(request.need("TestID"));
        JsonArray reply = reply(store.rows("testQuestions", row -> row.get("SectionId").getAsString().equals(sectionId)), "Key", "SectionId");
        for (JsonElement question : reply) {
            JsonArray options = question.getAsJsonObject().getAsJsonArray("Options");
            for (int i = 0; options != null && i < options.size(); i++) {
                options.get(i).getAsJsonObject().addProperty("IsAnswer", false);
                options.get(i).getAsJsonObject().addProperty("IsStudentAnswer", false);
            }
        }
        return reply;
    }

    /** With TimeTaken the time is kept; either way the kept time comes back. */
    private Object synchTime(StandInServer.Request request) {
        String key = request.need("StudentId") + "/" + request.need("TestId");
        if (request.get("TimeTaken") != null) {
            elapsed.put(key, Long.parseLong(request.need("TimeTaken")));
        }
        JsonObject row = new JsonObject();
        row.addProperty("TimeElapsed", elapsed.getOrDefault(key, 0L));
        return AccountApi.one(row);
    }
}
