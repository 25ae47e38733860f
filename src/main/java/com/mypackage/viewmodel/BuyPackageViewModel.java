package com.mypackage.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mypackage.model.BuyPackageModel;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao;
import com.zalvitec.prefrence.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import org.json.JSONArray;

/**
 * The paid packages on sale that the student has not bought yet, with the exam, course and subject
 * filters of the buy screen. The stored copy is published first; online, the server's list (which
 * marks per student what is bought) replaces it. BuyFreePackageViewModel does the same for the free
 * packages.
 */
public class BuyPackageViewModel extends ParentViewModel {

    public MutableLiveData<List<BuyPackageModel>> buyPackageListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    public MutableLiveData<List<BuyPackageModel>> filterListLiveData = new MutableLiveData<>();
    public List<BuyPackageModel> filterExamList, filterCourseList, filterSubjectList, filterPackageList;

    private final boolean isFree;
    private final BuyPackageDao buyPackageDao;
    /** The course of the subject spinner's list (-1 = all). */
    private int subjectCourseId = -1;

    public BuyPackageViewModel() {
        this(false);
    }

    protected BuyPackageViewModel(boolean isFree) {
        this.isFree = isFree;
        buyPackageDao = MainApplication.getInstance().getMainDatabase().buyPackageDao();
    }

    public LiveData<List<BuyPackageModel>> getBuyPackageListLiveData() {
        return buyPackageListLiveData;
    }

    /**
     * Publishes the stored packages, then refreshes them from the server when online.
     */
    public void fetchPackageData() {
        new LoadStoredPackages().execute();
    }

    /**
     * One package per exam of the listed packages, for the exam spinner.
     */
    public void getFilterExamList() {
        filterExamList = firstOfEach(buyPackageDao.getAllDistinctExamlist(), BuyPackageModel::getExamId, listed(-1, -1));
    }

    /**
     * One package per course of the exam, for the course spinner.
     */
    public void getFilterCourseList(int examId) {
        filterCourseList = firstOfEach(buyPackageDao.getAllDistinctCourseList(examId), BuyPackageModel::getCourseId, listed(examId, -1));
    }

    /**
     * One package per subject of the exam and course (-1 = all), for the subject spinner.
     */
    public List<BuyPackageModel> getFilterSubjectList(int examId, int courseId) {
        List<Integer> subjectIds;
        if (examId == -1) {
            subjectIds = buyPackageDao.getAllDistinctSubjectList();
        } else if (courseId == -1) {
            subjectIds = buyPackageDao.getAllDistinctSubjectListByExam(examId);
        } else {
            subjectIds = buyPackageDao.getAllDistinctSubjectbyExamandCourse(examId, courseId);
        }
        subjectCourseId = courseId;
        filterSubjectList = firstOfEach(subjectIds, BuyPackageModel::getSubjectID, listed(examId, courseId));
        return filterSubjectList;
    }

    /**
     * The listed packages of the subject, within the exam unless examId is -1, and within the
     * course the subject spinner was filled for.
     */
    public List<BuyPackageModel> getFilteredSubjectList(int examId, int subjectId) {
        List<BuyPackageModel> subjectPackages = new ArrayList<>();
        for (BuyPackageModel model : listed(examId, examId == -1 ? -1 : subjectCourseId)) {
            if (model.getSubjectID() == subjectId) {
                subjectPackages.add(model);
            }
        }
        return subjectPackages;
    }

    /**
     * The packages of the exam, and of the course unless courseId is -1, that the student has not
     * bought.
     */
    public List<BuyPackageModel> getFilterPackageList(int examId, int courseId) {
        List<BuyPackageModel> stored = courseId == -1
                ? buyPackageDao.getAllCoursesWithPackage(examId, isFree)
                : buyPackageDao.getAllSubjectbyExamandcourse(examId, courseId, isFree);
        filterPackageList = new ArrayList<>();
        for (BuyPackageModel model : stored) {
            if (!model.getIsBuy()) {
                filterPackageList.add(model);
            }
        }
        return filterPackageList;
    }

