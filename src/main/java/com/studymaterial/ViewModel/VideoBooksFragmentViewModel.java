/*
 * Fetches the student's exam groups from the server and publishes them on bookletListLiveData as
 * Booklet_bean objects that carry only ExamGroupId and ExamGroupName. A null value on the LiveData
 * means the request failed or a row could not be read, so observers must check for null before
 * using the list.
 */
package com.studymaterial.ViewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.studymaterial.Bean.Booklet_bean;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoBooksFragmentViewModel extends ParentViewModel {

    public MutableLiveData<ArrayList<Booklet_bean>> bookletListLiveData=new MutableLiveData<>();

    public void getExamGroupOfStudyMaterial() {
        RestApiController restApiController = RestApiController.getInstance(MainApplication.getInstance());

        String params = "?PartnerId=YOUR_PARTNER_ID" +
                "&StudentId=" + SessionManager.getInstance(MainApplication.getInstance()).getStudentId();

        restApiController.get(MainApplication.getInstance() ,"https://api.learnhub.example/api/GetExamGroupOfStudyMaterial" + params, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                try {

                    ArrayList<Booklet_bean> list = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);

                        String examGroupId = jobj.optString("ExamGroupID");
                        // ExamGroupID falls back to an empty string when absent, but a missing
                        // ExamGroupName throws. That exception drops the whole reply and publishes
                        // null instead of a partial list.
                        String examGroupName = jobj.getString("ExamGroupName");

                        Booklet_bean bookletbean = new Booklet_bean();
                        bookletbean.ExamGroupId = examGroupId;
                        bookletbean.ExamGroupName = examGroupName;

                        list.add(bookletbean);
                    }

                    // An empty reply publishes an empty list, which observers can tell apart from
                    // the null published on failure.
                    bookletListLiveData.setValue(list);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    bookletListLiveData.setValue(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                bookletListLiveData.setValue(null);
            }
        }, false);
    }
}
