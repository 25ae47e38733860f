/*
 * Decides whether a tapped test can be opened, downloaded or must show a schedule message, and
 * publishes each outcome as a fresh TestAdapterDataModel on one LiveData. onClick is the entry
 * point: online it asks the server for the test version and compares it with the copy saved in
 * preferences, offline it goes straight to the local path. Both paths check the schedule window,
 * then either emit a result, emit a message or start FetchImages, whose success, error and
 * progress callbacks are turned into further emissions. getTestAdapterViewModel must be called
 * before onClick, because every emission calls setValue on the LiveData field directly, and
 * onClick must run before any version read or write, since it opens the preferences file.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.testcenter.Activity.TestList;
import com.testcenter.Bean.Eaxm_db_bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

public class TestAdapterViewModel extends AndroidViewModel {
    private MutableLiveData<TestAdapterDataModel> testAdapterViewModel;
    /**
     * Outcome codes returned by getTestCurrentStatus and switched on by setLocalData and setData.
     */
    private static final int GOTOTEST = 0, CONTACTYOURADMIN = 1, TIMELEFT = 2;
    /**
     * Written by getTestCurrentStatus and read right after it returns, so the status message
     * always belongs to the most recent status check.
     */
    private String message = "";
    /**
     * Assigned in onClick; getTestVersion(String) and saveTestVersion use it and would fail with a
     * null reference if called before onClick.
     */
    private SharedPreferences mprePreferences;
    public TestAdapterViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the LiveData lazily on first call; observers must obtain it here before any emission
     * happens.
     */
    public MutableLiveData<TestAdapterDataModel> getTestAdapterViewModel() {
        if(testAdapterViewModel == null ){
            testAdapterViewModel = new MutableLiveData<>();
        }
        return testAdapterViewModel;
    }

    /**
     * Starts the download through FetchImages and maps its three callbacks to emissions with
     * valueType 1: success gives resultType 1, error gives resultType 2 with isSuccess false, and
     * progress gives resultType 3 with the float progress cut to an int (for example 42.9 becomes
     * 42). Test details are forwarded unchanged so the observer can open the test without another
     * lookup.
     */
    private void fetchImages(String TestID, String studentId, String version, String TestDurationMinutes, String TestName, final boolean isPaperSubjective, String totalques, String maxmarks){
        TestAdapterDataModel adapterDataModel =  new TestAdapterDataModel();
        adapterDataModel.valueType = 1;
        new FetchImages(getApplication(), TestID, studentId, version, new IResponseListener() {
            @Override
            public void onSuccess(String msg) {
                setObserver(true,1, 0,1,msg,TestDurationMinutes,TestID,TestName,isPaperSubjective, totalques, maxmarks);
            }

            @Override
            public void onError(String msg) {
                setObserver(false,2,0,1,msg,TestDurationMinutes,TestID,TestName,isPaperSubjective, totalques, maxmarks);
            }

            @Override
            public void progressUpdate(float progress) {
                setObserver(true,3,(int)progress,1,"",TestDurationMinutes,TestID,TestName,isPaperSubjective , totalques, maxmarks);
            }
        });
    }
    /**
     * Shows the progress indicator, fetches the server's version for the test and compares its
     * JSON text with the stored value for this test, which defaults to NA. If they are equal,
     * getTestSection runs asynchronously and its flag chooses the local or the online path. If
     * they differ, the online path runs and the new version is saved. A parsing or other exception
     * falls back to the online path, a null array only hides the progress, and a request error
     * hides it and shows a toast.
     */
    private void getTestVersion(final String testId, final Eaxm_db_bean test_list_bean, final String studentID){
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        TestAdapterDataModel testListData = new TestAdapterDataModel();
        testListData.valueType = 2;
        restApiController.get("http://webapi.exam-portal.example/api/GetTestVersion?TestId="+testId.trim(), new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                try{
                    if(jsonArray!= null){
                        // The whole response array text is compared, not a single field, so any
                        // change in the response counts as a new version.
                        if(getTestVersion(testId).equalsIgnoreCase(jsonArray.toString())){
                            InsertTestDataInDB dataInDB = new InsertTestDataInDB(getApplication());
                            InsertTestDataInDB.getTestSection aSyncTask = dataInDB.new getTestSection(testId, new FetchImages.TestDataSuccess() {
                                @Override
                                public void onSuccess(boolean isEach, String TestId) {
                                    if(isEach){
                                        setLocalData(test_list_bean,studentID);
                                    }else{
                                        setData(test_list_bean,studentID);
                                    }
                                }
                            });
                            aSyncTask.execute();
                        }else{
                            setData(test_list_bean,studentID);
                          // The version is stored after setData has started, so the next tap on
                          // this test compares against this server value.
                          saveTestVersion(jsonArray.toString(), testId);
                        }
                    }
                }catch (Exception e){
                    setData(test_list_bean,studentID);
                }
            }
            @Override
            public void onErrorResponse(String message) {
               showHideProgress(false);
               Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void showHideProgress(boolean status){
        TestAdapterDataModel testListData = new TestAdapterDataModel();
        // 20 shows and 21 hides the indicator; no other field is set on this model.
        testListData.valueType = status?20:21;
        testAdapterViewModel.setValue(testListData);
    }
    /**
     * Opens the preferences file before branching, because the online branch reads and writes
     * versions through it.
     */
    public void onClick(String TestID, Eaxm_db_bean test_list_bean, String studentID) {
        mprePreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);
        if(Connection.getInstance(getApplication()).isOnline()){
            getTestVersion(TestID, test_list_bean, studentID);
        }else{
            setLocalData(test_list_bean, studentID);
        }
    }


    /**
     * Opens a test from local data unless a download is already running, which the static
     * TestList.isRunning flag reports; in that case only a toast is shown.
     */
    private void setLocalData(Eaxm_db_bean test_list_bean, String studentID) {

        if (!TestList.isRunning) {
            int canGo = GOTOTEST;
            final String TestID = test_list_bean.TestID;
            canGo = getTestCurrentStatus(test_list_bean.ScheduleTypeId, test_list_bean.SelectedSlotId, test_list_bean.ScheduleStartDateTime, test_list_bean.ScheduleEndDateTime, test_list_bean.CreatedDateTime);
            switch (canGo) {
                case GOTOTEST: {
                    // A true entry in TestList.testStatus marks the test as already stored
                    // locally. A missing entry or false entry means it still has to be downloaded.
                    if (TestList.testStatus.get(TestID) != null && TestList.testStatus.get(TestID)) {
                        boolean isConnection = Connection.getInstance(getApplication()).isOnline();
                        String localMsg = "";
                        if (!Connection.getInstance(getApplication()).isOnline()) {
                            localMsg = "No Internet Connection Available, We are showing offline Data!";
                        } else {
                            localMsg = "";
                        }
                        // valueType 5 lets the observer open the stored test; isSuccess carries
                        // the connection state and the message warns when the data is offline.
                        setObserver(isConnection, 1, 0, 5, localMsg, test_list_bean.TestDurationMinutes, TestID, test_list_bean.TestName, test_list_bean.IsSubjective, test_list_bean.TotalQuestion, test_list_bean.MaximumMarks);
                    } else {
                        // An undownloaded test cannot be fetched offline, so a failure with
                        // resultType 2 is emitted instead.
                        if (!Connection.getInstance(getApplication()).isOnline()) {
                            setObserver(false, 2, 0, 5, "No Internet Connection Available!", test_list_bean.TestDurationMinutes, TestID, test_list_bean.TestName, test_list_bean.IsSubjective, test_list_bean.TotalQuestion, test_list_bean.MaximumMarks);
                        } else {
                            fetchImages(TestID, test_list_bean, studentID, test_list_bean.IsSubjective);
                        }
                    }
                    break;
                }
                case TIMELEFT: {
                    // TIMELEFT and CONTACTYOURADMIN both emit valueType 4 carrying the message set
                    // by getTestCurrentStatus, with blank test details.
                    setObserver(true, 0, 0, 4, message, "", "", "", test_list_bean.IsSubjective, "", "");
                    break;
                }
                case CONTACTYOURADMIN: {
                    setObserver(true, 0, 0, 4, message, "", "", "", test_list_bean.IsSubjective, "", "");
                    break;
                }
            }
        } else {
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Online path: after a schedule check it always downloads the test again, even when a local
     * copy exists. Offline it only shows a toast, because this path needs the network.
     */
    private void setData(Eaxm_db_bean test_list_bean, String studentID) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            int canGo = GOTOTEST;
            final String TestID = test_list_bean.TestID;
            canGo = getTestCurrentStatus(test_list_bean.ScheduleTypeId, test_list_bean.SelectedSlotId, test_list_bean.ScheduleStartDateTime, test_list_bean.ScheduleEndDateTime, test_list_bean.CreatedDateTime);
            switch (canGo) {
                case GOTOTEST: {
                    fetchImages(TestID, test_list_bean, studentID, test_list_bean.IsSubjective);
                    break;
                }
                case TIMELEFT: {
                    setObserver(true, 0, 0, 4, message, "", "", "", test_list_bean.IsSubjective, "", "");
                    break;
                }
                case CONTACTYOURADMIN: {
                    setObserver(true, 0, 0, 4, message, "", "", "", test_list_bean.IsSubjective, "", "");
                    break;
                }
            }
        } else {
            Toast.makeText(getApplication(), "Test not Downloaded. Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Emits the loader (valueType 3) and raises TestList.isRunning before starting the download,
     * so setLocalData rejects further taps while it runs.
     */
    private void fetchImages(String TestID, final Eaxm_db_bean test_list_bean, String studentID, final boolean isPaperSubjective) {
        setObserver(true, 0, 0, 3, "", "", "", "", isPaperSubjective, "", "");
        TestList.isRunning = true;
        fetchImages(TestID, studentID, test_list_bean.TestVersion + "", test_list_bean.TestDurationMinutes, test_list_bean.TestName, isPaperSubjective, test_list_bean.TotalQuestion, test_list_bean.MaximumMarks);
    }

    /**
     * Returns GOTOTEST for schedule type 4 regardless of dates, or when now lies inside the
     * inclusive start to end window. It returns TIMELEFT when start is in the future, and
     * CONTACTYOURADMIN otherwise. Example: with start 10:00 and end 11:00, 10:30 opens the test,
     * 09:00 gives a start message, and 11:30 with slot 3 gives the time over message; with slot 0
     * or null it gives the plain admin message.
     */
    private int getTestCurrentStatus(int ScheduleTypeId, String SelectedSlotId, String ScheduleStartDateTime, String ScheduleEndDateTime, String mCreatedDateTime) {
        Calendar newV = Calendar.getInstance();
        String startTimeStr = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), ScheduleStartDateTime);
        String endTimeStr = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), ScheduleEndDateTime);
        // This block only copies the device's current time into a new Calendar, so newV always
        // holds the current device time.
        try {
            Calendar currentServer = Calendar.getInstance();
            currentServer.setTimeInMillis(newV.getTimeInMillis());
            newV = currentServer;
        } catch (Exception e) {
            newV = Calendar.getInstance();
        }
        Calendar start = Calendar.getInstance();
        Calendar end = null;

        // getDate returns the text null for a missing or unparsable date, which makes
        // Long.parseLong throw, so start becomes null here and end stays null below.
        try {
            start.setTimeInMillis(Long.parseLong(startTimeStr));
        } catch (Exception e) {
            start = null;
        }

        Calendar mTestEnd = Calendar.getInstance();
        try {
            mTestEnd.setTimeInMillis(Long.parseLong(endTimeStr));
            end = mTestEnd;
        } catch (Exception e) {
        }
        if (ScheduleTypeId == 4) {
            return GOTOTEST;
        } else if (start != null && end != null && newV.getTimeInMillis() >= start.getTimeInMillis() && newV.getTimeInMillis() <= end.getTimeInMillis()) {
            return GOTOTEST;
        } else if (start != null && newV.getTimeInMillis() < start.getTimeInMillis()) {
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss", Locale.getDefault());
            // The end date is added only when it parsed, for example Test will start on
            // 05-Mar-2021 10:00:00 and end on 05-Mar-2021 11:00:00.
            message = " Test will start on " + simpledateformat.format(start.getTimeInMillis()) + (end != null ? " and end on " + simpledateformat.format(end.getTimeInMillis()) : "");
            return TIMELEFT;
        } else if ((ScheduleTypeId != 4 && (end == null || newV.getTimeInMillis() > end.getTimeInMillis()) && SelectedSlotId != null && !SelectedSlotId.equalsIgnoreCase("0"))) {
            message = "Test time over ! Contact Your Admin";
            return CONTACTYOURADMIN;
        } else if ((ScheduleTypeId != 4 && (end == null || newV.getTimeInMillis() > end.getTimeInMillis()) && (SelectedSlotId == null || SelectedSlotId.equalsIgnoreCase("0")))) {
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        } else {
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        }
    }

    /**
     * Converts a server date string to epoch milliseconds in decimal text. Null, the literal text
     * null, or a parse failure all return the text null.
     */
    private String getDate(SimpleDateFormat simpledateformat, String s) {
        try {
            if ((s != null) && (!s.equalsIgnoreCase("null")))
                return (new StringBuilder()).append(simpledateformat.parse(s).getTime()).toString();
            else
                return "null";
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }
    private void saveTestVersion(String version, String testId){
        SharedPreferences.Editor editor = mprePreferences.edit();
        // The key is Version followed by the test id, and one entry is kept per test.
        editor.putString("Version"+testId, version);
        editor.apply();
    }
    private String getTestVersion(String testId){
        return mprePreferences.getString("Version"+testId, "NA");
    }
    /**
     * Builds a new model for every emission instead of changing a shared one, so an observer never
     * sees a half-updated object. setValue is a LiveData main-thread call.
     */
    private void setObserver(boolean isSuccess, int resultType, int progress, int valueType, String msg, String TestDurationMinutes, String TestID, String TestName, boolean isPaperSubjective, String totalques, String maxmarks) {
        TestAdapterDataModel adapterDataModel = new TestAdapterDataModel();
        adapterDataModel.isSuccess = isSuccess;
        adapterDataModel.resultType = resultType;
        adapterDataModel.progress = progress;
        adapterDataModel.valueType = valueType;
        adapterDataModel.Message = msg;
        adapterDataModel.TestDurationMinutes = TestDurationMinutes;
        adapterDataModel.TestID = TestID;
        adapterDataModel.TestName = TestName;
        adapterDataModel.totalques = totalques;
        adapterDataModel.maxmarks = maxmarks;
        adapterDataModel.isPaperSubjective = isPaperSubjective;
        testAdapterViewModel.setValue(adapterDataModel);
    }
    /**
     * Inner class, so instances are tied to the view model. Which fields are set depends on
     * valueType: progress models carry only valueType, and status messages carry blank test
     * details.
     */
    public class TestAdapterDataModel {
        public int valueType;// 1 = fetch questions, 3 = loader, 4 = status message, 5 = show result, 20/21 = show/hide progress
        public boolean isPaperSubjective;
        public String TestDurationMinutes;
        public String TestID;
        public String TestName;
        public String maxmarks;
        public String totalques;
        public int resultType;// 1 = Success 2 = failed, 3 = progress
        public boolean isSuccess;
        public String Message;
        public int progress;
    }

}
