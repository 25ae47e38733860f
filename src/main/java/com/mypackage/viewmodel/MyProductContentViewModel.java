/*
 * Lists one product's items and shows one content item, each from a local copy that the server
 * replaces when online. fetchProductContentData starts LoadStoredItems, which reads the stored
 * items for productDetail's product. On the main thread it publishes them, or shows the loader
 * when none are stored and the device is online, and then, online, calls fetchItemsFromServer. A
 * successful reply is parsed twice with Gson, as items and as tests, and SaveItems swaps both
 * stored sets for the product before reading the items back and publishing them. fetchContentData
 * does the same for a single content item, writing to the database directly in the response
 * callback, and productDetail must be set before a list fetch, since its queries and URL use its
 * ids.
 */
package com.mypackage.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.assignment.TestPackageProductWiseBean;
import com.base.viewmodel.ParentViewModel;
import com.studymaterial.Bean.ContentDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mypackage.model.ProductContentDataModel;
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
 * The items of one product (tests, booklets, chapters, contents) and, for a content item, its
 * content. The server gives them only for a product of a package the student has; the stored copy
 * is shown first and offline.
 */
public class MyProductContentViewModel extends ParentViewModel {

    /**
     * Base address that every request path here is appended to.
     */
    private static final String API = "https://api.learnhub.example/api/";

    /** The product whose items are listed; set before fetching. */
    public ProductDetail productDetail;
    /**
     * Last published item list; it stays null until the first publish, which filterData and the
     * error path test.
     */
    public MutableLiveData<ArrayList<ProductContentDataModel>> proListMutableLiveData = new MutableLiveData<>();
    /**
     * Content of the last requested item; a read from the database gives a list of zero or one
     * entries.
     */
    public MutableLiveData<ArrayList<ContentDataBean>> contentdata = new MutableLiveData<>();
    /**
     * Set true only when nothing is stored and a server load is under way; cleared by SaveItems or
     * a failed request.
     */
    public MutableLiveData<Boolean> shouldShowLoader = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProductContentDataModel>> filterListLiveData = new MutableLiveData<>();

    private final MainDatabase mainDatabase = MainApplication.getInstance().getMainDatabase();

    public LiveData<ArrayList<ProductContentDataModel>> getProListMutableLiveData() {
        return proListMutableLiveData;
    }

    public LiveData<ArrayList<ContentDataBean>> getContentMutableLiveData() {
        return contentdata;
    }

    /**
     * Read on each call, so the URL carries the student id held in the session at request time.
     */
    private static String studentId() {
        return SessionManager.getInstance(MainApplication.getInstance()).getStudentId();
    }

    private static boolean isOnline() {
        return Connection.getInstance(MainApplication.getInstance()).isOnline();
    }

    /**
     * Lists the stored items of the product, then, online, the server's.
     */
    public void fetchProductContentData() {
        // Starts from the database; the server request, if any, is chained from LoadStoredItems,
        // so the stored list appears first.
        new LoadStoredItems().execute();
    }

