/*
 * Runs the previous-questions screens by reading past question-of-the-day entries from the local
 * Room database, fetching pages from the server, caching them and posting every result as an event
 * on one LiveData. Event type 1 carries a list, type 2 carries a single question, and types 20 and
 * 21 show and hide progress. getPreviousQODViewModel must run before any task, because it creates
 * the LiveData and sets mainDatabase. With isAPIConsumed set, getPreviousQuestionList posts the
 * cached page and then requests the same page from the server, and savePreviousQuestion stores
 * that response and posts what it kept. pageNo and currentQuestionIndex are shared state, set when
 * a getPreviousQuestionList task is constructed.
 */
package com.qod;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class PreviousQODViewModel extends AndroidViewModel {
    /**
     * The event stream the screens observe. It stays null until getPreviousQODViewModel is first
     * called.
     */
    private MutableLiveData<PreviousQODViewData> previousQODViewModel;
    private MainDatabase mainDatabase;
    /**
     * Index into questionList_db_beans of the question shown in the single-question view. The
     * previous and next buttons move it.
     */
    private int currentQuestionIndex;
    /**
     * Page currently requested from the server, at 15 questions per page. It is also stamped on
     * each saved question.
     */
    private int pageNo;
    /**
     * The last list loaded from the database by getPreviousQuestionList, which previous and next
     * navigation reads.
     */
    private ArrayList<QuestionList_db_bean> questionList_db_beans;

    private ArrayList<QuestionList_db_bean> getQuestionList_db_beans() {
        return questionList_db_beans;
    }

    private void setQuestionList_db_beans(ArrayList<QuestionList_db_bean> questionList_db_beans) {
        this.questionList_db_beans = questionList_db_beans;
    }

    public PreviousQODViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PreviousQODViewData> getPreviousQODViewModel() {
        if (previousQODViewModel == null) {
            previousQODViewModel = new MutableLiveData<>();
        }

        // The database handle is fetched again on every call, and both tasks rely on it being set
        // before they run.
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();

        return previousQODViewModel;
    }

    /**
     * for getting previous question list from server.
     */
    private void getPreviousQuesionList(boolean showLastQuestion) {
        // The flag also controls the spinner: the caller passes true only when the cache had
        // nothing for this page, so progress shows only when the screen is empty.
        showHideProgress(showLastQuestion);
        RestApiController controller = RestApiController.getInstance(getApplication());
        // The request URL carries the student id from the session, the current pageNo and a fixed
        // page size of 15.
        String nameliststudent = "https://api.quizhost.example/api/GetPreviousQODQuestionClass" +
                "?PartnerId=YOUR_PARTNER_ID" +
                "&TabID=0&StudentId=" + SessionManager.getInstance(getApplication()).getStudentId() +
                "&PageNo=" + pageNo + "&PageSize=" + 15;
        controller.get(nameliststudent, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                // Progress is hidden before parsing, so a response that fails to parse still
                // closes the dialog.
                showHideProgress(false);
                Gson gson = new Gson();
                // Gson builds an ArrayList for a Collection type token, which is why the result
                // can be assigned to an ArrayList.
                Type listType = new TypeToken<Collection<QuestionList_db_bean>>() {
                }.getType();
                ArrayList<QuestionList_db_bean> questionList_db_beans = gson.fromJson(response.toString(), listType);
                // The task copies the list in its constructor, so the clear a few lines below does
                // not empty the data being saved.
                new savePreviousQuestion(questionList_db_beans).execute();
                // An empty page still runs the save task, which posts an empty type 1 event after
                // the toast.
                if (questionList_db_beans.size() == 0) {
                    Toast.makeText(getApplication(), "No Previous Question Found.", Toast.LENGTH_SHORT).show();
                }
                questionList_db_beans.clear();
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request only hides progress and posts no list, so whatever is already
                // on screen stays.
                showHideProgress(false);
            }
        });
    }

    private void showHideProgress(boolean isVisible) {
        PreviousQODViewData data = new PreviousQODViewData();
        // 20 means show and 21 means hide, matching the checks in the observer.
        data.type = isVisible ? 20 : 21;
        previousQODViewModel.setValue(data);
    }

    private void setObserver(ArrayList<QuestionList_db_bean> questionList_db_beans) {
        PreviousQODViewData data = new PreviousQODViewData();
        data.type = 1;
        data.questionList_db_beans = questionList_db_beans;
        previousQODViewModel.setValue(data);
    }

    /**
     * Calling when user move ahead and back next and back through next and back button
     *
     * @param isPrev
     */
    public void onPreviousNextButtonClick(boolean isPrev) {
        // isPrev lowers the index and the other direction raises it. An index outside the list is
        // clamped back with a toast, and nothing is posted.
        currentQuestionIndex = currentQuestionIndex + (isPrev ? -1 : 1);
        // For example, with 5 questions at index 4, next makes the index 5, which is not below 5,
        // so the toast shows and the index returns to 4.
        if (!isPrev && currentQuestionIndex >= getQuestionList_db_beans().size()) {
            Toast.makeText(getApplication(), "You are on Last Question.", Toast.LENGTH_SHORT).show();
            currentQuestionIndex = getQuestionList_db_beans().size() - 1;
        } else if (isPrev && currentQuestionIndex <= -1) {
            currentQuestionIndex = 0;
            Toast.makeText(getApplication(), "You are on First Question.", Toast.LENGTH_SHORT).show();
        } else {
            setQuestionObserver();
        }
    }

    private void setQuestionObserver() {
        PreviousQODViewData data = new PreviousQODViewData();
        data.type = 2;
        // This assumes a non-empty list; onPostExecute calls it only after checking the size.
        data.questionList_db_bean = getQuestionList_db_beans().get(currentQuestionIndex);
        previousQODViewModel.setValue(data);
    }

    /**
     * One event sent through the LiveData, where type decides which of the other fields the
     * observer reads.
     */
    public class PreviousQODViewData {
        public int type;
        public boolean isSuccess;
        public ArrayList<QuestionList_db_bean> questionList_db_beans;
        public QuestionList_db_bean questionList_db_bean;
    }

    /**
     * Saves one server page into the database off the main thread and then posts the questions it
     * kept as a type 1 event.
     */
    private class savePreviousQuestion extends AsyncTask<Void, Void, ArrayList<QuestionList_db_bean>> {
        ArrayList<QuestionList_db_bean> arrayList;

        savePreviousQuestion(ArrayList<QuestionList_db_bean> list) {
            this.arrayList = new ArrayList<>();
            this.arrayList.addAll(list);
        }

        @Override
        protected ArrayList<QuestionList_db_bean> doInBackground(Void... voids) {
            String str;
            String previousDate;
            ArrayList<QuestionList_db_bean> questionList_db_beans = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            // Today's date in day, abbreviated month and year form, with a US locale so the month
            // matches the stored date strings.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            str = simpleDateFormat.format(calendar.getTime());
            previousDate = simpleDateFormat.format(calendar.getTime());

            // The first page starts by calling the DAO's date-based delete with today's date.
            if (pageNo == 0) {
                mainDatabase.qodQuestionDao().deleteQuestionListByDate(previousDate);
            }

            // Server timestamps are parsed in the device's default locale, and the time part is
            // dropped when they are reformatted.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            DateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date date;
            String formattedDate;
            try {
                for (int i = 0; i < arrayList.size(); i++) {
                    date = originalFormat.parse(arrayList.get(i).QodResponseDate);
                    formattedDate = targetFormat.format(date);
                    // Questions answered today are neither stored nor returned, so today's
                    // question never appears among the previous questions.
                    if (!previousDate.equalsIgnoreCase(formattedDate)) {
                        arrayList.get(i).date = formattedDate;
                        arrayList.get(i).pageNo = pageNo;
                        // Options saved earlier for this question are deleted before new ones are
                        // inserted, so fetching the same page again does not duplicate them.
                        mainDatabase.qodOptionDao().deleteOptionTableByQUestionID(arrayList.get(i).QuestionId);
                        questionList_db_beans.add(arrayList.get(i));
                        mainDatabase.qodQuestionDao().insertMultipleRecord(arrayList.get(i));
                        // A question of type 2 gets a single option row that carries only its
                        // question id, while other types store each of their options.
                        if (arrayList.get(i).QuestionType == 2) {
                            QODOptionBean optionBean = new QODOptionBean();
                            optionBean.questionId = arrayList.get(i).QuestionId;
                            mainDatabase.qodOptionDao().insertMultipleRecord(optionBean);
                        } else {
                            for (int j = 0; j < arrayList.get(i).Options.size(); j++) {
                                QODOptionBean questionBean = new QODOptionBean();
                                QODOptionBean bean = arrayList.get(i).Options.get(j);
                                bean.questionId = arrayList.get(i).QuestionId;
                                mainDatabase.qodOptionDao().insertMultipleRecord(bean);
                                // For example, with AnswerId "3,7", the option with OptId 7
                                // matches; if it is also a correct option, that option and its
                                // question are both updated with the value 1.
                                if (arrayList.get(i).AnswerId != null && Arrays.asList(arrayList.get(i).AnswerId.split(",")).contains("" + arrayList.get(i).Options.get(j).OptId)) {
                                    if (arrayList.get(i).Options.get(j).IsAnswer) {
                                        int updateQuestionRows = mainDatabase.qodOptionDao().
                                                updateOption(1, arrayList.get(i).Options.get(j).OptId);
                                        System.out.println("savePreviousQuestion.doInBackground : " + updateQuestionRows);
                                        mainDatabase.qodQuestionDao().
                                                updateQuestionCorrect(1, arrayList.get(i).QuestionId);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure ends the whole loop. Questions handled before it remain saved
                // and are still returned and posted.
                e.printStackTrace();
            }
            return questionList_db_beans;
        }

        @Override
        protected void onPostExecute(ArrayList<QuestionList_db_bean> questionList_db_beans) {
            // Runs on the main thread, which setValue on the LiveData needs.
            setObserver(questionList_db_beans);
        }
    }

    /**
     * Loads cached questions with their options, drops those dated today and either posts the list
     * or opens one question.
     */
    public class getPreviousQuestionList extends AsyncTask<Void, Void, ArrayList<QuestionList_db_bean>> {
        private boolean isAPIConsumed;
        private boolean isPagination;

        public getPreviousQuestionList(boolean isAPIConsumed, int sectionNumber, boolean isPagination) {
            this.isAPIConsumed = isAPIConsumed;
            // The constructor writes the view model's shared state, so pageNo or the current index
            // changes as soon as the task is created, before execute runs.
            if (isPagination) {
                pageNo = sectionNumber;
            } else {
                currentQuestionIndex = sectionNumber;
            }
            this.isPagination = isPagination;
        }

        @Override
        protected ArrayList<QuestionList_db_bean> doInBackground(Void... voids) {
            String strings;
            String previousDate;
            ArrayList<QuestionList_db_bean> questionList_db_beans;
            ArrayList<QuestionList_db_bean> returnQuesList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            strings = simpleDateFormat.format(calendar.getTime());
            previousDate = simpleDateFormat.format(calendar.getTime());
            if (!isPagination) {
                // The plain mode reads every stored question, and pagination reads only the rows
                // for pageNo.
                questionList_db_beans = (ArrayList<QuestionList_db_bean>)
                        mainDatabase.qodQuestionDao().fetchAllQuestion();
            } else {
                questionList_db_beans = (ArrayList<QuestionList_db_bean>)
                        mainDatabase.qodQuestionDao().fetchAllQuestionByPagination(pageNo);
            }
            for (int i = 0; i < questionList_db_beans.size(); i++) {
                // Each question is given its option rows from the database by its question id.
                questionList_db_beans.get(i).Options = (ArrayList<QODOptionBean>) mainDatabase.qodOptionDao().
                        fetchAllOptionList(questionList_db_beans.get(i).QuestionId);
            }

            for (int j = 0; j < questionList_db_beans.size(); j++) {
                // Rows dated today are dropped, and a row with a null date is kept because
                // equalsIgnoreCase(null) is false.
                if (!previousDate.equalsIgnoreCase(questionList_db_beans.get(j).date)) {
                    returnQuesList.add(questionList_db_beans.get(j));
                }
            }
            return returnQuesList;
        }

        @Override
        protected void onPostExecute(ArrayList<QuestionList_db_bean> questionList_db_beans) {
            // The list is stored first, because both the navigation and setQuestionObserver read
            // it.
            setQuestionList_db_beans(questionList_db_beans);
            // In API mode the cached list is posted when it is non-empty, and the server is always
            // asked for the same page, so its answer posts a second list. Otherwise the question
            // at currentQuestionIndex is opened when the list is non-empty.
            if (isAPIConsumed) {
                if (questionList_db_beans.size() != 0) {
                    setObserver(questionList_db_beans);
                }
                getPreviousQuesionList(questionList_db_beans.size() == 0);
            } else {
                if (questionList_db_beans.size() != 0) {
                    setQuestionObserver();
                }
            }
        }
    }
}
