/*
 * Decides what happens when a test in a list is tapped, and reports each outcome as a
 * TestAdapterDataModel on a single LiveData. When online, onClick asks the local store for the
 * test's sections: if they are there it goes to setLocalData, otherwise to setData. When offline
 * it goes straight to setLocalData. Both paths first check the schedule window through
 * getTestCurrentStatus, which also sets the message field. They then either report local data as
 * ready, start a download through FetchImages that reports success, error and progress, or post
 * the schedule message. getTestAdapterViewModel has to be called before onClick, because every
 * post goes through the LiveData it creates.
 */
package com.testcenter.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.assignment.TestPackageProductWiseBean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.sharInstitute.InsertTestDataInDB;
import com.testcenter.Activity.TestList;
import com.testcenter.Bean.TestAdapterDataModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LatestTestAdapterViewModel extends AndroidViewModel {
    private MutableLiveData<TestAdapterDataModel> testAdapterViewModel;
    /**
     * Set as a side effect of getTestCurrentStatus and read right afterwards by setLocalData or
     * setData when they post the schedule message.
     */
    private String message = "";
    /**
     * Opened in onClick, so saveTestVersion and the one-argument getTestVersion can be used only
     * after a click.
     */
    private SharedPreferences mprePreferences;
    /**
     * Status codes returned by getTestCurrentStatus and switched on by setLocalData and setData.
     */
    private static final int GOTOTEST = 0;
    private static final int CONTACTYOURADMIN = 1;
    private static final int TIMELEFT = 2;

    public LatestTestAdapterViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<TestAdapterDataModel> getTestAdapterViewModel() {
        if (testAdapterViewModel == null) {
            testAdapterViewModel = new MutableLiveData<TestAdapterDataModel>();
        }
        return testAdapterViewModel;
    }

    private void fetchImages(final String TestID, final String studentId, final String versionCode, final String TestDurationMinutes, final String TestName
            , final boolean isPaperSubjective, final String totalques, final String maxmarks) {
        final TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        // Each callback posts valueType 1, with resultType 1 for success, 2 for error and 3 for
        // progress.
        testAdapterDataModel.valueType = 1;
        new FetchImages(getApplication(), TestID, studentId, versionCode, new IResponseListener() {
            @Override
            public void onSuccess(String str) {
                setObserver(true, 1, 0, 1, str, TestDurationMinutes, TestID, TestName, isPaperSubjective, totalques, maxmarks);
            }

            @Override
            public void onError(String response) {
                setObserver(false, 2, 0, 1, response, TestDurationMinutes, TestID, TestName, isPaperSubjective, totalques, maxmarks);
            }

            @Override
            public void progressUpdate(float per) {
                // The progress float is truncated to an int, so 45.7 is reported as 45.
                setObserver(true, 3, (int) per, 1, "", TestDurationMinutes, TestID, TestName, isPaperSubjective, totalques, maxmarks);
            }
        });

    }


    private void getTestVersion(final String testId, final TestPackageProductWiseBean eaxm_db_bean, final String studentID) {

        RestApiController controller = RestApiController.getInstance(getApplication());
        final TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        testAdapterDataModel.valueType = 2;
        // A true isSuccess means the test's sections are already stored locally, so the stored
        // copy is used instead of downloading.
        new InsertTestDataInDB(getApplication()).new getTestSection(testId, new FetchImages.TestDataSuccess() {
            @Override
            public void onSuccess(boolean isSuccess, String str) {
                if (isSuccess) {
                    setLocalData(eaxm_db_bean, studentID);
                } else {
                    setData(eaxm_db_bean, studentID);
                }
            }
        }).execute();

    }


    private void showHideProgress(boolean isShow) {
        TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        // A true argument posts valueType 20 and a false argument posts valueType 21.
        testAdapterDataModel.valueType = isShow ? 20 : 21;
        testAdapterViewModel.setValue(testAdapterDataModel);
    }


    public void onClick(String testId, TestPackageProductWiseBean examDBBean, String studentId) {
        // The preferences are reopened on each click, before any path that could read them.
        mprePreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);
        if (Connection.getInstance(getApplication()).isOnline()) {
            getTestVersion(testId, examDBBean, studentId);
        } else {
            setLocalData(examDBBean, studentId);
        }
    }

    private void setLocalData(TestPackageProductWiseBean eaxm_db_bean, String studentID) {
        // TestList.isRunning blocks a second start while a download is under way, and fetchImages
        // sets it to true.
        if (!TestList.isRunning) {
            String testId = eaxm_db_bean.getTestId();
            int currentStatus = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,
                    eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime);
            switch (currentStatus) {
                case GOTOTEST:
                    // A true entry in TestList.testStatus counts as already downloaded, while a
                    // missing entry or false leads to a download or an error.
                    if (TestList.testStatus.get(testId) != null && TestList.testStatus.get(testId)) {
                        // The connection state becomes isSuccess, and when offline a notice is
                        // added that offline data is being shown.
                        setObserver(Connection.getInstance(getApplication()).isOnline(), 1, 0, 5,
                                !Connection.getInstance(getApplication()).isOnline() ? "No Internet Connection Available, We are showing offline Data!" : "",
                                eaxm_db_bean.getTestDurationMinutes(), testId, eaxm_db_bean.getTestName(), eaxm_db_bean.IsSubjective, eaxm_db_bean.getTotalQuestion(), eaxm_db_bean.getMaximumMarks());
                    } else {
                        if (Connection.getInstance(getApplication()).isOnline()) {
                            fetchImages(testId, eaxm_db_bean, studentID, eaxm_db_bean.IsSubjective);
                        } else {
                            setObserver(false, 2, 0, 5, "No Internet Connection Available!", eaxm_db_bean.getTestDurationMinutes(), testId, eaxm_db_bean.getTestName(), eaxm_db_bean.IsSubjective, eaxm_db_bean.getTotalQuestion(), eaxm_db_bean.getMaximumMarks());
                        }
                    }
                    break;
                case CONTACTYOURADMIN:
                case TIMELEFT:
                    // A blocked schedule posts only the message with valueType 4, and every test
                    // field is empty.
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "", "");
                    break;
            }
        } else {
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached only when no local sections exist, so nothing can be shown offline and a download is
     * the only way forward.
     */
    private void setData(TestPackageProductWiseBean eaxm_db_bean, String studentID) {
        if (Connection.getInstance(getApplication()).isOnline()) {
            String testId = eaxm_db_bean.getTestId();
            int currentStatus = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,
                    eaxm_db_bean.ScheduleStartDateTime, eaxm_db_bean.ScheduleEndDateTime);
            switch (currentStatus) {
                case GOTOTEST:
                    fetchImages(testId, eaxm_db_bean, studentID, eaxm_db_bean.IsSubjective);
                    break;
                case CONTACTYOURADMIN:
                case TIMELEFT:
                    setObserver(true, 0, 0, 4, message, "", "", "", false, "", "");
                    break;
            }
        } else {
            Toast.makeText(getApplication(), "Test not Downloaded. Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchImages(String testId, TestPackageProductWiseBean eaxm_db_bean, String studentID, boolean isPaperSubjective) {
        // valueType 3 is posted before the download starts, so the observer learns of the start
        // ahead of any progress.
        setObserver(true, 0, 0, 3, "", "", "", "", isPaperSubjective, "", "");
        TestList.isRunning = true;
        fetchImages(testId, studentID, "", eaxm_db_bean.getTestDurationMinutes(), eaxm_db_bean.getTestName(), isPaperSubjective, eaxm_db_bean.getTotalQuestion(),
                eaxm_db_bean.getMaximumMarks());
    }


    /**
     * Schedule type 4 is always allowed. Otherwise the test is allowed only when both bounds parse
     * and the current time lies in the inclusive window. For example, with a start of 10:00, an
     * end of 11:00 and a current time of 09:30, it returns TIMELEFT along with the start and end
     * message.
     */
    private int getTestCurrentStatus(final int scheduleTypeId, final String SelectedSlotId, final String ScheduleStartDateTime, final String ScheduleEndDateTime) {
        Calendar cal = Calendar.getInstance();
        // getDate returns epoch milliseconds as a string, or "null". Parsing "null" throws, which
        // leaves that bound null.
        String startDateStr = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), ScheduleStartDateTime);
        String endDateStr = getDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US), ScheduleEndDateTime);
        Calendar startDate, endDate;
        try {
            startDate = Calendar.getInstance();
            startDate.setTimeInMillis(Long.parseLong(startDateStr));
        } catch (Exception e) {
            startDate = null;
        }
        try {
            endDate = Calendar.getInstance();
            endDate.setTimeInMillis(Long.parseLong(endDateStr));
        } catch (Exception e) {
            endDate = null;
        }
        if (scheduleTypeId != 4 && startDate != null && (endDate != null && cal.getTimeInMillis() >= startDate.getTimeInMillis() &&
                cal.getTimeInMillis() <= endDate.getTimeInMillis()))
            return GOTOTEST;
        else {
            if (scheduleTypeId != 4 && startDate != null && cal.getTimeInMillis() < startDate.getTimeInMillis()) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss", Locale.getDefault());
                message = " Test will start on " + sdf.format(startDate.getTimeInMillis()) + (endDate != null ? " and end on " + sdf.format(endDate.getTimeInMillis()) : "");
                return TIMELEFT;
            } else if (scheduleTypeId != 4 && (endDate == null || (cal.getTimeInMillis() > endDate.getTimeInMillis())) &&
                    SelectedSlotId != null && !SelectedSlotId.equalsIgnoreCase("0")) {
                message = "Test time over ! Contact Your Admin";
                return CONTACTYOURADMIN;
            } else if (scheduleTypeId != 4 && (endDate == null || (cal.getTimeInMillis() > endDate.getTimeInMillis())) &&
                    (SelectedSlotId == null || !SelectedSlotId.equalsIgnoreCase("0"))) {
                message = "Contact Your Admin";
                return CONTACTYOURADMIN;
            } else {
                // Reached, for example, when slot id "0" is past the end or when no start parses.
                // Only type 4 gets through here.
                if (scheduleTypeId == 4)
                    return GOTOTEST;
                else {
                    message = "Contact Your Admin";
                    return CONTACTYOURADMIN;
                }
            }
        }
    }

    /**
     * Any null input, the text "null", or a parse failure all return "null", which the caller
     * treats as a missing bound.
     */
    private String getDate(SimpleDateFormat sdf, String date) {
        try {
            if (date != null && !date.equalsIgnoreCase("null")) {
                return "" + sdf.parse(date).getTime();
            }
            return "null";
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }

    private void saveTestVersion(String version, String testId) {
        SharedPreferences.Editor edit = mprePreferences.edit();
        // Keyed by "Version" plus the testId, and the read side defaults to "NA" when nothing is
        // stored.
        edit.putString("Version" + testId, version);
        edit.apply();
    }

    private String getTestVersion(String testId) {
        return mprePreferences.getString("Version" + testId, "NA");
    }


    /**
     * A new model is built for every post, so an observer never sees an earlier value change after
     * it was delivered.
     */
    private void setObserver(boolean isSuccess, int resultType, int per, int valueType, String message, String testDurationMinutes, String testID, String testName
            , boolean isPaperSubjective, String totalquestion, String totalmaster) {
        TestAdapterDataModel testAdapterDataModel = new TestAdapterDataModel();
        testAdapterDataModel.isSuccess = isSuccess;
        testAdapterDataModel.resultType = resultType;
        testAdapterDataModel.progress = per;
        testAdapterDataModel.valueType = valueType;
        testAdapterDataModel.Message = message;
        testAdapterDataModel.TestDurationMinutes = testDurationMinutes;
        testAdapterDataModel.TestID = testID;
        testAdapterDataModel.TestName = testName;
        testAdapterDataModel.totalques = totalquestion;
        testAdapterDataModel.maxmarks = totalmaster;
        testAdapterDataModel.isPaperSubjective = isPaperSubjective;
        testAdapterViewModel.setValue(testAdapterDataModel);
    }
}
