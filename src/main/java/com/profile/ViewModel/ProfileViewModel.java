/*
 * Loads, caches and updates the student's profile, and publishes each outcome through one LiveData
 * of ProfileViewData whose type code tells observers what happened. getProfileModel must be called
 * first, because it assigns the database, preferences, student id and the LiveData that the other
 * methods use. A normal read runs getProfileDetails to show cached rows and then a version
 * request. Only when the server version differs from the stored one does a details request follow,
 * which saves the rows to Room and publishes them again. Text edits report through updateStatus;
 * picture uploads and permission checks report through the shared LiveData.
 */
package com.profile.ViewModel;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.profile.Bean.Profile_bd_bean;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponsePostListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileViewModel extends AndroidViewModel {
    private SharedPreferences preferences;
    private String studentID;
    private MainDatabase mainDatabase;
    /**
     * Created on first request and then reused; each publish replaces its value with a new
     * ProfileViewData, so observers see only the latest state.
     */
    private MutableLiveData<ProfileViewData> profileModel;
   /**
    * True only when the text-details update returns Status 1; false for any other status or for a
    * request error.
    */
   public  MutableLiveData<Boolean> updateStatus=new MutableLiveData<>();

    public ProfileViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Reloads the database, preferences and student id on every call but keeps the same LiveData
     * instance, so observers that are already attached stay attached.
     */
    public MutableLiveData<ProfileViewData> getProfileModel() {
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        studentID = preferences.getString("studentId", null);
        if (profileModel == null) {
            profileModel = new MutableLiveData<>();
        }
        return profileModel;
    }

    /**
     * Fetches full details only when the server's version differs from the stored one. When
     * offline it returns before any loader state is published; loader chooses whether state 20 is
     * shown while the request runs.
     */
    private void getProfileVersion1(final boolean loader) {
        Connection connection = Connection.getInstance(getApplication());
        if (!connection.isOnline()) {
            return;
        }
        showHideProgress(loader);
        String url = "http://webapi.example/api/" + "GetProfileVersion" + "?StudentId=" + studentID;
        RestApiController.getInstance(getApplication()).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                String versionserver = jsonArray.toString();
                // The whole response array text serves as the version and is compared ignoring
                // case; a missing stored version always counts as changed, so the first run
                // downloads the details.
                if (getProfileVersion() == null || !versionserver.equalsIgnoreCase(getProfileVersion())) {
                    getStudentProfileDetails(versionserver, loader);
                }

            }

            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);
            }
        });


    }

    /**
     * Stores versionserver as the current version, replaces the Room table in the background and
     * publishes the downloaded list as type 1.
     */
    public void getStudentProfileDetails(final String versionserver, final boolean loader) {
        Connection connection = Connection.getInstance(getApplication());
        if (!connection.isOnline()) {
            return;
        }
        showHideProgress(loader);
        String url = "http://webapi.example/api/" + "GetStudentProfileDetails" + "?StudentId=" + studentID;
        RestApiController.getInstance(getApplication()).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                showHideProgress(false);
                Gson gson = new Gson();
                setProfileVersion(versionserver);
                Type type = new TypeToken<Collection<Profile_bd_bean>>() {
                }.getType();
                ArrayList<Profile_bd_bean> beanArrayList = gson.fromJson(jsonArray.toString(), type);
                // The save runs on a background thread while the publish below happens at once on
                // the main thread, so observers can receive the list before Room holds it.
                new saveProfileDetails(beanArrayList).execute();
                setObserver(true,beanArrayList,1,null);
            }
            @Override
            public void onErrorResponse(String error) {
                showHideProgress(false);

            }
        }, loader);

    }

    /**
     * apply() writes to disk asynchronously, but getProfileVersion sees the new value in memory
     * straight away.
     */
    private void setProfileVersion(String version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ProfileVersion", version);
        editor.apply();
    }

    /**
     * Stays null until a details download has succeeded at least once, because only that path
     * calls setProfileVersion.
     */
    public String getProfileVersion() {
        return preferences.getString("ProfileVersion", null);
    }
    /**
     * The student id comes from the session manager, not from the preferences value used
     * elsewhere; there is no online check and no loader state, and the result goes only to
     * updateStatus.
     */
    public void updateProfileDetails(String sname, String smobileNo, String semailid, String saddress) {
        RestApiController restApiController = MainApplication.getInstance().getRestApiController();
        Map<String, Object> map = new HashMap<>();
        map.put("StudentId", MainApplication.getInstance().getSessionManager().getStudentId());
        map.put("sName",sname);
        map.put("sMobileNo",smobileNo);
        map.put("emailid",semailid);
        map.put("sAddress",saddress);
        restApiController
                .postJson("http://webapi.example/api/" + "UpdateStudentProfileDetails", map, new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject jsonObject) {
                        try {
                            // optString returns an empty string when Status is absent, which falls
                            // to false; the value is trimmed before the case-insensitive match
                            // with 1.
                            String status=jsonObject.optString("Status");
                            if (status.trim().equalsIgnoreCase("1")){
                                updateStatus.setValue(true);
                            }else {
                                updateStatus.setValue(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        updateStatus.setValue(false);
                    }
                });
    }

    /**
     * Publishes a bare holder that carries only the loader code, with onSuccess false and both
     * lists null, and it replaces whatever result was published last.
     */
    private void showHideProgress(boolean loader) {
        ProfileViewData profileResponse = new ProfileViewData();
        profileResponse.type = loader ? 20 : 21;
        profileModel.setValue(profileResponse);
    }

    /**
     * Status 1 first reruns the version check with the loader, which refreshes the cached profile
     * if the server version has moved, and then publishes type 2 success. Any other status, or an
     * error, publishes type 2 failure.
     */
    public void upDateProfilePic(String imgData, String extn) {
        Connection connection = Connection.getInstance(getApplication());
        if (!connection.isOnline()) {
            return;
        }
        RestApiController restApiController = RestApiController.getInstance(getApplication());
        Map<String, Object> map = new HashMap<>();
        map.put("StudentId", studentID);
        map.put("extension", extn);
        map.put("ImageBinary", imgData);
        showHideProgress(true);
        restApiController
                .postJson("http://webapi.example/api/UpdateStudentImage", map, new IResponsePostListener() {
                    @Override
                    public void onSuccessResponse(JSONObject jsonObject) {
                        showHideProgress(false);
                        try {
                            // getString throws when Status is missing; the catch only prints the
                            // error, so no type 2 result is published in that case.
                            String status = jsonObject.getString("Status");
                            if (status.equalsIgnoreCase("1")) {
                               getProfileVersion1(true);
                                setObserver(true,null,2,null);
                            }else {
                                setObserver(false,null,2,null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onErrorResponse(String error) {
                        showHideProgress(false);
                        setObserver(false,null,2,null);
                    }
                });
    }

    /**
     * Always publishes type 3 with onSuccess true; the list holds CAMERA only while it is not
     * granted, so an empty list means nothing needs to be requested.
     */
    public void checkPermission() {
        ArrayList<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        setObserver(true,null, 3,permissionList);
    }


    /**
     * Deleting before inserting leaves only the latest downloaded rows in the table.
     */
    private class saveProfileDetails extends AsyncTask<Void, Void, Void> {
        private ArrayList<Profile_bd_bean> arrayList;

        saveProfileDetails(ArrayList<Profile_bd_bean> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDatabase.profileDetailsDao().deleteAllProfileTable();
            mainDatabase.profileDetailsDao().insertMultipleListRecord(arrayList);
            return null;
        }

    }

    /**
     * Reads cached rows off the main thread, then on the main thread starts the version check and
     * publishes the cached list as type 1.
     */
    public class getProfileDetails extends AsyncTask<Void, Void, ArrayList<Profile_bd_bean>> {

        @Override
        protected ArrayList<Profile_bd_bean> doInBackground(Void... voids) {
            return (ArrayList<Profile_bd_bean>)  mainDatabase.profileDetailsDao().fetchProfileData();
        }

        @Override
        protected void onPostExecute(ArrayList<Profile_bd_bean> profile_bd_beans) {
            // An empty cache shows the loader during the version check; when rows exist the check
            // runs without it, because the cached list is published right away.
            boolean loader=false;
            if(profile_bd_beans.size()==0){
                loader=true;
            }
            getProfileVersion1(loader);
            setObserver(true,profile_bd_beans,1,null);
        }
    }

    /**
     * Builds a new holder for each publish, so any field not passed here is null or false rather
     * than carried over from an earlier result.
     */
    private void setObserver(boolean success, ArrayList<Profile_bd_bean> profile_bd_beans, int i,ArrayList<String> permissionList) {
        ProfileViewData profileResponse = new ProfileViewData();
        profileResponse.onSuccess = success;
        profileResponse.result = profile_bd_beans;
        profileResponse.type = i;
        profileResponse.permissionList=permissionList;
        profileModel.setValue(profileResponse);
    }

    /**
     * Observers branch on type; they read result for type 1 and permissionList for type 3.
     */
    public class ProfileViewData {
        public boolean onSuccess;
        // 1: profile data, 2: profile image update, 3: permission check, 20/21: loader shown/hidden
        public int type;
        public ArrayList<Profile_bd_bean> result;
        public ArrayList<String> permissionList;
    }
}
