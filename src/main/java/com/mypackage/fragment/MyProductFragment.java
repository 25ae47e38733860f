/*
 * Lists the products of one package and hands a tapped product to the host activity. onCreateView
 * copies the "package" argument into the view model and observes the full and filtered product
 * lists. It asks for a fetch only while no list is held. Both lists render through setListData,
 * whose adapter callback passes the tapped row's bundle to the host to open the product-content
 * screen, and filterData switches between the two lists.
 */
package com.mypackage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.BaseActivity;
import com.base.activity.BaseBottomNavigationActivity;
import com.mypackage.adapter.MyProductListAdapter;
import com.mypackage.model.ProductDetail;
import com.mypackage.viewmodel.MyProductViewModel;
import com.dashboard.Util.MyPackageConstants;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.util.ArrayList;

public class MyProductFragment extends ParentFragment<MyProductViewModel> {


    /**
     * The bundle becomes the arguments, read for "package" in onCreateView and for "title" in
     * onResume.
     */
    public static Fragment getInstance(Bundle bundle) {
        MyProductFragment myProductFragment = new MyProductFragment();
        myProductFragment.setArguments(bundle);
        return myProductFragment;
    }


    RecyclerView testListRecyclerView;
    TextView txt_notest;
    private MyProductListAdapter adapter;
    MainDatabase mainDatabase;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = view.findViewById(R.id.lvTestList);
        txt_notest = view.findViewById(R.id.txt_notest);


        mainDatabase = DatabaseManager.getInstance(getActivity()).getMainDatabase();
        viewModel = ViewModelProviders.of(this).get(MyProductViewModel.class);
        testListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        testListRecyclerView.setLayoutManager(linearLayoutManager);


        // Both streams render the same way; the filtered one replaces the rows shown, while the
        // full list stays in proListMutableLiveData.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), proList -> {
            setListData(proList);
        });

        viewModel.getProListMutableLiveData().observe(getViewLifecycleOwner(), proList -> {
            setListData(proList);
        });

        Bundle extras = getArguments();
        // A missing "package" key leaves packageID as the empty string rather than null.
        viewModel.packageID = extras.getString("package", "");

        // Fetching only on a null or empty list lets a view model that survived a rebuilt view
        // keep its rows.
        if (viewModel.proListMutableLiveData.getValue() == null || viewModel.proListMutableLiveData.getValue().size() < 1) {
            viewModel.fetchProductData();
        }

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a BaseActivity; the title is applied again on every resume.
        BaseActivity activity = (BaseActivity) getActivity();
        String title = getArguments().getString("title");
        activity.setTitle(title);
    }


    public void onBackPressed() {

    }

    public void testListRefresh() {

    }

    private void setListData(ArrayList<ProductDetail> data) {

        if (data != null && data.size() > 0) {
            txt_notest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built per list, and a tap hands the adapter's bundle to the host,
            // naming MY_PRODUCT_CONTENT as the screen to open and MY_PRODUCT as the TAG.
            adapter = new MyProductListAdapter(data, getActivity(), (bundle, position) -> {
                String TAG = MyPackageConstants.MY_PRODUCT;
                (((BaseBottomNavigationActivity) getActivity())).getFragment(MyPackageConstants.MY_PRODUCT_CONTENT, TAG, bundle);
            });
            testListRecyclerView.setAdapter(adapter);
        } else {
            // A null or empty list hides the RecyclerView and shows the no-products message.
            testListRecyclerView.setVisibility(View.GONE);
            txt_notest.setVisibility(View.VISIBLE);
            txt_notest.setText("No Products Assigned Yet!");
        }

    }

    /**
     * With isEmpty the full list is rendered at once, bypassing the view model; otherwise
     * filtering is handed to the view model and its result arrives through filterListLiveData.
     */
    public void filterData(String filterStr, boolean isEmpty) {
        if (isEmpty) {
            setListData(viewModel.proListMutableLiveData.getValue());
            return;
        }
        viewModel.filterData(filterStr);
    }

    public void getLocalTest(boolean isRefresh) {

    }


}
