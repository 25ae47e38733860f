/*
 * Loads a student's question-of-the-day tabs and questions, caches them in the Room database by
 * date, and sends each step to the screen through one LiveData stream of QODViewData. Work starts
 * with getLocalTabs: cached tabs for the date are published and their questions are read from the
 * database. Whenever either read comes back empty, the server is asked instead, tabs first and
 * then questions for all their ids. Server results are saved in background AsyncTasks and kept in
 * memory as two lists matched by index, so question i is shown and submitted together with tab i.
 * getQODViewModel must be called first, since it creates the LiveData and gets the database that
 * every other step uses.
 */
package com.qod;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class QODViewModel  extends AndroidViewModel {
    /**
     * One stream carries every UI event; each event is a fresh QODViewData whose type field tells
     * the screen which of its other fields are filled.
     */
    private MutableLiveData<QODViewData> qodViewLiveData;
    private MainDatabase mainDatabase;
    /**
     * Kept parallel to questionList: getQuestionData and insertQODResponse use the same position
     * to pick both a tab and its question, and the first question is always shown with the first
     * tab.
     */
    private ArrayList<TabList_db_bean> tabList_db_beans;
    private ArrayList<QuestionList_db_bean> questionList;

    public ArrayList<TabList_db_bean> getTabList_db_beans() {
        return tabList_db_beans;
    }

    public void setTabList_db_beans(ArrayList<TabList_db_bean> tabList_db_beans) {
        this.tabList_db_beans = tabList_db_beans;
    }

    public ArrayList<QuestionList_db_bean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionList_db_bean> questionList) {
        this.questionList = questionList;
    }

    public QODViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the LiveData only once but looks up the database on every call; the other methods
     * dereference both without checks, so this must run before them.
     */
    public MutableLiveData<QODViewData> getQODViewModel() {
        if (qodViewLiveData == null) {
            qodViewLiveData = new MutableLiveData<>();
        }
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        return qodViewLiveData;
    }

    //Api Section ----------------------------------------

    //Api For Fetch Tabs
    private void getQODTabs(final String currentDate) {
        // Progress is shown before the request and hidden in both callbacks, so each request
        // produces a type 20 event followed by a type 21 event.
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).get("http://api.qod.example/api/GetListOfQODTabsByStudentID?PartnerId=YOUR_PARTNER_ID&StudentID=" + SessionManager.getInstance(getApplication()).getStudentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // TabList_db_bean objects rather than plain maps.
                Type changeType = new TypeToken<Collection<TabList_db_bean>>() {
                }.getType();
                ArrayList<TabList_db_bean> arrayListTemp = gson.fromJson(response.toString(), changeType);
                // The save runs on a background thread; execute returns at once, so the question
                // request below does not wait for the tabs to be stored.
                new saveTabList(arrayListTemp, currentDate).execute();
                setTabList_db_beans(arrayListTemp);
                setTabObserver(arrayListTemp);
                fetchQuestion(arrayListTemp, currentDate);
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Joins every tab's QuestionOfDayId into one comma-separated TabID value, so ids 12 and 15
     * give "12,15"; an empty tab list leaves the string empty and sends no request.
     */
    private void fetchQuestion(ArrayList<TabList_db_bean> arrayListTemp, String currentDate) {
        String tabListId = "";
        for (int a = 0; a < arrayListTemp.size(); a++) {
            if (tabListId.equalsIgnoreCase("")) {
                tabListId += "" + arrayListTemp.get(a).QuestionOfDayId;
            } else {
                tabListId += "," + arrayListTemp.get(a).QuestionOfDayId;
            }
        }
        if (tabListId.length() >= 1) {
            getQODQuestionsList(tabListId, currentDate);
        }
    }


    //For fetch QuestionList API
    private void getQODQuestionsList(String tabIds, final String currentDate) {
        // Fetches the questions for all tabs in one call, saves them under the date and shows the
        // first one.
        showHideProgress(true);
        RestApiController.getInstance(getApplication()).get("http://api.qod.example/api/GetGetQODQuestionClass" + "?PartnerId=YOUR_PARTNER_ID&TabID=" + tabIds + "&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId(), new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                Gson gson = new Gson();
                Type changeType = new TypeToken<Collection<QuestionList_db_bean>>() {
                }.getType();
                ArrayList<QuestionList_db_bean> arrayListTemp = gson.fromJson(response.toString(), changeType);
                new saveQODQuestion(arrayListTemp, currentDate).execute();
                //Show First Question
                setQuestionList(arrayListTemp);
                // An empty reply still clears that date's stored questions through saveQODQuestion
                // but publishes no question event.
                if (arrayListTemp.size() != 0) {
                    setQuestionObserver(getQuestionList().get(0), getTabList_db_beans().get(0));
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }

    /**
     * Publishes the question at the given position with the tab at the same index; positions at or
     * past the end of the question list are ignored.
     */
    public void getQuestionData(int questionPosition) {
        if (questionPosition >= getQuestionList().size()) {
            return;
        }
        setQuestionObserver(getQuestionList().get(questionPosition), getTabList_db_beans().get(questionPosition));
    }

    //Api For submit Response

    public void insertQODResponse(final int position, String studentId, String dId) {
        RestApiController restApi = RestApiController.getInstance(getApplication());
        // Collects the OptId of every option with questionSelected == 1, joined with commas; if
        // options 4 and 7 are selected, the value is "4,7".
        String selectedOption = "";
        for (int a = 0; a < getQuestionList().get(position).Options.size(); a++) {
            if (getQuestionList().get(position).Options.get(a).questionSelected == 1) {
                if (selectedOption.equalsIgnoreCase("")) {
                    selectedOption += "" + getQuestionList().get(position).Options.get(a).OptId;
                } else {
                    selectedOption += "," + getQuestionList().get(position).Options.get(a).OptId;
                }

            }
        }
        // With nothing selected, only a toast appears: no progress event is published and no
        // request is sent.
        if (selectedOption.equalsIgnoreCase("")) {
            Toast.makeText(getApplication(), "Select Option", Toast.LENGTH_SHORT).show();
            return;
        }
        showHideProgress(true);
        // The submission takes the tab and the question at the same position and sends the joined
        // option ids as OptionId.
        String url = "http://api.qod.example/api/InsertQODResponce" + "?TabID=" + getTabList_db_beans().get(position).QuestionOfDayId + "&QID=" + getQuestionList().get(position).QuestionId + "&OptionId=" + selectedOption + "&StudentId=" + studentId + "&DeviceId=" + dId;
        final String finalSelectedOption = selectedOption;
        restApi.get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                showHideProgress(false);
                try {
                    // The chosen options are recorded locally as soon as any reply arrives, before
                    // the Status value is read and whatever it holds.
                    new updateQuestionAnswerSelected(finalSelectedOption, getQuestionList().get(position).QuestionId).execute();
                    for (int a = 0; a < response.length(); a++) {
                        JSONObject jsonObject = response.getJSONObject(a);
                        // Status "1" marks a new submission, and any other value publishes type 5
                        // for an earlier response; one event is published for each object in the
                        // reply.
                        if (jsonObject.getString("Status").equalsIgnoreCase("1")) {
                            // Only two display-time pairs publish a result: both "1" gives type 3,
                            // and both "2" gives type 4 with the end time; mixed values such as
                            // "1" and "2" publish nothing.
                            if (getTabList_db_beans().get(position).AnswerDisplayTime.equalsIgnoreCase("1") && getTabList_db_beans().get(position).ExplDisplayTime.equalsIgnoreCase("1")) {
                                setSubmitObserver(3, "Success", "Thank You for your response.", "", finalSelectedOption);
                            } else if (getTabList_db_beans().get(position).AnswerDisplayTime.equalsIgnoreCase("2") && getTabList_db_beans().get(position).ExplDisplayTime.equalsIgnoreCase("2")) {
                                // EndTime arrives as text holding hours.minutes; it is parsed and
                                // passed to formatEndTime, so "17.45" is shown as "17:45".
                                String endTime = formatEndTime(Double.parseDouble(getTabList_db_beans().get(position).EndTime));
                                setSubmitObserver(4, "Success", "Thank You for your response, you will get the correct answer after" + endTime, "You will get the correct answer and solutions after " + endTime, finalSelectedOption);
                            }
                        } else {
                            setSubmitObserver(5, "Alert", "You have already submitted your response for this Question.", "", finalSelectedOption);
                        }
                    }
                } catch (Exception e) {
                    // A missing Status key or a bad EndTime stops the loop; the error is only
                    // printed, and events already published stay.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });
    }

    //All DB Section

    //Insert Data to DB
    private class saveTabList extends AsyncTask<Void, Void, Void> {
        ArrayList<TabList_db_bean> arrayListTemp;
        String date;

        saveTabList(ArrayList<TabList_db_bean> arrayListTemp, String date) {
            this.arrayListTemp = arrayListTemp;
            this.date = date;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clears every stored tab, not just those for this date, so the table holds only the
            // latest fetch; each tab is then stamped with the date so getLocalTabs can find it.
            mainDatabase.tabListDao().deleteTabList();
            for (int a = 0; a < arrayListTemp.size(); a++) {
                arrayListTemp.get(a).currentDate = date;
            }
            mainDatabase.tabListDao().insertMultipleListRecord(arrayListTemp);
            return null;
        }
    }

    private class saveQODQuestion extends AsyncTask<Void, Void, Void> {
        String date;
        ArrayList<QuestionList_db_bean> arrayListTemp;

        saveQODQuestion(ArrayList<QuestionList_db_bean> arrayListTemp, String date) {
            this.arrayListTemp = arrayListTemp;
            this.date = date;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces only this date's questions; each question is stamped with the date before
            // the batch insert.
            mainDatabase.qodQuestionDao().deleteQuestionCurrentDate(date);
            for (int a = 0; a < arrayListTemp.size(); a++) {
                arrayListTemp.get(a).date = date;
            }
            mainDatabase.qodQuestionDao().insertMultipleListRecord(arrayListTemp);
            try {
                for (int a = 0; a < arrayListTemp.size(); a++) {
                    // Options are keyed by QuestionId, so a question's old options are removed
                    // before its new ones are written, and a re-fetch does not duplicate rows.
                    mainDatabase.qodOptionDao().deleteOptionTableByQUestionID(arrayListTemp.get(a).QuestionId);
                    // A question of type 2 gets a single option row that holds only the question
                    // id, instead of the server's options.
                    if (arrayListTemp.get(a).QuestionType == 2) {
                        QODOptionBean oBean = new QODOptionBean();
                        oBean.questionId = arrayListTemp.get(a).QuestionId;
                        mainDatabase.qodOptionDao().insertMultipleRecord(oBean);
                    } else {
                        for (int b = 0; b < arrayListTemp.get(a).Options.size(); b++) {
                            QODOptionBean oBean = new QODOptionBean();
                            oBean = arrayListTemp.get(a).Options.get(b);
                            oBean.questionId = arrayListTemp.get(a).QuestionId;
                            mainDatabase.qodOptionDao().insertMultipleRecord(oBean);
                            // AnswerId is a comma list of option ids; with "3,5", the option whose
                            // OptId is 5 matches and is marked through updateOption(1, ...). A
                            // null AnswerId marks nothing.
                            if (arrayListTemp.get(a).AnswerId != null && Arrays.asList(arrayListTemp.get(a).AnswerId.split(",")).contains("" + arrayListTemp.get(a).Options.get(b).OptId)) {
                                mainDatabase.qodOptionDao().updateOption(1, arrayListTemp.get(a).Options.get(b).OptId);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures here are only printed; the questions inserted above remain even if
                // option writing stops part-way.
                e.printStackTrace();
            }
            return null;
        }
    }

    private class updateQuestionAnswerSelected extends AsyncTask<Void, Void, Void> {
        String answerId;
        int questionId;

        updateQuestionAnswerSelected(String answerId, int questionId) {
            this.answerId = answerId;
            this.questionId = questionId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Stores the comma-joined option ids that were sent to the server against the
            // question.
            mainDatabase.qodQuestionDao().updateQuestionSelected(answerId, questionId);
            return null;
        }
    }

    private class getQuestionList extends AsyncTask<Void, Void, ArrayList<QuestionList_db_bean>> {
        private String currentDate;
        ArrayList<TabList_db_bean> tabList_db_beans;

        getQuestionList(ArrayList<TabList_db_bean> tabList_db_beans, String currentDate) {
            this.tabList_db_beans = tabList_db_beans;
            this.currentDate = currentDate;
        }

        @Override
        protected ArrayList<QuestionList_db_bean> doInBackground(Void... voids) {
            ArrayList<QuestionList_db_bean> list = (ArrayList<QuestionList_db_bean>) mainDatabase.qodQuestionDao().fetchQuestionList_db_beans(currentDate);
            for (int a = 0; a < list.size(); a++) {
                // Each question's options are read separately by QuestionId and attached, which
                // rebuilds the shape the server returns.
                list.get(a).Options = (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().fetchAllOptionList(list.get(a).QuestionId);
            }
            return list;
        }


        @Override
        protected void onPostExecute(ArrayList<QuestionList_db_bean> list) {
            // onPostExecute runs on the main thread. If nothing is cached for the date, the server
            // is asked using the tabs passed in; otherwise the first cached question is shown with
            // the first tab.
            if (list.size() == 0) {
                fetchQuestion(tabList_db_beans, currentDate);
            } else {
                setQuestionList(list);
                setQuestionObserver(getQuestionList().get(0), getTabList_db_beans().get(0));
            }
        }
    }

    public class updateOptionValue extends AsyncTask<Void, Void, Void> {
        int value, optId, position;

        public updateOptionValue(int value, int position, int optId) {
            this.value = value;
            this.optId = optId;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // For a single-choice question, every option is reset to 0 before the chosen one gets
            // value, so only optId can keep a nonzero value; for a multi-choice question, only
            // optId changes.
            if (!getQuestionList().get(position).IsMultiChoice) {
                for (int a = 0; a < getQuestionList().get(position).Options.size(); a++) {
                    mainDatabase.qodOptionDao().updateOption(0, getQuestionList().get(position).QuestionId, getQuestionList().get(position).Options.get(a).OptId);
                }
            }
            mainDatabase.qodOptionDao().updateOption(value, getQuestionList().get(position).QuestionId, optId);
            return null;
        }
    }

    public class getLocalTabs extends AsyncTask<Void, Void, ArrayList<TabList_db_bean>> {
        String currentDate;

        public getLocalTabs(String date) {
            currentDate = date;
        }

        @Override
        protected ArrayList<TabList_db_bean> doInBackground(Void... voids) {
            // Returns only the tabs that saveTabList stamped with this date.
            return (ArrayList<TabList_db_bean>) mainDatabase.tabListDao().fetchTabList(currentDate);
        }

        @Override
        protected void onPostExecute(ArrayList<TabList_db_bean> tabList_db_beans) {
            // If there are no tabs for the date, the server is fetched; otherwise the tabs are
            // published and kept before their questions are loaded from the database.
            if (tabList_db_beans.size() == 0) {
                getQODTabs(currentDate);
            } else {
                setTabObserver(tabList_db_beans);
                setTabList_db_beans(tabList_db_beans);
                new getQuestionList(tabList_db_beans, currentDate).execute();
            }
        }
    }


    //Set Data for UI
    private void setSubmitObserver(int type, String title, String message, String infoText, String selectedOption) {
        // Builds a result event of type 3, 4 or 5 that carries the dialog texts and the submitted
        // option ids.
        QODViewData qodViewData = new QODViewData();
        qodViewData.type = type;
        qodViewData.title = title;
        qodViewData.message = message;
        qodViewData.infoText = infoText;
        qodViewData.selectedOption = selectedOption;
        qodViewLiveData.setValue(qodViewData);
    }

    private void setTabObserver(ArrayList<TabList_db_bean> tabList_db_beans) {
        // A type 1 event carries the whole tab list, and its single-tab and question fields stay
        // null.
        QODViewData qodViewData = new QODViewData();
        qodViewData.tabList_db_beans = tabList_db_beans;
        qodViewData.type = 1;
        qodViewLiveData.setValue(qodViewData);
    }

    private void setQuestionObserver(QuestionList_db_bean questionList_db_bean, TabList_db_bean tabList_db_bean) {
        // A type 2 event carries one question together with its matching tab.
        QODViewData qodViewData = new QODViewData();
        qodViewData.type = 2;
        qodViewData.tabList_db_bean = tabList_db_bean;
        qodViewData.questionList_db_bean = questionList_db_bean;
        qodViewLiveData.setValue(qodViewData);
    }

    private void showHideProgress(boolean isShow) {
        QODViewData qodViewData = new QODViewData();
        qodViewData.type = isShow ? 20 : 21;
        qodViewLiveData.setValue(qodViewData);
    }

    public class QODViewData {

        //1=>Tab, 2=>Question, 3=>Success msg, 4=>Success msg with answer time, 5=>Old Response, 20/21=>Show/Hide progress
        public int type;
        public TabList_db_bean tabList_db_bean;
        public QuestionList_db_bean questionList_db_bean;
        public ArrayList<TabList_db_bean> tabList_db_beans;
        public boolean isSuccess;
        public String message, title, infoText, selectedOption;
    }

    /**
     * An end time in hours.minutes, such as 18.3, as the student reads it: "18:30".
     */
    public static String formatEndTime(double endTime) {
        // Locale.US fixes the decimal separator as '.', so the replace finds it; 9.05 formats to
        // "9.05" and becomes "9:05".
        return String.format(Locale.US, "%.2f", endTime).replace('.', ':');
    }
}
