/*
 * Keeps the student's package list in LiveData, filled either from the local database or from a
 * server refresh that rewrites the database first. fetchPackageData checks connectivity. When
 * offline or on a request error it runs LoadStoredPackages; on success it parses the JSON array
 * with Gson and hands it to SavePackages, which empties both tables, inserts the packages and
 * their products, and reads the stored copy back. Both tasks end in publish on the main thread,
 * which clears the loader and sets packageIdsLiveData. The isFree field decides which stored
 * packages storedPackages reads, so the same kind applies to every later refresh, and filterData
 * narrows the last published list into filterListLiveData.
 */
package com.mypackage.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mypackage.model.MyPackageModel;
import com.mypackage.model.ProductDetail;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.SessionManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The student's packages (bought or taken free) with their products. Only the server says which
 * packages are the student's: its list replaces the stored packages and products, and the screens
 * read the stored ones, free, paid or all.
 */
public class MyPackageViewModel extends ParentViewModel {

    /**
     * Holds the last published list; it stays null until the first load finishes, which
     * fetchPackageData and filterData both test.
     */
    public MutableLiveData<ArrayList<MyPackageModel>> packageIdsLiveData = new MutableLiveData<>();
    /**
     * Set true only when a server load starts with nothing listed yet; publish sets it false.
     */
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    /**
     * Keeps the last search result until filterData runs again; publish does not touch it.
     */
    public MutableLiveData<ArrayList<MyPackageModel>> filterListLiveData = new MutableLiveData<>();

    /** The packages this screen lists: free, paid, or all while unset. */
    private Boolean isFree;
    /**
     * Taken from the application when the view model is built; the queries on it run inside the
     * tasks' doInBackground.
     */
    private final MainDatabase mainDatabase = MainApplication.getInstance().getMainDatabase();

    public LiveData<ArrayList<MyPackageModel>> getPackageIdsLiveData() {
        return packageIdsLiveData;
    }

    /**
     * Lists the stored free or paid packages, now and after every refresh.
     */
    public void fetchpackagefreeorPaid(boolean isFree) {
        // Stored before the task starts, so storedPackages on the background thread already sees
        // the chosen kind.
        this.isFree = isFree;
        new LoadStoredPackages().execute();
    }

    /**
     * Refreshes the packages from the server when online, else lists the stored ones.
     */
    public void fetchPackageData() {
        // Offline, no request is made and the stored list is published as it is.
        if (!Connection.getInstance(MainApplication.getInstance()).isOnline()) {
            new LoadStoredPackages().execute();
            return;
        }
        // The loader shows only for a first load; once a list has been published, a refresh
        // replaces it without the loader.
        if (packageIdsLiveData.getValue() == null) {
            shouldShowLoader.setValue(true);
        }
        MainApplication app = MainApplication.getInstance();
        String url = "https://api.learnhub.example/api/GetMyPackageListForAndroid?PartnerId=YOUR_PARTNER_ID&StudentId="
                + SessionManager.getInstance(app).getStudentId();
        RestApiController.getInstance(app).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                // The anonymous TypeToken subclass keeps the generic List<MyPackageModel> type,
                // which Gson needs to build model objects rather than maps.
                Type listType = new TypeToken<List<MyPackageModel>>() {
                }.getType();
                List<MyPackageModel> packages = new Gson().fromJson(response.toString(), listType);
                // Writing and reading back run off the main thread; an empty array from the server
                // empties both tables and publishes an empty list.
                new SavePackages(packages).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request falls back to the stored packages, so the screen still gets a
                // list and the loader is cleared.
                new LoadStoredPackages().execute();
            }
        }, false);
    }

    /**
     * Matches each name against the text through the parent's filter; nameless packages are
     * skipped, and nothing happens before the first list is published.
     */
    public void filterData(String text) {
        if (packageIdsLiveData.getValue() == null) {
            return;
        }
        ArrayList<MyPackageModel> found = new ArrayList<>();
        for (MyPackageModel model : packageIdsLiveData.getValue()) {
            if (model.getName() != null && filter(model.getName(), text)) {
                found.add(model);
            }
        }
        filterListLiveData.setValue(found);
    }

    /**
     * The stored packages of this screen's kind, each with its stored products.
     */
    private ArrayList<MyPackageModel> storedPackages() {
        // With isFree still null, because fetchpackagefreeorPaid has not run, all packages are
        // read; otherwise only those whose free flag equals it.
        List<MyPackageModel> stored = isFree == null ? mainDatabase.myPackageDao().fetchAllPackage()
                : mainDatabase.myPackageDao().fetchPaidOrFreePackage(isFree);
        ArrayList<MyPackageModel> packages = new ArrayList<>();
        for (MyPackageModel model : stored) {
            // Products are appended to each package's own list so the published packages carry
            // them; getProductDetails must return a list for a stored package here.
            model.getProductDetails().addAll(mainDatabase.myProductDao().fetchAllProductsByPackage(model.getPackageID()));
            packages.add(model);
        }
        return packages;
    }

    /**
     * Called from onPostExecute on the main thread, so setValue can be used directly.
     */
    private void publish(ArrayList<MyPackageModel> packages) {
        shouldShowLoader.setValue(false);
        packageIdsLiveData.setValue(packages);
    }

    /**
     * Reads the stored packages off the main thread and publishes them, used for the offline,
     * error and kind-change paths.
     */
    private class LoadStoredPackages extends AsyncTask<Void, Void, ArrayList<MyPackageModel>> {

        @Override
        protected ArrayList<MyPackageModel> doInBackground(Void... voids) {
            return storedPackages();
        }

        @Override
        protected void onPostExecute(ArrayList<MyPackageModel> packages) {
            publish(packages);
        }
    }

    /**
     * Replaces the stored packages and products with the server's, then lists them.
     */
    private class SavePackages extends AsyncTask<Void, Void, ArrayList<MyPackageModel>> {

        private final List<MyPackageModel> packages;

        SavePackages(List<MyPackageModel> packages) {
            this.packages = packages;
        }

        @Override
        protected ArrayList<MyPackageModel> doInBackground(Void... voids) {
            // Both tables are emptied before inserting, so packages and products the server no
            // longer returns are dropped.
            mainDatabase.myPackageDao().deleteAllPackageTable();
            mainDatabase.myProductDao().deleteAllProductList();
            mainDatabase.myPackageDao().insertPackageList(packages);
            for (MyPackageModel model : packages) {
                for (ProductDetail product : model.getProductDetails()) {
                    // Each product is stamped with its package's id before insert, because
                    // fetchAllProductsByPackage later finds products by that id.
                    product.setPackageID(model.getPackageID());
                }
                mainDatabase.myProductDao().insertProductList(model.getProductDetails());
            }
            // Reading back, rather than publishing the parsed list, applies the isFree filter and
            // attaches products the same way as the offline path.
            return storedPackages();
        }

        @Override
        protected void onPostExecute(ArrayList<MyPackageModel> stored) {
            publish(stored);
        }
    }
}
