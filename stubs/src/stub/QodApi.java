package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Question of the day: the day's tabs, each tab's question for today, the student's responses
 * (one per question) and the previous questions page by page. A question's day is its DaysAgo
 * counted back from the current date, so the data stays valid on any day.
 */
class QodApi implements StandInServer.Api {

    private Store store;

    @Override
    public void register(Map<String, StandInServer.Endpoint> routes, Store store) {
        this.store = store;
        routes.put("GetListOfQODTabsByStudentID", this::tabs);
        routes.put("GetGetQODQuestionClass", this::todaysQuestions);
        routes.put("InsertQODResponce", this::insertResponse);
        routes.put("GetPreviousQODQuestionClass", this::previousQuestions);
    }

    private String student(StandInServer.Request request) {
        String id = request.need("StudentId");
        if (store.find("students", "StudentID", id) == null) {
            throw new IllegalArgumentException("No such student");
        }
        return id;
    }

    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo) + "T09:00:00";
    }

    private Object tabs(StandInServer.Request request) {
        student(request);
        JsonArray reply = new JsonArray();
        for (JsonObject tab : store.rows("qodTabs", row -> "1".equals(row.get("Active").getAsString()))) {
            JsonObject row = tab.deepCopy();
            row.addProperty("StartDate", day(0));
            row.addProperty("LastChangeDate", day(0));
            reply.add(row);
        }
        return reply;
    }

    private JsonObject response(String studentId, int questionId) {
        List<JsonObject> found = store.rows("qodResponses", row -> row.get("StudentId").getAsString().equals(studentId)
                && row.get("QID").getAsInt() == questionId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A question as the app reads it, with the student's answer ("0" when not attempted). */
    private JsonObject question(JsonObject row, String studentId) {
        JsonObject reply = row.deepCopy();
        int daysAgo = reply.remove("DaysAgo").getAsInt();
        reply.addProperty("QodResponseDate", day(daysAgo));
        JsonObject response = response(studentId, row.get("QuestionId").getAsInt());
        reply.addProperty("AnswerId", response == null ? "0" : response.get("OptionId").getAsString());
        reply.addProperty("UserAnswer", "");
        return reply;
    }

    private Object todaysQuestions(StandInServer.Request request) {
        String studentId = student(request);
        JsonArray reply = new JsonArray();
        for (String tabId : request.need("TabID").split(",")) {
            for (JsonObject row : store.rows("qodQuestions", q -> q.get("DaysAgo").getAsInt() == 0
                    && q.get("QODId").getAsString().equals(tabId.trim()))) {
                reply.add(question(row, studentId));
            }
        }
        return reply;
    }

    private Object insertResponse(StandInServer.Request request) {
        String studentId = student(request);
        int questionId = Integer.parseInt(request.need("QID"));
        JsonObject question = store.find("qodQuestions", "QuestionId", String.valueOf(questionId));
        if (question == null || !question.get("QODId").getAsString().equals(request.need("TabID"))) {
            throw new IllegalArgumentException("No such question in this tab");
        }
        Set<String> optionIds = new HashSet<>();
        for (JsonElement option : question.getAsJsonArray("Options")) {
            optionIds.add(option.getAsJsonObject().get("OptId").getAsString());
        }
        String chosen = request.need("OptionId");
        if (!optionIds.containsAll(Arrays.asList(chosen.split(",")))) {
            throw new IllegalArgumentException("Option not of this question");
        }
        if (response(studentId, questionId) != null) {
            return AccountApi.one(AccountApi.status("0", "Response already submitted"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("StudentId", studentId);
        row.addProperty("QID", questionId);
        row.addProperty("TabID", question.get("QODId").getAsInt());
        row.addProperty("OptionId", chosen);
        row.addProperty("DeviceId", request.need("DeviceId"));
        store.table("qodResponses").add(row);
        return AccountApi.one(AccountApi.status("1", "Response saved"));
    }

    /** Questions of the days before today, newest first, PageSize a page from page 0. */
    private Object previousQuestions(StandInServer.Request request) {
        String studentId = student(request);
        String tabId = request.need("TabID");
        int pageNo = Integer.parseInt(request.need("PageNo"));
        int pageSize = Integer.parseInt(request.need("PageSize"));
        List<JsonObject> rows = new ArrayList<>(store.rows("qodQuestions", q -> q.get("DaysAgo").getAsInt() > 0
                && ("0".equals(tabId) || q.get("QODId").getAsString().equals(tabId))));
        rows.sort(Comparator.comparingInt((JsonObject q) -> q.get("DaysAgo").getAsInt())
                .thenComparingInt(q -> q.get("QuestionId").getAsInt()));
        JsonArray reply = new JsonArray();
        for (int i = pageNo * pageSize; i < Math.min(rows.size(), (pageNo + 1) * pageSize); i++) {
            reply.add(question(rows.get(i), studentId));
        }
        return reply;
    }
}