    /**
     * Publishes the content item, from the server when online (and stores it), else as stored.
     */
    public void fetchContentData(int itemId) {
        // Offline, the stored copy is read on the calling thread, not in a task.
        if (!isOnline()) {
            contentdata.setValue(storedContent(itemId));
            return;
        }
        String url = API + "GetContentDetailForAndroid?PartnerId=YOUR_PARTNER_ID&StudentId=" + studentId() + "&ContentId=" + itemId;
        RestApiController.getInstance(MainApplication.getInstance()).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                Type listType = new TypeToken<ArrayList<ContentDataBean>>() {
                }.getType();
                // An array with no entries still deletes the item's stored copy and publishes an
                // empty list.
                ArrayList<ContentDataBean> content = new Gson().fromJson(response.toString(), listType);
                // The item's old stored copy is deleted before the server's is inserted, so a
                // reply replaces it rather than adding to it.
                mainDatabase.contentDataDao().deleteContent(itemId);
                mainDatabase.contentDataDao().insertMultipleListRecord(content);
                contentdata.setValue(content);
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request falls back to the stored copy, which may be an empty list.
                contentdata.setValue(storedContent(itemId));
            }
        }, false);
    }

    /**
     * Wraps the single stored bean in a list so online and offline results share one type; with
     * nothing stored, the list is empty rather than null.
     */
    private ArrayList<ContentDataBean> storedContent(int itemId) {
        ArrayList<ContentDataBean> content = new ArrayList<>();
        ContentDataBean stored = mainDatabase.contentDataDao().fetchContentBean(itemId);
        if (stored != null) {
            content.add(stored);
        }
        return content;
    }

    /**
     * Same search as the package list: names are matched through the parent's filter, nameless
     * items are skipped, and it does nothing before the first publish.
     */
    public void filterData(String text) {
        if (proListMutableLiveData.getValue() == null) {
            return;
        }
        ArrayList<ProductContentDataModel> found = new ArrayList<>();
        for (ProductContentDataModel model : proListMutableLiveData.getValue()) {
            if (model.getName() != null && filter(model.getName(), text)) {
                found.add(model);
            }
        }
        filterListLiveData.setValue(found);
    }

    private void fetchItemsFromServer() {
        // Both the product id and its package id go into the query, so productDetail must be set
        // by now.
        String url = API + "GetProductContentForAndroid?PartnerId=YOUR_PARTNER_ID&StudentId=" + studentId()
                + "&ProductId=" + productDetail.getProductID() + "&PackageId=" + productDetail.getPackageID();
        RestApiController.getInstance(MainApplication.getInstance()).get(url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                Type listType = new TypeToken<List<ProductContentDataModel>>() {
                }.getType();
                List<ProductContentDataModel> items = new Gson().fromJson(response.toString(), listType);
                // A test item carries its test's fields: these are the product's tests.
                List<TestPackageProductWiseBean> tests = new Gson().fromJson(response.toString(),
                        new TypeToken<List<TestPackageProductWiseBean>>() {
                        }.getType());
                // Entries without a test id are removed, so only those with one are written to the
                // test table.
                tests.removeIf(test -> test.getTestId() == null);
                // Both lists go to one task, so the item and test tables are rewritten together
                // off the main thread.
                new SaveItems(items, tests).execute();
            }

            @Override
            public void onErrorResponse(String error) {
                // On error the loader is cleared, and an empty list is published only when nothing
                // was published yet, so a stored list already shown stays.
                shouldShowLoader.setValue(false);
                if (proListMutableLiveData.getValue() == null) {
                    proListMutableLiveData.setValue(new ArrayList<>());
                }
            }
        }, false);
    }

    private ArrayList<ProductContentDataModel> storedItems() {
        // The content DAO takes the product id as a String; its result is copied into an ArrayList
        // to match the LiveData type.
        return new ArrayList<>(mainDatabase.myProductContentDao().fetchAllContentByProduct(String.valueOf(productDetail.getProductID())));
    }

    /**
     * Reads the stored items off the main thread; connectivity is checked only after the read, on
     * the main thread.
     */
    private class LoadStoredItems extends AsyncTask<Void, Void, ArrayList<ProductContentDataModel>> {

        @Override
        protected ArrayList<ProductContentDataModel> doInBackground(Void... voids) {
            return storedItems();
        }

        @Override
        protected void onPostExecute(ArrayList<ProductContentDataModel> stored) {
            // Checked once so the loader choice and the server call agree.
            boolean online = isOnline();
            // Example: nothing stored and online shows the loader and publishes nothing yet;
            // nothing stored and offline publishes the empty list; any stored items are published
            // at once.
            if (stored.isEmpty() && online) {
                shouldShowLoader.setValue(true);
            } else {
                proListMutableLiveData.setValue(stored);
            }
            if (online) {
                fetchItemsFromServer();
            }
        }
    }

    /**
     * Replaces the product's stored items and tests with the server's, then lists the items.
     */
    private class SaveItems extends AsyncTask<Void, Void, ArrayList<ProductContentDataModel>> {

        private final List<ProductContentDataModel> items;
        private final List<TestPackageProductWiseBean> tests;

        SaveItems(List<ProductContentDataModel> items, List<TestPackageProductWiseBean> tests) {
            this.items = items;
            this.tests = tests;
        }

        @Override
        protected ArrayList<ProductContentDataModel> doInBackground(Void... voids) {
            // Only this product's items and tests are deleted, so other products' stored copies
            // stay.
            mainDatabase.myProductContentDao().deleteProductContentByProduct(String.valueOf(productDetail.getProductID()));
            mainDatabase.myProductContentDao().insertProductContentList(items);
            mainDatabase.testPackageProductWiseDAO().deleteTestListByProductId(productDetail.getProductID());
            mainDatabase.testPackageProductWiseDAO().insertMultipleListRecord(tests);
            // Publishing what was read back keeps the online list the same as an offline load
            // would give.
            return storedItems();
        }

        @Override
        protected void onPostExecute(ArrayList<ProductContentDataModel> stored) {
            shouldShowLoader.setValue(false);
            proListMutableLiveData.setValue(stored);
        }
    }
}