    /**
     * Publishes the packages of the list whose name contains the text.
     */
    public void filterData(String text, List<BuyPackageModel> list) {
        if (list == null) {
            return;
        }
        List<BuyPackageModel> found = new ArrayList<>();
        for (BuyPackageModel model : list) {
            if (model.getName() != null && filter(model.getName(), text)) {
                found.add(model);
            }
        }
        filterListLiveData.setValue(found);
    }

    /**
     * The published packages of the exam and course (-1 = any).
     */
    private List<BuyPackageModel> listed(int examId, int courseId) {
        List<BuyPackageModel> found = new ArrayList<>();
        if (buyPackageListLiveData.getValue() != null) {
            for (BuyPackageModel model : buyPackageListLiveData.getValue()) {
                if ((examId == -1 || model.getExamId() == examId) && (courseId == -1 || model.getCourseId() == courseId)) {
                    found.add(model);
                }
            }
        }
        return found;
    }

    /**
     * For each id, the first package carrying it; ids no package carries are left out.
     */
    private static List<BuyPackageModel> firstOfEach(List<Integer> ids, ToIntFunction<BuyPackageModel> key, List<BuyPackageModel> packages) {
        List<BuyPackageModel> found = new ArrayList<>();
        for (Integer id : ids) {
            for (BuyPackageModel model : packages) {
                if (id != null && key.applyAsInt(model) == id) {
                    found.add(model);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Publishes the packages of this kind (free or paid) that are not bought.
     */
    private void publish(List<BuyPackageModel> packages) {
        List<BuyPackageModel> onSale = new ArrayList<>();
        for (BuyPackageModel model : packages) {
            if (!model.getIsBuy() && isFree == Boolean.TRUE.equals(model.getIsFree())) {
                onSale.add(model);
            }
        }
        shouldShowLoader.setValue(false);
        buyPackageListLiveData.setValue(onSale);
    }

    private void fetchFromServer() {
        MainApplication app = MainApplication.getInstance();
        String url = "https://api.learnhub.example/api/GetBuyPackageListForAndroid?PartnerId=YOUR_PARTNER_ID&StudentId="
                + SessionManager.getInstance(app).getStudentId();
        RestApiController.getInstance(app).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                Type listType = new TypeToken<List<BuyPackageModel>>() {
                }.getType();
                List<BuyPackageModel> packages = new Gson().fromJson(response.toString(), listType);
                new SavePackages(packages).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                // The stored list, if any, stays on screen.
                shouldShowLoader.setValue(false);
                if (buyPackageListLiveData.getValue() == null) {
                    buyPackageListLiveData.setValue(new ArrayList<>());
                }
            }
        }, false);
    }

    private class LoadStoredPackages extends AsyncTask<Void, Void, List<BuyPackageModel>> {

        @Override
        protected List<BuyPackageModel> doInBackground(Void... voids) {
            return buyPackageDao.fetchAllPackage(false);
        }

        @Override
        protected void onPostExecute(List<BuyPackageModel> stored) {
            boolean online = Connection.getInstance(MainApplication.getInstance()).isOnline();
            if (stored.isEmpty() && online) {
                shouldShowLoader.setValue(true);
            } else {
                publish(stored);
            }
            if (online) {
                fetchFromServer();
            }
        }
    }

    /**
     * Replaces the stored packages with the server's list, then publishes it.
     */
    private class SavePackages extends AsyncTask<Void, Void, List<BuyPackageModel>> {

        private final List<BuyPackageModel> packages;

        SavePackages(List<BuyPackageModel> packages) {
            this.packages = packages;
        }

        @Override
        protected List<BuyPackageModel> doInBackground(Void... voids) {
            buyPackageDao.deleteAllPackageTable();
            buyPackageDao.insertPackageList(packages);
            return packages;
        }

        @Override
        protected void onPostExecute(List<BuyPackageModel> saved) {
            publish(saved);
        }
    }
}
