/*
 * Decides, when a test in a package list is tapped, whether the test can be opened, must be
 * downloaded, or is outside its schedule, and reports each outcome through one LiveData of
 * PackageAdapterDataModel events. onClick chooses between a server version check and the local
 * path; a version change leads to a fresh download, while a matching version or a failed request
 * leads to the locally cached test. getTestCurrentStatus sorts the schedule and leaves its user
 * text in the shared message field, which the caller then publishes. The LiveData must be obtained
 * through getTestAdapterViewModel before onClick, because every publishing method writes to it
 * directly.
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
import com.testcenter.Activity.TestList;
import com.testcenter.Bean.TestPackageBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

public class PackageAdapterViewModel extends AndroidViewModel {


    /**
     * Outcomes of getTestCurrentStatus; setLocalData and setData treat CONTACTYOURADMIN and
     * TIMELEFT alike, publishing the message text with valueType 4.
     */
    private static final int GOTOTEST = 0;
    private static final int CONTACTYOURADMIN = 1;
    private static final int TIMELEFT = 2;
    private MutableLiveData<PackageAdapterDataModel> testAdapterViewModel;
    /**
     * Written by getTestCurrentStatus for the non-GOTOTEST outcomes and read right after by its
     * caller, so the status call must come before the publish.
     */
    private String message = "";
    /**
     * Assigned in onClick; the version helpers read it, so they work only on paths started there.
     */
    private SharedPreferences mprePreferences;

    public PackageAdapterViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the LiveData on first call; observers must subscribe through here before onClick, as
     * setObserver and showHideProgress do not create it.
     */
    public MutableLiveData<PackageAdapterDataModel> getTestAdapterViewModel() {
        if (testAdapterViewModel == null) {
            testAdapterViewModel = new MutableLiveData<>();
        }
        return testAdapterViewModel;
    }

    /**
     * Forwards the download callbacks as valueType 1 events: resultType 1 on success, 2 on error
     * with the error text, 3 for progress, where the float is truncated, so 42.9 becomes 42.
     */
    private void fetchImages(final String testId, final String studentID, final String testVersion, final String TestDurationMinutes, final String TestName, final String totalques, final String maxmarks){
        new FetchImages(getApplication(), testId, studentID, testVersion, new IResponseListener() {
            @Override
            public void onSuccess(String message) {
                setObserver(true,1,0,1, message,TestDurationMinutes,testId,TestName,totalques,maxmarks);
            }

            @Override
            public void onError(String error) {
                setObserver(false,2,0,1, error,TestDurationMinutes,testId,TestName,totalques,maxmarks);
            }

            @Override
            public void progressUpdate(float progress) {
                setObserver(true,3, (int) progress,1,"", TestDurationMinutes,testId,TestName,totalques,maxmarks);
            }
        });
    }

    /**
     * Asks the server for the test's version and compares its JSON text with the copy stored under
     * Version plus the test id. The stored default NA can never equal an array's text, which
     * begins with a bracket, so the first check for a test always takes the download path.
     */
    private void getTestVersion(final String testId, final TestPackageBean eaxm_db_bean, final String studentID){
        showHideProgress(true);
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        new PackageAdapterViewModel.PackageAdapterDataModel().valueType = 2;
        // The progress shown above is hidden in both callbacks before any further event is
        // published.
        restApiController.get("http://webapi.sample-host.example/api/GetTestVersion?TestId=" + testId.trim(), new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray array) {
                showHideProgress(false);
                try {
                    // A null array only hides the progress; no other event follows.
                    if (array != null) {
                        if (getTestVersion(testId).equalsIgnoreCase(array.toString())) {
                            setLocalData(eaxm_db_bean, studentID);
                        } else {
                            // setData runs before the save, and the save happens whatever setData
                            // decides.
                            setData(eaxm_db_bean, studentID);
                            saveTestVersion(array.toString(), testId);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the comparison or save falls back to the download path, not
                    // to local data.
                    setData(eaxm_db_bean, studentID);
                }
            }
            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
                // A failed version request is treated like being offline: the cached test is used
                // if present.
                setLocalData(eaxm_db_bean, studentID);
            }
        });

    }

    /**
     * Entry point for a tap: loads the preferences the version check needs, then goes through the
     * version check when online or straight to local data when not.
     */
    public void onClick(final String testId, final TestPackageBean eaxm_db_bean, final String studentID){
        mprePreferences = getApplication().getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE);
        if (Connection.getInstance(getApplication()).isOnline()) {
            getTestVersion(testId, eaxm_db_bean, studentID);
        } else {
            setLocalData(eaxm_db_bean, studentID);
        }
    }

    /**
     * Guarded by TestList.isRunning, so a tap during a download only shows a toast. For an open
     * test, a true entry in TestList.testStatus means the test is stored, and it is published as
     * valueType 5 with resultType 1; isSuccess and the message tell whether it is shown offline.
     */
    private void setLocalData(TestPackageBean eaxm_db_bean, String studentID) {
        if(!TestList.isRunning) {
            String testId = eaxm_db_bean.TestId;
            int status = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,eaxm_db_bean.ScheduleStartDateTime,eaxm_db_bean.ScheduleEndDateTime,eaxm_db_bean.CreatedDateTime);
            switch (status){
                case GOTOTEST: {
                    if (TestList.testStatus.get(testId) != null && TestList.testStatus.get(testId)) {
                        setObserver(Connection.getInstance(getApplication()).isOnline(), 1,0,5,
                                (Connection.getInstance(getApplication()).isOnline()) ? "" : "No Internet Connection Available, We are showing offline Data!",
                                eaxm_db_bean.Duration, testId, eaxm_db_bean.TestName, eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks);
                    } else if (!Connection.getInstance(getApplication()).isOnline()) {
                        // test data not available locally and no network to download it
                        setObserver(false,2,0,5, "No Internet Connection Available!", eaxm_db_bean.Duration, testId, eaxm_db_bean.TestName, eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks);
                    } else {
                        // Online but not stored yet, so the download starts here.
                        fetchImages(testId, eaxm_db_bean, studentID);
                    }
                    break;
                }
                case CONTACTYOURADMIN:
                case TIMELEFT:{
                    setObserver(true,0,0,4,message,"","","","","");
                    break;
                }
            }
        }else{
            Toast.makeText(getApplication(), "Test is downloading in background please wait for some moment !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Download path after a version change: offline only shows a toast; otherwise an open test is
     * downloaded and other statuses publish the schedule message.
     */
    private void setData(final TestPackageBean eaxm_db_bean,String studentID) {
        if (!Connection.getInstance(getApplication()).isOnline()) {
            Toast.makeText(getApplication(), "Test not Downloaded. Connect to internet!", Toast.LENGTH_SHORT).show();
        } else {
            String testId = eaxm_db_bean.TestId;
            int status = getTestCurrentStatus(eaxm_db_bean.ScheduleTypeId, eaxm_db_bean.SelectedSlotId,eaxm_db_bean.ScheduleStartDateTime,eaxm_db_bean.ScheduleEndDateTime,eaxm_db_bean.CreatedDateTime);
            switch (status){
                case GOTOTEST:
                    fetchImages(testId, eaxm_db_bean, studentID);
                    break;
                case CONTACTYOURADMIN:
                case TIMELEFT:{
                    setObserver(true,0,0,4,message,"","","","","");
                    break;
                }
            }
        }
    }

    /**
     * Publishes valueType 3 to mark the start and raises TestList.isRunning before downloading, so
     * setLocalData refuses new taps from that moment.
     */
    private void fetchImages(String testId, TestPackageBean eaxm_db_bean, String studentID) {
        setObserver(true,0,0,3,"","","","","","");
        TestList.isRunning = true;
        fetchImages(testId,studentID, "" + eaxm_db_bean.TestVersion, eaxm_db_bean.Duration, eaxm_db_bean.TestName, eaxm_db_bean.TotalQuestion, eaxm_db_bean.MaximumMarks);
    }

    /**
     * Dates become epoch millis through getDate; the text null makes Long.parseLong throw, so
     * start or end becomes null. Schedule type 4 fails every earlier branch and always opens.
     * Otherwise, with start 10:00 and end 12:00: current 11:00 opens, as both bounds are
     * inclusive; 09:00 gives TIMELEFT with the dates in the message; 13:00 with slot 5 gives Test
     * time over.
     */
    private int getTestCurrentStatus(int ScheduleTypeId,String SelectedSlotId, String ScheduleStartDateTime, String ScheduleEndDateTime, String CreatedDateTime) {
        Calendar current = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.", Locale.US);


        String startDate = getDate(simpleDateFormat, ScheduleStartDateTime);
        String endDate = getDate(simpleDateFormat, ScheduleEndDateTime);
        // CreatedDateTime carries seven fractional digits, so it needs its own format; parsing
        // stops at the point and ignores them. If it is missing or unparsable, "current" falls
        // back to the device clock.
        String currDate = getDate(simpleDateFormat1, CreatedDateTime);

        try {
            current.setTimeInMillis(Long.parseLong(currDate));
        } catch (Exception e) {
            current = Calendar.getInstance();
        }

        Calendar start = Calendar.getInstance();
        try {
            start.setTimeInMillis(Long.parseLong(startDate));
        } catch (Exception e) {
            start = null;
        }
        Calendar end = Calendar.getInstance();
        try {
            end.setTimeInMillis(Long.parseLong(endDate));
        } catch (Exception e) {
            end = null;
        }
        if (((ScheduleTypeId != 4 && start != null && end != null &&
                (current.getTimeInMillis() >= start.getTimeInMillis() && current.getTimeInMillis() <= end.getTimeInMillis())))
        ) {
            return GOTOTEST;
        } else if (((ScheduleTypeId != 4 && start != null &&
                (current.getTimeInMillis() < start.getTimeInMillis()))
        )) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy  hh:mm:ss", Locale.US);
            message = " Test will start on " + sdf.format(start.getTimeInMillis()) + (end != null ? " and end on " + sdf.format(end.getTimeInMillis()) : "");
            return TIMELEFT;
        } else if (((ScheduleTypeId != 4 && (end == null ||
                (current.getTimeInMillis() > end.getTimeInMillis())) && (SelectedSlotId != null && !SelectedSlotId.equalsIgnoreCase("0")))
        )) {
            message = "Test time over ! Contact Your Admin";
            return CONTACTYOURADMIN;
        } else if (((ScheduleTypeId != 4 && ((end == null || current.getTimeInMillis() > end.getTimeInMillis())) && (SelectedSlotId == null || !SelectedSlotId.equalsIgnoreCase("0")))
        )) {
            // Reached only after the previous branch fails, so here a past or missing end comes
            // with a null slot; a slot of 0 drops to the final else and also gets Contact Your
            // Admin.
            message = "Contact Your Admin";
            return CONTACTYOURADMIN;
        } else {
            if (ScheduleTypeId == 4) {
                return GOTOTEST;
            } else {
                message = "Contact Your Admin";
                return CONTACTYOURADMIN;
            }
        }
    }

    /**
     * Returns epoch millis as decimal text, or the text null when the input is null, the text null
     * in any case, or unparsable, which getTestCurrentStatus turns into a missing date.
     */
    private String getDate(SimpleDateFormat simpleDateFormat, String date){
        try {
            return (date != null && !date.equalsIgnoreCase("null")) ? simpleDateFormat.parse(date).getTime() + "" : "null";
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }

    /**
     * Keyed per test, so each test keeps its own last seen version.
     */
    private void saveTestVersion(String version, String testId) {
        SharedPreferences.Editor editor = mprePreferences.edit();
        editor.putString("Version" + testId, version);
        editor.apply();
    }

    private String getTestVersion(String testId) {
        return mprePreferences.getString("Version" + testId, "NA");
    }

    /**
     * Builds a fresh model for each event so observers never see fields left from an earlier one;
     * LiveData.setValue requires the main thread.
     */
    private void setObserver(boolean isSuccess, int resultType, int progress,int valueType,String message,String TestDurationMinutes,String testId, String testName,String totalques,String maxmarks){
        PackageAdapterDataModel data = new PackageAdapterDataModel();
        data.isSuccess = isSuccess;
        data.resultType = resultType;
        data.progress = progress;
        data.valueType = valueType;
        data.Message = message;
        data.TestDurationMinutes = TestDurationMinutes;
        data.totalques = totalques;
        data.maxmarks = maxmarks;
        data.TestID = testId;
        data.TestName = testName;
        testAdapterViewModel.setValue(data);
    }

    /**
     * Progress events use valueType 20 to show and 21 to hide, leaving every other field at its
     * default.
     */
    private void showHideProgress(boolean show){
        PackageAdapterViewModel.PackageAdapterDataModel data = new PackageAdapterViewModel.PackageAdapterDataModel();
        data.valueType = show ? 20 : 21;
        testAdapterViewModel.setValue(data);
    }

    /**
     * valueType names the event kind (1 download result, 3 download started, 4 schedule message, 5
     * stored test ready, 20 and 21 progress); resultType gives 1 success, 2 error, 3 progress, or
     * 0 when unused.
     */
    public class PackageAdapterDataModel {
        public int resultType;
        public boolean isSuccess;
        public int progress;
        public int valueType;
        public String Message;
        public String TestDurationMinutes;
        public String maxmarks;
        public String totalques;
        public String TestName;
        public String TestID;

    }
}
