/*
 * Caches downloaded test content in the Room-backed MainDatabase and reads it back, with each
 * operation as an AsyncTask inner class that shares the database handle taken in the constructor.
 * Save tasks first delete the rows for the given test (and section), then parse server JSON with
 * Gson or org.json and insert sections, instructions, questions, options and matrix option pairs.
 * Fetch tasks query the same tables off the main thread. In onPostExecute they hand the rows to a
 * FetchImages.TestDataSuccess callback as a JSON string, with a flag that is true only when at
 * least one row came back. The subjective-result task also queues SaveFilePath tasks that record
 * answer and reviewed file paths.
 */
package com.tech.sharInstitute;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.result.Bean.QuestionVideolist;
import com.result.Bean.SubjectiveResultBean;
import com.result.Bean.SubjectiveTestBean;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.testcenter.Bean.TestInstructionBean;
import com.testcenter.Bean.TestSectionBean;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each inner task is created through an instance of this class, because it reads the outer
 * mainDatabase field, and does its database work in doInBackground on the AsyncTask executor.
 */
public class InsertTestDataInDB {

    /**
     * Obtained once from DatabaseManager in the constructor and shared by every inner task.
     */
    private MainDatabase mainDatabase;

    public InsertTestDataInDB(Context context) {
        mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
    }

    /**
     * Replaces the stored sections of one test with the array in jsonData. Each element must carry
     * SecTimeInMin, ID, Name and Instruction, while the test id comes from the constructor rather
     * than from the JSON.
     */
    public class saveTestSection extends AsyncTask<Void, Void, Void> {
        private String jsonData, testId;

