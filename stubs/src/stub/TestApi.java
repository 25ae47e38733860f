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
 * test; the submission of a paper, scored against the keys (a right answer gives the test's
 * CorrectMarks, a wrong one takes its NegativeMarks, an empty one nothing) and kept in table
 * testSubmissions; the answer images of a written paper (table subjectiveFiles); the results,
 * worked out from the submissions (marks, rank and percentile among the test's submissions, the
 * figures of each section, each question with the student's and the right answer; a written
 * paper has its result once a review of it is in table subjectiveReviews: marks and remarks per
 * question and the checked copy of the answer images). Data:
 * stubs/data/tests.json (tests, testPackages, testSections, testQuestions with their "Key",
 * testImages).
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
        routes.put("SubmitTest", this::submit);
        routes.put("SaveTestResponse", this::saveResponse);
        routes.put("GetSubjectiveFileSync", this::fileSync);
        routes.put("UploadSubjectiveAnswerFile", this::upload);
        routes.put("DeleteSubjectiveAnswerFile", this::deleteFile);
        routes.put("SubjectiveAnswerFile", request -> Base64.getDecoder().decode(
                store.find("subjectiveFiles", "Id", request.need("Id")).get("Data").getAsString()));
        routes.put("SubmitSubjectiveTest", this::submitSubjective);
        routes.put("GetResultListForMobileApp", this::resultList);
        routes.put("GetResultSummaryData", this::summary);
        routes.put("GetTestSectionWiseSummary", this::sectionSummary);
        routes.put("GetQuestionAnalysis", this::questionAnalysis);
        routes.put("GetSubjectiveTypeQuestionAnalysisData", this::subjectiveAnalysis);
        routes.put("SubjectiveReviewedFile", request -> Base64.getDecoder().decode(
                review(store.find("subjectiveFiles", "Id", request.need("Id"))).get("ReviewedPng").getAsString()));
        routes.put("GetVideoListofTest", request -> reply(store.rows("testVideos",
                row -> row.get("TestId").getAsString().equals(request.need("TestId"))), "TestId"));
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

    static boolean allotted(JsonObject row, String studentId) {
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

    /** A test as the lists of a product's and of recent tests give it (TestPackageProductWiseBean's fields). */
    static JsonObject listed(JsonObject test) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"TestName", "TotalQuestion", "MaximumMarks", "TestDurationMinutes", "ScheduleTypeId",
                "SelectedSlotId", "ScheduleStartDateTime", "ScheduleEndDateTime", "AllotedSetId", "IsSubjective"}) {
            row.add(field, test.get(field));
        }
        row.add("TestId", test.get("TestID"));
        row.add("AllotmentDate", test.get("CreatedDateTime"));
        return row;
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

    /** "qid-answer;qid-answer;…" as the player builds it, in order. */
    static Map<String, String> answers(String text) {
        Map<String, String> answers = new java.util.LinkedHashMap<>();
        for (String part : text.split(";")) {
            int dash = part.indexOf('-');
            if (dash > 0) {
                answers.put(part.substring(0, dash).trim(), part.substring(dash + 1).trim());
            }
        }
        return answers;
    }

    /** An answer in a form that compares with the key: option ids and matrix pairs as sorted sets. */
    private static Object normal(int type, String answer) {
        if (type == 2) {
            try {
                return Double.parseDouble(answer.trim());
            } catch (NumberFormatException e) {
                return answer.trim().toLowerCase();
            }
        }
        java.util.TreeSet<String> set = new java.util.TreeSet<>();
        java.util.regex.Matcher pair = java.util.regex.Pattern.compile("\\((\\d+):([\\d,]+)\\)").matcher(answer);
        while (type == 3 && pair.find()) {
            for (String second : pair.group(2).split(",")) {
                set.add(pair.group(1) + ":" + second.trim());
            }
        }
        for (String id : answer.split(",")) {
            if (type != 3 && !id.trim().isEmpty()) {
                set.add(id.trim());
            }
        }
        return set;
    }

    /** 1 right, 2 wrong, 0 not answered. */
    static int status(JsonObject question, String answer) {
        if (answer == null || answer.trim().isEmpty()) {
            return 0;
        }
        int type = question.get("QuestionType").getAsInt();
        return normal(type, answer).equals(normal(type, question.get("Key").getAsString())) ? 1 : 2;
    }

    private static double marks(JsonObject test, String field, double otherwise) {
        return test.has(field) ? test.get(field).getAsDouble() : otherwise;
    }

    /** The questions of a test, in section order. */
    List<JsonObject> questionsOf(String testId) {
        List<JsonObject> questions = new java.util.ArrayList<>();
        for (JsonObject section : store.rows("testSections", row -> row.get("TestId").getAsString().equals(testId))) {
            questions.addAll(store.rows("testQuestions", row -> row.get("SectionId").getAsString().equals(section.get("ID").getAsString())));
        }
        return questions;
    }

    JsonObject submission(String studentId, String testId) {
        for (JsonObject row : store.rows("testSubmissions", row -> row.get("TestId").getAsString().equals(testId))) {
            if (row.get("StudentId").getAsString().equals(studentId)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject status(String status, String text) {
        JsonObject row = message(text);
        row.addProperty("Status", status);
        return row;
    }

    /** Scores the answers; each question's status and marks are kept with the submission. */
    private Object submit(StandInServer.Request request) {
        String studentId = request.need("StudentId");
        String testId = request.need("TestId");
        JsonObject test = test(testId);
        if (!allotted(test, studentId)) {
            return AccountApi.one(status("0", "This test is not allotted to you."));
        }
        if (submission(studentId, testId) != null) {
            return AccountApi.one(status("0", "This test has already been submitted."));
        }
        Map<String, String> answers = answers(request.need("FinalOptionId"));
        Map<String, String> seconds = answers(request.get("SecondsPerQuestion") == null ? "" : request.get("SecondsPerQuestion"));
        JsonObject row = new JsonObject();
        row.addProperty("StudentId", studentId);
        row.addProperty("TestId", testId);
        row.addProperty("StartDate", request.get("StartDate"));
        row.addProperty("EndDate", request.get("EndDate"));
        row.addProperty("TimeTaken", Long.parseLong(request.need("TimeTaken")));
        row.addProperty("FinalOptionId", request.need("FinalOptionId"));
        JsonArray analysis = new JsonArray();
        double total = 0;
        for (JsonObject question : questionsOf(testId)) {
            String id = question.get("QuestionId").getAsString();
            int status = status(question, answers.get(id));
            double marks = status == 1 ? marks(test, "CorrectMarks", 1) : status == 2 ? -marks(test, "NegativeMarks", 0) : 0;
            total += marks;
            JsonObject item = new JsonObject();
            item.addProperty("QuestionId", question.get("QuestionId").getAsInt());
            item.addProperty("SectionId", question.get("SectionId").getAsString());
            item.addProperty("UserAnswer", answers.getOrDefault(id, ""));
            item.addProperty("AnswerStatus", status);
            item.addProperty("Marks", marks);
            item.addProperty("Seconds", Long.parseLong(seconds.getOrDefault(id, "0").isEmpty() ? "0" : seconds.getOrDefault(id, "0")));
            analysis.add(item);
        }
        row.addProperty("Marks", total);
        row.add("Analysis", analysis);
        store.table("testSubmissions").add(row);
        return AccountApi.one(status("1", "Your test has been submitted successfully."));
    }

    /** The answers so far, kept until the paper is submitted. */
    private Object saveResponse(StandInServer.Request request) {
        String key = request.need("StudentId") + "/" + request.need("TestId");
        elapsed.put(key, Long.parseLong(request.need("TimeTaken")));
        return AccountApi.one(status("1", "Saved"));
    }

    /** The answer images a student has uploaded for a written paper, with the time spent. */
    private Object fileSync(StandInServer.Request request) {
        String studentId = request.need("StudentId");
        String testId = request.need("TestId");
        JsonArray reply = new JsonArray();
        for (JsonObject file : store.rows("subjectiveFiles", row -> row.get("StudentId").getAsString().equals(studentId)
                && row.get("TestId").getAsString().equals(testId))) {
            JsonObject row = new JsonObject();
            row.add("Id", file.get("Id"));
            row.add("QuestionId", file.get("QuestionId"));
            row.addProperty("AnswerFile", "https://api.onlinetests.example/api/SubjectiveAnswerFile?Id=" + file.get("Id").getAsInt()
                    + "&Name=" + file.get("FileName").getAsString());
            row.add("AnswerFileName", file.get("FileName"));
            row.addProperty("TimeElapsed", elapsed.getOrDefault(studentId + "/" + testId, 0L));
            reply.add(row);
        }
        return reply.size() == 0 ? AccountApi.one(message("Data Not Available")) : reply;
    }

    private Object upload(StandInServer.Request request) {
        JsonObject file = new JsonObject();
        file.addProperty("Id", store.nextId("subjectiveFiles", "Id"));
        for (String field : new String[]{"StudentId", "TestId", "QuestionId", "SectionId", "FileName", "FileData"}) {
            file.addProperty(field.equals("FileData") ? "Data" : field, request.need(field));
        }
        Base64.getDecoder().decode(file.get("Data").getAsString());
        store.table("subjectiveFiles").add(file);
        JsonObject reply = status("1", "Uploaded");
        reply.add("Id", file.get("Id"));
        return reply;
    }

    private Object deleteFile(StandInServer.Request request) {
        JsonObject file = store.find("subjectiveFiles", "Id", request.need("FileId"));
        if (file == null || !file.get("StudentId").getAsString().equals(request.need("StudentId"))) {
            return AccountApi.one(status("0", "No such file"));
        }
        store.table("subjectiveFiles").remove(file);
        return AccountApi.one(status("1", "Deleted"));
    }

    /** A written paper is kept with its answer images; its marks come when it is reviewed. */
    private Object submitSubjective(StandInServer.Request request) {
        String studentId = request.need("StudentId");
        String testId = request.need("TestId");
        if (!allotted(test(testId), studentId)) {
            return AccountApi.one(status("0", "This test is not allotted to you."));
        }
        if (submission(studentId, testId) != null) {
            return AccountApi.one(status("0", "This test has already been submitted."));
        }
        JsonObject row = new JsonObject();
        row.addProperty("StudentId", studentId);
        row.addProperty("TestId", testId);
        row.addProperty("StartDate", request.get("StartDate"));
        row.addProperty("EndDate", request.get("EndDate"));
        row.addProperty("TimeTaken", Long.parseLong(request.need("TimeTaken")));
        row.addProperty("Subjective", true);
        store.table("testSubmissions").add(row);
        return AccountApi.one(status("1", "Your paper has been submitted successfully."));
    }

    /** Right, wrong and left answers and marks of a submission, in one section or (null) all. */
    private static double[] figures(JsonObject submission, String sectionId) {
        double[] sum = new double[4];
        for (JsonElement item : submission.getAsJsonArray("Analysis")) {
            JsonObject row = item.getAsJsonObject();
            if (sectionId == null || row.get("SectionId").getAsString().equals(sectionId)) {
                int status = row.get("AnswerStatus").getAsInt();
                sum[status == 1 ? 0 : status == 2 ? 1 : 2]++;
                sum[3] += row.get("Marks").getAsDouble();
            }
        }
        return sum;
    }

    /** The marks of every scored submission of the test, in that section or (null) all. */
    private List<Double> allMarks(String testId, String sectionId) {
        List<Double> marks = new java.util.ArrayList<>();
        for (JsonObject row : store.rows("testSubmissions", row -> row.get("TestId").getAsString().equals(testId) && row.has("Analysis"))) {
            marks.add(figures(row, sectionId)[3]);
        }
        return marks;
    }

    private static int rank(List<Double> all, double mine) {
        int rank = 1;
        for (double other : all) {
            rank += other > mine ? 1 : 0;
        }
        return rank;
    }

    /** The share of submissions with marks up to these, in per cent with two decimals. */
    private static String percentile(List<Double> all, double mine) {
        int below = 0;
        for (double other : all) {
            below += other <= mine ? 1 : 0;
        }
        return String.format(java.util.Locale.US, "%.2f", 100.0 * below / all.size());
    }

    private static String number(double value) {
        return value == Math.rint(value) ? "" + (long) value : String.format(java.util.Locale.US, "%.2f", value);
    }

    private JsonObject scored(StandInServer.Request request, String testParam, String studentParam) {
        JsonObject submission = submission(request.need(studentParam), request.need(testParam));
        return submission != null && reviewed(submission).has("Analysis") ? submission : null;
    }

    /** The review of a written paper (or of the paper an answer file belongs to); null if none yet. */
    private JsonObject review(JsonObject row) {
        for (JsonObject review : store.rows("subjectiveReviews", r -> r.get("TestId").getAsString().equals(row.get("TestId").getAsString()))) {
            if (review.get("StudentId").getAsString().equals(row.get("StudentId").getAsString())) {
                return review;
            }
        }
        return null;
    }

    /** A reviewed written paper gets its marks per question: full marks right, less wrong, no image left. */
    private JsonObject reviewed(JsonObject submission) {
        JsonObject review = review(submission);
        if (submission.has("Analysis") || review == null) {
            return submission;
        }
        JsonArray analysis = new JsonArray();
        for (JsonObject question : questionsOf(submission.get("TestId").getAsString())) {
            String id = question.get("QuestionId").getAsString();
            double marks = review.getAsJsonObject("Marks").has(id) ? review.getAsJsonObject("Marks").get(id).getAsDouble() : 0;
            boolean answered = !store.rows("subjectiveFiles", f -> f.get("QuestionId").getAsString().equals(id)
                    && f.get("StudentId").getAsString().equals(submission.get("StudentId").getAsString())).isEmpty();
            JsonObject item = new JsonObject();
            item.addProperty("QuestionId", question.get("QuestionId").getAsInt());
            item.addProperty("SectionId", question.get("SectionId").getAsString());
            item.addProperty("UserAnswer", "");
            item.addProperty("AnswerStatus", !answered ? 0 : marks >= question.get("Marks").getAsDouble() ? 1 : 2);
            item.addProperty("Marks", marks);
            analysis.add(item);
        }
        submission.add("Analysis", analysis);
        return submission;
    }

    /** The student's submitted tests, newest last (the app shows them reversed). */
    private Object resultList(StandInServer.Request request) {
        String studentId = request.need("studentid");
        JsonArray reply = new JsonArray();
        for (JsonObject row : store.rows("testSubmissions", row -> row.get("StudentId").getAsString().equals(studentId))) {
            reviewed(row);
            JsonObject test = test(row.get("TestId").getAsString());
            JsonObject result = new JsonObject();
            result.add("TestID", test.get("TestID"));
            result.add("TestName", test.get("TestName"));
            result.add("MaximumMarks", test.get("MaximumMarks"));
            result.add("IsSubjective", test.get("IsSubjective"));
            for (String show : new String[]{"ShowSummary", "ShowTopicAnalysis", "ShowQuestionAnalysis"}) {
                result.addProperty(show, true);
            }
            if (row.has("Analysis")) {
                double[] sum = figures(row, null);
                List<Double> all = allMarks(row.get("TestId").getAsString(), null);
                result.addProperty("Marks", number(sum[3]));
                result.addProperty("TotalCorrect", number(sum[0]));
                result.addProperty("TotalInCorrect", number(sum[1]));
                result.addProperty("UnAttempted", number(sum[2]));
                result.addProperty("Rank", "" + rank(all, sum[3]));
                result.addProperty("Percentile", percentile(all, sum[3]));
                result.addProperty("ResultInProgess", 0);
            } else {
                // A written paper has its result once it has been reviewed.
                result.addProperty("ResultInProgess", 1);
            }
            reply.add(result);
        }
        return reply.size() == 0 ? AccountApi.one(message("No data found")) : reply;
    }

    private Object summary(StandInServer.Request request) {
        JsonObject submission = scored(request, "TestID", "StudentId");
        if (submission == null) {
            return AccountApi.one(message("No data found"));
        }
        JsonObject test = test(submission.get("TestId").getAsString());
        double[] sum = figures(submission, null);
        List<Double> all = allMarks(submission.get("TestId").getAsString(), null);
        double maximum = test.get("MaximumMarks").getAsDouble();
        JsonObject row = new JsonObject();
        row.addProperty("TotalQuestion", number(sum[0] + sum[1] + sum[2]));
        row.add("MaximumMarks", test.get("MaximumMarks"));
        row.add("TotalDurationInMinutes", test.get("TestDurationMinutes"));
        row.addProperty("Marks", number(sum[3]));
        row.addProperty("Percentage", String.format(java.util.Locale.US, "%.2f", 100 * sum[3] / maximum));
        row.addProperty("Percentile", percentile(all, sum[3]));
        row.addProperty("CorrectAns", number(sum[0]));
        row.addProperty("IncorrectAns", number(sum[1]));
        row.addProperty("Attempted", number(sum[0] + sum[1]));
        row.addProperty("WeightedAttempt", number(sum[0] * marks(test, "CorrectMarks", 1)));
        row.addProperty("WeightedUnAttempt", number(sum[1] * marks(test, "NegativeMarks", 0)));
        row.addProperty("OverallRank", rank(all, sum[3]) + "/" + all.size());
        return AccountApi.one(row);
    }

    private Object sectionSummary(StandInServer.Request request) {
        JsonObject submission = scored(request, "TestID", "StudentId");
        if (submission == null) {
            return AccountApi.one(message("No data found"));
        }
        String testId = submission.get("TestId").getAsString();
        JsonArray reply = new JsonArray();
        for (JsonObject section : store.rows("testSections", row -> row.get("TestId").getAsString().equals(testId))) {
            String sectionId = section.get("ID").getAsString();
            double[] sum = figures(submission, sectionId);
            List<Double> all = allMarks(testId, sectionId);
            JsonObject row = new JsonObject();
            row.addProperty("SectionId", sectionId);
            row.add("Name", section.get("Name"));
            row.addProperty("Correct", number(sum[0]));
            row.addProperty("InCorrect", number(sum[1]));
            row.addProperty("PartialCorrect", "0");
            row.addProperty("Left", number(sum[2]));
            row.addProperty("Total", number(sum[0] + sum[1] + sum[2]));
            row.addProperty("Your", number(sum[3]));
            row.addProperty("Marks", number(sum[3]));
            row.addProperty("High", number(java.util.Collections.max(all)));
            row.addProperty("Average", number(all.stream().mapToDouble(Double::doubleValue).average().orElse(0)));
            row.addProperty("Rank", "" + rank(all, sum[3]));
            row.addProperty("Percentile", percentile(all, sum[3]));
            reply.add(row);
        }
        return reply;
    }

    /** A section's questions with the key shown: the right options, the student's answer, its status. */
    private Object questionAnalysis(StandInServer.Request request) {
        JsonObject submission = scored(request, "TestID", "StudentId");
        String sectionId = request.need("SectionId");
        if (submission == null) {
            return AccountApi.one(message("No data found"));
        }
        JsonArray reply = new JsonArray();
        for (JsonElement item : submission.getAsJsonArray("Analysis")) {
            JsonObject result = item.getAsJsonObject();
            if (!result.get("SectionId").getAsString().equals(sectionId)) {
                continue;
            }
            JsonObject question = store.find("testQuestions", "QuestionId", result.get("QuestionId").getAsString()).deepCopy();
            String key = question.remove("Key").getAsString();
            question.remove("SectionId");
            int type = question.get("QuestionType").getAsInt();
            java.util.Set<?> right = type == 2 ? java.util.Collections.emptySet() : (java.util.Set<?>) normal(type, key);
            JsonArray options = question.getAsJsonArray("Options");
            for (int i = 0; options != null && i < options.size(); i++) {
                JsonObject option = options.get(i).getAsJsonObject();
                option.addProperty("IsAnswer", right.contains(option.get("OptId").getAsString()));
                option.addProperty("IsStudentAnswer", false);
            }
            JsonArray pairs = new JsonArray();
            for (Object pair : type == 3 ? right : java.util.Collections.emptySet()) {
                JsonObject cell = new JsonObject();
                cell.addProperty("ColumnOne", Integer.parseInt(pair.toString().split(":")[0]));
                cell.addProperty("ColumnTwo", Integer.parseInt(pair.toString().split(":")[1]));
                pairs.add(cell);
            }
            question.add("objMatrixCorrectAnswer", pairs);
            question.addProperty("AnsText", type == 2 ? key : "");
            question.add("UserAnswer", result.get("UserAnswer"));
            question.add("AnswerStatus", result.get("AnswerStatus"));
            if (!question.has("Expl")) {
                question.addProperty("Expl", "");
            }
            JsonObject video = store.find("testVideos", "Questionid", question.get("QuestionId").getAsString());
            question.addProperty("VedioURL", video == null ? "" : video.get("VideoLink").getAsString());
            reply.add(question);
        }
        return reply;
    }

    /** A reviewed written paper's section: the test, its questions with marks and remarks, the answer and checked images. */
    private Object subjectiveAnalysis(StandInServer.Request request) {
        JsonObject submission = scored(request, "TestID", "StudentId");
        String sectionId = request.need("SectionId");
        JsonObject reply = new JsonObject();
        if (submission == null) {
            reply.addProperty("Message", "No data found");
            return reply;
        }
        JsonObject test = test(submission.get("TestId").getAsString());
        JsonObject review = review(submission);
        JsonObject paper = new JsonObject();
        paper.add("TestId", test.get("TestID"));
        paper.add("TestName", test.get("TestName"));
        paper.add("TestDurationInMinutes", test.get("TestDurationMinutes"));
        paper.add("MaximumMarks", test.get("MaximumMarks"));
        paper.add("TotalQuestion", test.get("TotalQuestion"));
        paper.add("Checkedbyfaculty", review.get("Checkedbyfaculty"));
        paper.addProperty("DownloadQuesFile", "");
        paper.addProperty("VideoLink", "");
        reply.add("objSubjectiveTest", paper);
        JsonArray questions = new JsonArray();
        JsonArray answers = new JsonArray();
        int index = 0;
        for (JsonObject question : store.rows("testQuestions", row -> row.get("SectionId").getAsString().equals(sectionId))) {
            String id = question.get("QuestionId").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("Qindex", ++index);
            row.add("QuestionId", question.get("QuestionId"));
            row.add("QuestionMarks", question.get("Marks"));
            row.addProperty("UserMark", review.getAsJsonObject("Marks").has(id) ? review.getAsJsonObject("Marks").get(id).getAsDouble() : 0);
            row.addProperty("Remarks", review.getAsJsonObject("Remarks").has(id) ? review.getAsJsonObject("Remarks").get(id).getAsString() : "");
            row.addProperty("VideoLink", "");
            row.add("QuestionText", question.get("BodyText"));
            questions.add(row);
            for (JsonObject file : store.rows("subjectiveFiles", f -> f.get("QuestionId").getAsString().equals(id)
                    && f.get("StudentId").getAsString().equals(submission.get("StudentId").getAsString()))) {
                JsonObject answer = new JsonObject();
                answer.add("QuestionId", question.get("QuestionId"));
                answer.addProperty("AnswerFile", "https://api.onlinetests.example/api/SubjectiveAnswerFile?Id=" + file.get("Id").getAsInt()
                        + "&Name=" + file.get("FileName").getAsString());
                answer.addProperty("ReviewedFile", "https://api.onlinetests.example/api/SubjectiveReviewedFile?Id=" + file.get("Id").getAsInt()
                        + "&Name=checked_" + file.get("FileName").getAsString());
                answers.add(answer);
            }
        }
        reply.add("lstSubjectiveQuestion", questions);
        reply.add("lstSubjectiveAnswer", answers);
        return reply;
    }
}
