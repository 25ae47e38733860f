/*
 * Fragment that shows a product's tests either as result rows or as tests to take, and opens the
 * instruction screen once a test is ready. onCreateView takes the tests from the arguments:
 * "testdata", or else the stored tests of the "prod_content" product. It then picks
 * AssignmentResultAdapter or LatestTestListAdapter by the isResult flag and observes the view
 * model's filterListLiveData. filterData either restores the full list or asks the view model to
 * filter, and lists posted to that LiveData reach setListData, which refills whichever adapter is
 * in use. The static TestId and isRunning are reset each time the view is created.
 */
package com.assignment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.assignment.viewmodel.LatestTestViewModel;
import com.mypackage.model.ProductContentDataModel;
import com.tech.vvacademy.R;
import com.testcenter.Activity.TestInstruction_Activity;
import com.testcenter.Bean.TestAdapterDataModel;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class LatestTestList extends ParentFragment<LatestTestViewModel> {
    private TextView txt_notest;
    public static HashMap<String, Boolean> testStatus = new HashMap<>();
    /**
     * Static, so shared by every instance; onCreateView resets it to null, and isRunning to false.
     */
    public static String TestId=null;
    public static boolean isRunning=false;
    private RecyclerView.Adapter adapter;
    /**
     * Fixed from the arguments in onCreateView; setListData casts adapter by it, so it has to keep
     * matching the adapter created there.
     */
    private boolean isResult=false;
    public LatestTestList()
    {}

    /**
     * Despite the name this builds a new fragment and leaves the current one untouched; the
     * caller's list goes in as a parcelable list under "testdata".
     */
    public LatestTestList getInstance(ArrayList<TestPackageProductWiseBean> arrayList,boolean is_Result)
    {
        LatestTestList list = new LatestTestList();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("testdata", arrayList);
        bundle.putBoolean("isResult",is_Result);
        list.setArguments(bundle);
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.latest_test_list,container,false);
        RecyclerView lvTestList =(RecyclerView) view.findViewById(R.id.lvTestList);
        LinearLayoutManager layoutManager;
        txt_notest=view.findViewById(R.id.txt_notest);
        TestId=null;
        isRunning=false;

        //ViewModel Initialization
        viewModel = new ViewModelProvider(this).get(LatestTestViewModel.class);
        // The view model is scoped to this fragment and is initialised before arrayList is read or
        // assigned.
        viewModel.init();

        if(getArguments()!=null)
        {
            // getParcelableArrayList returns null when "testdata" was never put, and that null is
            // what triggers the product lookup below.
            viewModel.arrayList = getArguments().getParcelableArrayList("testdata");
            isResult=getArguments().getBoolean("isResult");
            // The host opens this list with the product ("prod_content"): its tests are the ones
            // stored for that product.
            if (viewModel.arrayList == null && getArguments().getParcelable("prod_content") != null) {
                viewModel.arrayList = viewModel.productTests(((ProductContentDataModel) getArguments().getParcelable("prod_content")).getProductID());
            }
        }
        // From here on arrayList is non-null, so the size checks and both adapters below can rely
        // on it.
        if (viewModel.arrayList == null) {
            viewModel.arrayList = new ArrayList<>();
        }

        // An adapter is created even when there are no items, so later filter results can be shown.
        if(viewModel.arrayList.size()> 0) {
            txt_notest.setVisibility(View.GONE);
            lvTestList.setVisibility(View.VISIBLE);
        }else {
            lvTestList.setVisibility(View.GONE);
            txt_notest.setVisibility(View.VISIBLE);
        }

            // When the list starts non-empty, the empty message is replaced with the results
            // wording; it becomes visible only if setListData later receives an empty list.
            if(isResult)
            {
                if(viewModel.arrayList.size()> 0) {
                    txt_notest.setText("No Result Generated Yet!");
                }
                adapter = new AssignmentResultAdapter(viewModel.arrayList, getActivity());
            }
            else
                adapter= new LatestTestListAdapter(viewModel.arrayList, getActivity(), true, showProgress -> {
                    if (showProgress)
                        showProgressDialog(true);
                    else
                        hideProgressDialog(); }, testAdapterDataModel -> {
                    openTestInstruction(testAdapterDataModel);
                });

        lvTestList.setHasFixedSize(true);
        lvTestList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvTestList.setLayoutManager(layoutManager);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and a
        // fresh one is added on the next onCreateView instead of piling up.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<TestPackageProductWiseBean>>() {
            @Override
            public void onChanged(ArrayList<TestPackageProductWiseBean> testPackageProductWiseBeans)
            {
                setListData(testPackageProductWiseBeans);
            }
        });
        return view;
    }

    public void testListRefresh()
    {

    }

    /**
     * Saves the duration, id, name and subjective flag in default preferences before launching, so
     * screens that read those keys see this test. apply writes to disk in the background but
     * updates the in-memory values at once.
     */
    private void openTestInstruction(TestAdapterDataModel testAdapterDataModel) {

        //STORING INFO IN PREFERENCES
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("TotalDuration", testAdapterDataModel.TestDurationMinutes);
        editor.putString("testId", testAdapterDataModel.TestID);
        editor.putString("testName",  testAdapterDataModel.TestName);
        editor.putBoolean("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
        editor.apply();


        // The intent carries the same values as the preferences, plus the question count and
        // maximum marks.
        Intent intent = new Intent(getActivity(), TestInstruction_Activity.class);
        intent.putExtra("testId", testAdapterDataModel.TestID);
        intent.putExtra("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
        intent.putExtra("TotalDuration", testAdapterDataModel.TestDurationMinutes);
        intent.putExtra("testName", testAdapterDataModel.TestName);
        intent.putExtra("testques", testAdapterDataModel.totalques);
        intent.putExtra("maxmarks", testAdapterDataModel.maxmarks);
        // Started through the parent fragment, if any, so that request code 302 reaches the
        // parent's onActivityResult; the home screen shows this list as a page of its own.
        (getParentFragment() != null ? getParentFragment() : this).startActivityForResult(intent, 302);
    }

    /**
     * Refills the adapter chosen in onCreateView. An empty list only reveals the message, while
     * the RecyclerView keeps its current visibility with no rows.
     */
    private void setListData(ArrayList<TestPackageProductWiseBean> value) {
        if(isResult)
            ((AssignmentResultAdapter)adapter).setList(value);
        else
            ((LatestTestListAdapter)adapter).setList(value);

        if(value.size()>0)
        {
            txt_notest.setVisibility(View.GONE);
            // getView is null when no view exists, so a late update then skips showing the list.
            if (getView() != null)
                getView().findViewById(R.id.lvTestList).setVisibility(View.VISIBLE);
        }
        else
        {
            txt_notest.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With relaod true, the full list held by the view model is shown again and table is ignored.
     * Otherwise the view model filters by table, and anything it posts to filterListLiveData
     * reaches setListData. viewModel is set only in onCreateView, so this must come after it.
     */
    public void filterData(String table,boolean relaod)
    {
        if(relaod)
        {
            setListData(viewModel.arrayList);
        }
        else
        viewModel.filterData(table);
    }
}
