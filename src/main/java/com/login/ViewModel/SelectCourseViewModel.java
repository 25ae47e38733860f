/*
 * Fetches the courses a new student can choose from and reports the request's stages through one
 * LiveData. Each stage is a new CourseDataModel, and its type tells the observer what it means. On
 * both success and error, 21 is set before the result, so the observer hides progress first.
 */
package com.login.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.login.Bean.Courselist;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The courses a new student picks from. type 20 shows progress, 21 hides it, 1 brings the list,
 * 2 tells of an error.
 */
public class SelectCourseViewModel extends AndroidViewModel {

    private final MutableLiveData<CourseDataModel> courseList = new MutableLiveData<>();

    public SelectCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<CourseDataModel> getCourseList() {
        return courseList;
    }

    /**
     * course is null for every type except 1, so observers must check type before reading the
     * list.
     */
    private void setObserver(int type, ArrayList<Courselist> course) {
        CourseDataModel model = new CourseDataModel();
        model.type = type;
        model.course = course;
        courseList.setValue(model);
    }

    public void getCourseListFromServer() {
        // Progress is shown before the request starts.
        setObserver(20, null);
        RestApiController.getInstance(getApplication()).get("http://webapi.service.example/api/GetCourseList?PartnerId=YOUR_PARTNER_ID",
                new IResponseListener() {
                    @Override
                    public void onSuccessResponse(JSONArray result) {
                        setObserver(21, null);
                        // Gson maps the response array onto Courselist objects, and the list is
                        // wrapped in an ArrayList because the field's type needs one.
                        setObserver(1, new ArrayList<>(Arrays.asList(new Gson().fromJson(result.toString(), Courselist[].class))));
                    }

                    @Override
                    public void onErrorResponse(String result) {
                        setObserver(21, null);
                        // An error carries no list or message; the observer gets only type 2.
                        setObserver(2, null);
                    }
                });
    }

    public static class CourseDataModel {
        public int type;
        public ArrayList<Courselist> course;
    }
}
