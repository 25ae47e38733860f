/*
 * Loads a package's products from the Room database on a background thread and publishes them in
 * `proListMutableLiveData`. `filterData` derives a name-filtered subset from that list into
 * `filterListLiveData`. `getProListMutableLiveData` sets the database reference the tasks use, so
 * it must run before `fetchProductData`. `SaveTestListInDB` replaces the stored test list with a
 * given batch.
 */
package com.mypackage.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.base.viewmodel.ParentViewModel;
import com.mypackage.model.ProductDetail;
import com.testcenter.Bean.Eaxm_db_bean;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;

import java.util.ArrayList;
import java.util.List;

public class MyProductViewModel extends ParentViewModel {

    /**
     * Only `FetchProductList` sets this list, and `filterData` reads it as its source.
     */
    public MutableLiveData<ArrayList<ProductDetail>> proListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ProductDetail>> filterListLiveData = new MutableLiveData<>();
    private MainDatabase mainDatabase;
    /**
     * This must be set before `fetchProductData`, because the background query reads it.
     */
    public String packageID;
    class AssignmentViewData {
        public int type;
        public ArrayList<Eaxm_db_bean> arrayList;


    }

    private void setObserver(int type, List<Eaxm_db_bean> arrayList) {

    }


    // live data get observer; also initializes the database reference used by the tasks
    public MutableLiveData<ArrayList<ProductDetail>> getProListMutableLiveData() {
        // This assigns the field as a side effect, and both tasks dereference `mainDatabase` on
        // their worker threads.
        mainDatabase = MainApplication.getInstance().getMainDatabase();

        return proListMutableLiveData;
    }

    public void filterData(String filteredText) {
        // Before the first load finishes this does nothing, leaving any earlier filtered list in
        // place.
        if(proListMutableLiveData.getValue() == null) {
            return;
        }

        ArrayList<ProductDetail> filteredList = new ArrayList<>();;
        for (ProductDetail detail : proListMutableLiveData.getValue()){
            // `filter` is inherited from `ParentViewModel`. Matching items keep their source
            // order.
            if(filter(detail.getName(), filteredText)) {
                filteredList.add(detail);
            }
        }
        filterListLiveData.setValue(filteredList);
    }

    private class SaveTestListInDB extends AsyncTask<Void, Void, Void> {

        private ArrayList<Eaxm_db_bean> tempArrayList =new ArrayList<>();

        SaveTestListInDB(ArrayList<Eaxm_db_bean> arrayList) {

            // Copying into the task's own list means later changes to the caller's list do not
            // alter what gets inserted.
            tempArrayList.addAll(arrayList);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Deleting first means the table holds only this batch after the insert.
            mainDatabase.daoAccess().deleteTestListTable();
            mainDatabase.daoAccess().insertMultipleListRecord(tempArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class FetchProductList extends AsyncTask<Void, Void, List<ProductDetail>>{

        @Override
        protected List<ProductDetail> doInBackground(Void... avoid) {

           return mainDatabase.myProductDao().fetchAllProductsByPackage(packageID);


        }

        @Override
        protected void onPostExecute(List<ProductDetail> dbBeans) {
            super.onPostExecute(dbBeans);
            // `onPostExecute` runs on the main thread, which `setValue` requires.
            proListMutableLiveData.setValue((ArrayList<ProductDetail>) dbBeans);
        }
    }

    public void fetchProductData() {
        // A new task is made on each call, because an `AsyncTask` instance can execute only once.
        FetchProductList fetchProductList = new FetchProductList();
        fetchProductList.execute();
    }

    private void showHideProgress(boolean show) {

    }
}
