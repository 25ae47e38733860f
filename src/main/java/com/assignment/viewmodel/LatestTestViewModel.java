/*
 * Keeps a list of tests for one screen and publishes a filtered copy of it through
 * filterListLiveData each time a query is applied. It can also read one product's tests from the
 * Room database. init must run before productTests, because init is where the database handle is
 * fetched. filterData works on arrayList, which callers assign directly.
 */
package com.assignment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.assignment.TestPackageProductWiseBean;
import com.base.viewmodel.ParentViewModel;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;

import java.util.ArrayList;

public class LatestTestViewModel extends ParentViewModel {
   public String packageID;

    public MutableLiveData<ArrayList<TestPackageProductWiseBean>> filterListLiveData = new MutableLiveData<>();
    private MainDatabase mainDatabase;

    public ArrayList<TestPackageProductWiseBean> arrayList;
    /**
     * Must be called before productTests, or mainDatabase is still null there.
     */
    public void init(){

        mainDatabase = MainApplication.getInstance().getMainDatabase();
    }

    /** The stored tests of one product. */
    public ArrayList<TestPackageProductWiseBean> productTests(int productId) {
        ArrayList<TestPackageProductWiseBean> tests = new ArrayList<>();
        // Loads every stored test and keeps those whose productID equals productId, so an unknown
        // id gives an empty list.
        for (TestPackageProductWiseBean test : mainDatabase.testPackageProductWiseDAO().fetchAllTestList()) {
            if (test.productID == productId) {
                tests.add(test);
            }
        }
        return tests;
    }

    public void filterData(String query) {

        // While arrayList is unset nothing is posted, so observers keep their previous list.
        if (arrayList == null) {
            return;
        }

        ArrayList<TestPackageProductWiseBean> filterList = new ArrayList<>();

        for (TestPackageProductWiseBean testPackageProductWiseBean : arrayList) {
            // ParentViewModel.filter matches case-insensitively on a substring, so an empty query
            // keeps every test.
            if (filter(testPackageProductWiseBean.getTestName(), query)) {
                filterList.add(testPackageProductWiseBean);
            }
        }

        // LiveData.setValue must be called on the main thread.
        filterListLiveData.setValue(filterList);
    }

}