        public saveTestSection(String jsonData, String testID) {
            this.jsonData = jsonData;
            this.testId = testID;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Deleting first makes a re-download replace the old sections instead of adding to
                // them. If the JSON is then malformed, the exception is caught and the test is
                // left with no sections.
                mainDatabase.testSectionDao().deleteSingleSectionTable(testId);
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TestSectionBean testSectionBean = new TestSectionBean();
                    testSectionBean.setSecTimeInMin(jsonObject.getString("SecTimeInMin"));
                    testSectionBean.setID(jsonObject.getString("ID"));
                    testSectionBean.setTestId(testId);
                    testSectionBean.setName(jsonObject.getString("Name"));
                    testSectionBean.setInstruction(jsonObject.getString("Instruction"));
                    // Rows are inserted one element at a time, so a missing key throws
                    // JSONException and ends the loop while the elements before it stay stored.
                    mainDatabase.testSectionDao().insertMultipleRecord(testSectionBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads back the sections saved by saveTestSection for one test and reports them through the
     * callback.
     */
    public class getTestSection extends AsyncTask<Void, Void, ArrayList<TestSectionBean>> {
        private String testId;
        private FetchImages.TestDataSuccess testDataSuccess;

        public getTestSection(String testId, FetchImages.TestDataSuccess testDataSuccess) {
            this.testId = testId;
            this.testDataSuccess = testDataSuccess;
        }

        @Override
        protected ArrayList<TestSectionBean> doInBackground(Void... voids) {
            // The cast relies on the DAO handing back an ArrayList instance, not just any List.
            return (ArrayList<TestSectionBean>) mainDatabase.testSectionDao().fetchAllSectionList(testId);
        }

        @Override
        protected void onPostExecute(ArrayList<TestSectionBean> list) {
            boolean isSuccess = false;
            // An empty result still reaches the callback, as isSuccess false with the Gson text
            // "[]".
            if (list.size() != 0)
                isSuccess = true;

            testDataSuccess.onSuccess(isSuccess, new Gson().toJson(list));
        }
    }


    /**
     * Stores one section's questions and their options. Question rows come from a Gson pass over
     * jsonData. A second org.json pass over the same text builds option rows by QuestionType: type
     * 2 gets one placeholder option with only its ids set, type 1 gets every option, and any other
     * type is handled as a two-column matrix.
     */
    public class saveTestQuestion extends AsyncTask<Void, Void, Void> {

        private String jsonData, testId, sectionId;

        public saveTestQuestion(String jsonData, String testID, String sectionId) {
            this.jsonData = jsonData;
            this.testId = testID;
            this.sectionId = sectionId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // All three tables are cleared for this test and section before inserting, so a
            // repeated save does not duplicate rows. The option delete takes sectionId before
            // testId, unlike the other two.
            mainDatabase.questionListDao().deleteSingleQuestionTable(testId, sectionId);
            mainDatabase.optionItemDao().deleteSingleOptionTable(sectionId, testId);
            mainDatabase.matrixOptionItemDao().deleteTableBySectionId(testId, sectionId);

            Type tokenType = new TypeToken<List<Question>>() {
            }.getType();
            // The null check covers Gson returning null, which it does for empty input; in that
            // case no question rows are written, but option parsing below is still attempted.
            ArrayList<Question> questionsArrayList = new Gson().fromJson(jsonData, tokenType);
            if (questionsArrayList != null) {
                for (int i = 0; i < questionsArrayList.size(); i++) {
                    Question questions = questionsArrayList.get(i);
                    questions.testId = testId;
                    questions.sectionId = sectionId;
                    // questionIndex is the 1-based position in the array, so the third question
                    // gets 3. Every question starts with status UNATTEMPT whatever the JSON held.
                    questions.questionIndex = i + 1;
                    questions.questionStatus = Online_ExamActivity.UNATTEMPT;
                    mainDatabase.questionListDao().insertMultipleRecord(questions);
                }
                // The section row then records how many questions it holds, e.g. 25 for a
                // 25-element array.
                mainDatabase.testSectionDao().updateSectionQuestionValue(questionsArrayList.size(), sectionId, testId);
            }

            // Parsed a second time with org.json so option fields can be set one by one. Any
            // exception stops option saving for all remaining questions, while the question rows
            // already stored stay.
            try {
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String questionID = jsonObject.getString("QuestionId");

                    if (jsonObject.getInt("QuestionType") == 2) {
                        OptionsItem optionsItem = new OptionsItem();
                        optionsItem.setQuestionId(questionID);
                        optionsItem.setSectionId(sectionId);
                        // Integer.parseInt throws NumberFormatException for a non-numeric testId;
                        // the catch below absorbs it, and option saving ends there.
                        optionsItem.setTestId(Integer.parseInt(testId));
                        mainDatabase.optionItemDao().insertMultipleRecord(optionsItem);
                    } else {

                        ArrayList<OptionsItem> matrixOptionsColumnOne = new ArrayList<>();
                        ArrayList<OptionsItem> matrixOptionsColumnTwo = new ArrayList<>();

                        JSONArray lstOption = jsonObject.getJSONArray("Options");
                        for (int k = 0; k < lstOption.length(); k++) {
                            JSONObject objOption = lstOption.getJSONObject(k);
                            OptionsItem optionsItem = new OptionsItem();
                            optionsItem.setQuestionId(questionID);
                            optionsItem.setSectionId(sectionId);
                            optionsItem.setTestId(Integer.parseInt(testId));
                            optionsItem.setOptId(objOption.getInt("OptId"));
                            optionsItem.setIsAnswer(objOption.getBoolean("IsAnswer"));
                            optionsItem.setIsStudentAnswer(objOption.getBoolean("IsStudentAnswer"));
                            optionsItem.setOptionText(objOption.getString("OptionText"));
                            optionsItem.setMarker(objOption.getString("Marker"));
                            optionsItem.setOptionTextHindi(objOption.getString("OptionTextHindi"));

                            if (jsonObject.getInt("QuestionType") == 1) {
                                mainDatabase.optionItemDao().insertMultipleRecord(optionsItem);
                            } else {
                                // For matrix options, column 1 options are stored as normal option
                                // rows and also kept for pairing. Column 2 options are only
                                // collected and never written to the option table, and any other
                                // column number is dropped.
                                optionsItem.setColumnNumber(objOption.getInt("ColumnNumber"));
                                if (optionsItem.getColumnNumber() == 1) {
                                    matrixOptionsColumnOne.add(optionsItem);
                                    mainDatabase.optionItemDao().insertMultipleRecord(optionsItem);
                                } else if (optionsItem.getColumnNumber() == 2)
                                    matrixOptionsColumnTwo.add(optionsItem);
                            }
                        }

                        // For type 3, every column-one option is paired with every column-two
                        // option, so 4 left items and 5 right items produce 20 matrix rows, each
                        // starting unselected.
                        if (jsonObject.getInt("QuestionType") == 3) {
                            for (int j = 0; j < matrixOptionsColumnOne.size(); j++) {
                                // One MatrixOptionItem per column-one option is reused across the
                                // inner loop; only the column-two fields change before each
                                // insert.
                                MatrixOptionItem matrixOptionItem = new MatrixOptionItem();
                                matrixOptionItem.setQuestionId(questionID);
                                matrixOptionItem.setTestId(testId);
                                matrixOptionItem.setSectionId(sectionId);
                                matrixOptionItem.setIsOptionSelected(0);
                                matrixOptionItem.setMainOptionId(matrixOptionsColumnOne.get(j).getOptId());

                                for (int k = 0; k < matrixOptionsColumnTwo.size(); k++) {
                                    matrixOptionItem.setMatrixOptionId(matrixOptionsColumnTwo.get(k).getOptId());
                                    matrixOptionItem.setMarker(matrixOptionsColumnTwo.get(k).getMarker());
                                    matrixOptionItem.setOptionText(matrixOptionsColumnTwo.get(k).getOptionText());

                                    mainDatabase.matrixOptionItemDao().insertMultipleRecord(matrixOptionItem);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Rebuilds one section's question list with options attached, the reverse of saveTestQuestion,
     * and reports it through the callback.
     */
    public class getTestQuestions extends AsyncTask<Void, Void, ArrayList<Question>> {
        private String testId, sectionId;
        private FetchImages.TestDataSuccess testDataSuccess;

        public getTestQuestions(String testId, String sectionId, FetchImages.TestDataSuccess testDataSuccess) {
            this.testDataSuccess = testDataSuccess;
            this.testId = testId;
            this.sectionId = sectionId;
        }

        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            ArrayList<Question> questions = (ArrayList<Question>) mainDatabase.questionListDao().fetchQuestions(testId, sectionId);
            if (questions.size() != 0) {
                for (int i = 0; i < questions.size(); i++) {
                    // Options are looked up by question id and test id only, not by section.
                    questions.get(i).Options = (ArrayList<OptionsItem>) mainDatabase.optionItemDao().fetchAllOptionList(questions.get(i).getQuestionId(), testId);

                    // For matrix questions, only column-one options receive matrixOptionItems, the
                    // pairings with column two keyed by that option's OptId.
                    if (questions.get(i).getQuestionType() == 3) {
                        for (int j = 0; j < questions.get(i).Options.size(); j++) {
                            if (questions.get(i).Options.get(j).getColumnNumber() == 1) {
                                questions.get(i).Options.get(j).matrixOptionItems = (ArrayList<MatrixOptionItem>) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, questions.get(i).getQuestionId(), questions.get(i).Options.get(j).getOptId());
                            }
                        }
                    }
                }
            }
            return questions;
        }

        @Override
        protected void onPostExecute(ArrayList<Question> list) {
            boolean isSuccess = false;
            if (list.size() != 0)
                isSuccess = true;

            // The JSON string carries each question with its nested options and matrix items.
            testDataSuccess.onSuccess(isSuccess, new Gson().toJson(list));
        }
    }


    /**
     * Replaces a test's instruction rows with the Gson-parsed array. The constructor's second
     * argument is stored as the test id.
     */
    public class saveTestInstruction extends AsyncTask<Void, Void, Void> {
        private String jsonData, testID;

        public saveTestInstruction(String jsonData, String samplePapreId) {
            this.jsonData = jsonData;
            this.testID = samplePapreId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            mainDatabase.instructionDao().deleteSingleTestInstruction(testID);

            Type tokenType = new TypeToken<List<TestInstructionBean>>() {
            }.getType();
            // This method has no try block, so a parse error propagates out of doInBackground
            // after the old rows have already been deleted.
            ArrayList<TestInstructionBean> testInstructionList = new Gson().fromJson(jsonData, tokenType);

            if (testInstructionList != null) {
                for (int i = 0; i < testInstructionList.size(); i++) {
                    TestInstructionBean testInstructionBean = testInstructionList.get(i);
                    testInstructionBean.setTestId(testID);
                    mainDatabase.instructionDao().insertMultipleRecord(testInstructionBean);
                }
            }
            return null;
        }
    }

    /**
     * Reads a test's instructions back. Unlike the other fetch tasks, its constructor takes the
     * callback before the test id.
     */
    public class getTestInstruction extends AsyncTask<Void, Void, ArrayList<TestInstructionBean>> {
        FetchImages.TestDataSuccess testDataSuccess;
        String testId;

        public getTestInstruction(FetchImages.TestDataSuccess testDataSuccess, String testId) {
            this.testDataSuccess = testDataSuccess;
            this.testId = testId;
        }

        @Override
        protected ArrayList<TestInstructionBean> doInBackground(Void... voids) {
            return (ArrayList<TestInstructionBean>) mainDatabase.instructionDao().fetchInstruction(testId);
        }

        @Override
        protected void onPostExecute(ArrayList<TestInstructionBean> list) {
            boolean isSuccess = false;
            if (list.size() != 0)
                isSuccess = true;
            testDataSuccess.onSuccess(isSuccess, new Gson().toJson(list));
        }
    }

    /**
     * Stores a section's questions as returned in a result, with the student's matrix choices and
     * the correct matrix pairs marked. Unlike saveTestQuestion, it copies cached video links,
     * keeps questionStatus as parsed, skips IsStudentAnswer, and routes every matrix option whose
     * column is not 1 to column two.
     */
    public class saveResultQuestions extends AsyncTask<Void, Void, Void> {

        private String jsonData, testId, sectionId;

        /**
         * Argument order is test id, section id, then JSON, unlike saveTestQuestion.
         */
        public saveResultQuestions(String testID, String sectionId, String jsonData) {
            this.jsonData = jsonData;
            this.sectionId = sectionId;
            this.testId = testID;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            mainDatabase.questionListDao().deleteSingleQuestionTable(testId, sectionId);
            mainDatabase.optionItemDao().deleteSingleOptionTable(sectionId, testId);
            mainDatabase.matrixOptionItemDao().deleteTableBySectionId(testId, sectionId);

            Type tokenType = new TypeToken<List<Question>>() {
            }.getType();
            ArrayList<Question> questionsArrayList = new Gson().fromJson(jsonData, tokenType);

            for (int i = 0; i < questionsArrayList.size(); i++) {
                // If a cached QuestionVideolist row for this question has a link, it supplies the
                // question's video URL before insertion.
                QuestionVideolist videolist = mainDatabase.questionVideoDao().fetchsinglevideo(questionsArrayList.get(i).getQuestionId());
                if (videolist != null && videolist.VideoLink != null){
                    questionsArrayList.get(i).setVedioURL(videolist.VideoLink);
                }
                Question questions = questionsArrayList.get(i);
                questions.testId = testId;
                questions.sectionId = sectionId;
                questions.questionIndex = i + 1;
                mainDatabase.questionListDao().insertMultipleRecord(questions);
            }

            try {
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String questionID = jsonObject.getString("QuestionId");

                    if (jsonObject.getInt("QuestionType") == 2) {
                        OptionsItem optionsItem = new OptionsItem();
                        optionsItem.setQuestionId(questionID);
                        optionsItem.setSectionId(sectionId);
                        optionsItem.setTestId(Integer.parseInt(testId));
                        mainDatabase.optionItemDao().insertMultipleRecord(optionsItem);
                    } else {
                        ArrayList<OptionsItem> matrixOptionsColumnOne = new ArrayList<>();
                        ArrayList<OptionsItem> matrixOptionsColumnTwo = new ArrayList<>();

                        JSONArray lstOption = jsonObject.getJSONArray("Options");
                        for (int k = 0; k < lstOption.length(); k++) {
                            JSONObject objOption = lstOption.getJSONObject(k);
                            OptionsItem optionsItem = new OptionsItem();
                            optionsItem.setQuestionId(questionID);
                            optionsItem.setSectionId(sectionId);
                            optionsItem.setTestId(Integer.parseInt(testId));
                            optionsItem.setOptId(objOption.getInt("OptId"));
                            optionsItem.setIsAnswer(objOption.getBoolean("IsAnswer"));
                            optionsItem.setOptionText(objOption.getString("OptionText"));
                            optionsItem.setMarker(objOption.getString("Marker"));
                            optionsItem.setOptionTextHindi(objOption.getString("OptionTextHindi"));

                            if (jsonObject.getInt("QuestionType") == 1)
                                mainDatabase.optionItemDao().insertMultipleRecord(optionsItem);
                            else {
                                optionsItem.setColumnNumber(objOption.getInt("ColumnNumber"));
                                if (optionsItem.getColumnNumber() == 1) {
                                    matrixOptionsColumnOne.add(optionsItem);
                                    mainDatabase.optionItemDao().insertMultipleRecord(optionsItem);
                                } else
                                    matrixOptionsColumnTwo.add(optionsItem);
                            }
                        }

                        if (jsonObject.getInt("QuestionType") == 3) {
                            // UserAnswer is split on "(" so that each piece holds one chosen pair;
                            // for example "(11,21)(12,22)" becomes "", "11,21)" and "12,22)".
                            String userAnswer = jsonObject.getString("UserAnswer");
                            String[] eachOption = userAnswer.split("\\(");

                            for (int j = 0; j < matrixOptionsColumnOne.size(); j++) {
                                MatrixOptionItem matrixOptionItem = new MatrixOptionItem();
                                matrixOptionItem.setQuestionId(questionID);
                                matrixOptionItem.setTestId(testId);
                                matrixOptionItem.setSectionId(sectionId);
                                matrixOptionItem.setIsOptionSelected(0);
                                matrixOptionItem.setMainOptionId(matrixOptionsColumnOne.get(j).getOptId());

                                for (int k = 0; k < matrixOptionsColumnTwo.size(); k++) {
                                    matrixOptionItem.setMatrixOptionId(matrixOptionsColumnTwo.get(k).getOptId());
                                    matrixOptionItem.setMarker(matrixOptionsColumnTwo.get(k).getMarker());
                                    matrixOptionItem.setOptionText(matrixOptionsColumnTwo.get(k).getOptionText());

                                    mainDatabase.matrixOptionItemDao().insertMultipleRecord(matrixOptionItem);

                                    // A pair is marked selected when some piece contains both
                                    // option ids as text; with the example above, pair 11 and 21
                                    // is set to 1. The matrix row is inserted just before this
                                    // loop so the update has a row to change.
                                    for (String anEachOption : eachOption) {
                                        if (anEachOption.contains("" + matrixOptionsColumnOne.get(j).getOptId()) && anEachOption.contains("" + matrixOptionsColumnTwo.get(k).getOptId())) {
                                            mainDatabase.matrixOptionItemDao().updateMatrixOption(1, matrixOptionsColumnOne.get(j).getOptId(), matrixOptionsColumnTwo.get(k).getOptId(), testId, questionID);
                                        }
                                    }
                                }
                            }

                            // objMatrixCorrectAnswer lists the correct pairs by their column ids.
                            // Each entry sets the correct flag on the matching matrix row, which
                            // the pairing loop above must already have created.
                            JSONArray matrixCorrectAnswer = jsonObject.getJSONArray("objMatrixCorrectAnswer");
                            for (int k=0;k<matrixCorrectAnswer.length();k++){
                                JSONObject objMarixAnswer = matrixCorrectAnswer.getJSONObject(k);
                                int columnOneId = objMarixAnswer.getInt("ColumnOne");
                                int columnTwoId = objMarixAnswer.getInt("ColumnTwo");

                                mainDatabase.matrixOptionItemDao().updateMatrixCorrectOption(1, columnOneId, columnTwoId, testId, questionID);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Stores subjective-test results for a section. When isDataToBeSaved is true, it first
     * replaces the test-level record and file paths from objSubjectiveTest and
     * lstSubjectiveAnswer. In every case it then replaces the section's questions from
     * lstSubjectiveQuestion.
     */
    public class SaveSubjectiveResultQuestions extends AsyncTask<Void, Void, Void> {
        String testId, sectionId;
        String sectionData;
        private boolean isDataToBeSaved;

        public SaveSubjectiveResultQuestions(String testId, String sectionId, String sectionData, boolean isDataToBeSaved) {
            this.sectionData = sectionData;
            this.sectionId = sectionId;
            this.testId = testId;
            this.isDataToBeSaved = isDataToBeSaved;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                JSONObject jsonObject = new JSONObject(sectionData);

                if (isDataToBeSaved) {
                    // File paths and the subjective test record are cleared per test, not per
                    // section, so only a call with isDataToBeSaved true refreshes them.
                    mainDatabase.filePathDao().deleteFilePathTableByTestId(testId);
                    mainDatabase.subjtectiveTestDao().deleteSubjectiveTestByTestId(testId);

                    JSONObject subjectiveObject = jsonObject.getJSONObject("objSubjectiveTest");

                    Type bannerObject = new TypeToken<SubjectiveTestBean>() {
                    }.getType();
                    SubjectiveTestBean objTest = new Gson().fromJson(subjectiveObject.toString(), bannerObject);
                    mainDatabase.subjtectiveTestDao().insertMultipleRecord(objTest);

                    JSONArray lstSubjectiveAnswer = jsonObject.getJSONArray("lstSubjectiveAnswer");

                    for (int a = 0; a < lstSubjectiveAnswer.length(); a++) {
                        JSONObject objSubjectiveAnswer = lstSubjectiveAnswer.getJSONObject(a);

                        String answerFile = objSubjectiveAnswer.getString("AnswerFile");
                        // Each answer yields two SaveFilePath tasks, fileID 1 for the answer file
                        // and 2 for the reviewed file. They are queued as separate tasks, so their
                        // rows are written apart from this task's own inserts.
                        new SaveFilePath(testId, sectionId, 1, answerFile).execute();

                        String reviewedFile = objSubjectiveAnswer.getString("ReviewedFile");
                        new SaveFilePath(testId, sectionId, 2, reviewedFile).execute();
                    }
                }
                // The section's question rows are cleared whether or not isDataToBeSaved is set.
                mainDatabase.subjectivePaperDao().deleteTableByTestId(testId, sectionId);
                JSONArray lstSubjectiveQuestion = jsonObject.getJSONArray("lstSubjectiveQuestion");

                Type tokenType = new TypeToken<List<SubjectiveResultBean>>() {
                }.getType();
                ArrayList<SubjectiveResultBean> questionsArrayList = new Gson().fromJson(lstSubjectiveQuestion.toString(), tokenType);

                for (int i = 0; i < questionsArrayList.size(); i++) {
                    questionsArrayList.get(i).setTestId(testId);
                    questionsArrayList.get(i).setSectionId(sectionId);
                }
                // All questions go in with one list insert after the test and section ids are
                // stamped on each.
                mainDatabase.subjectivePaperDao().insertMultipleListRecord(questionsArrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Writes one FilePathBean row, where fileId tells the kind: 1 for an answer file and 2 for a
     * reviewed file, as set by the caller above.
     */
    private class SaveFilePath extends AsyncTask<Void, Void, Void> {
        String testId, sectionId;
        int fileId;
        String filePath;

        SaveFilePath(String testId, String sectionId, int fileID, String filePath) {
            this.testId = testId;
            this.sectionId = sectionId;
            this.fileId = fileID;
            this.filePath = filePath;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            FilePathBean filePathBean = new FilePathBean();
            filePathBean.setTestId(testId);
            filePathBean.setSectionId(sectionId);
            filePathBean.setFilePath(filePath);
            filePathBean.setFileID(fileId);

            mainDatabase.filePathDao().insertOnlySingleRecord(filePathBean);
            return null;
        }
    }
}
