/*
 * Shows the contents of one product as a list and opens whatever row the user taps. onCreateView
 * puts the parcelable "product" argument into the view model and observes four streams: the full
 * list, the filtered list, the fetched content and the loader flag. It asks for a fetch only when
 * no list is held yet. Both list streams render through setListData, whose adapter sends taps to
 * navigateToView. Booklets, chapters and tests open at once, while content rows start a fetch
 * whose result returns through the content stream to setContentData, which picks a viewer by
 * content type.
 */
package com.mypackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.BaseActivity;
import com.base.activity.BaseBottomNavigationActivity;
import com.mypackage.adapter.MyProductContentListAdapter;
import com.mypackage.model.ProductContentDataModel;
import com.mypackage.model.ProductDetail;
import com.mypackage.viewmodel.MyProductContentViewModel;
import com.dashboard.Util.MyPackageConstants;
import com.studymaterial.Activity.BookletChapterList;
import com.studymaterial.Activity.BookletChaptercontent;
import com.studymaterial.Activity.BookletFileContentActivity;
import com.studymaterial.Activity.LecturesContentsActivtiy;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.studymaterial.Activity.VimeoActivity;
import com.studymaterial.Activity.WebViewHtmlContentActivityFromProduct;
import com.studymaterial.Bean.ContentDataBean;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

public class MyProductContentFragment extends ParentFragment<MyProductContentViewModel> {
    private RecyclerView testListRecyclerView;
    private TextView txt_notest;
    /**
     * Item-type codes that navigateToView compares with getItemType; a row with any other value
     * opens nothing.
     */
    private final int TYPE_TEST = 0, TYPE_CONTENT = 3, TYPE_CHAPTER = 2, TYPE_BOOKLET = 1;


    public MyProductContentFragment() {
        // Required empty public constructor
    }

    /**
     * The extras become the arguments from which onCreateView takes "product" and onResume takes
     * "title"; with no arguments at all, getArguments returns null and both reads throw.
     */
    public static Fragment getInstance(Bundle extras) {
        MyProductContentFragment testListFragment = new MyProductContentFragment();
        testListFragment.setArguments(extras);
        return testListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = view.findViewById(R.id.lvTestList);
        txt_notest = view.findViewById(R.id.txt_notest);
        txt_notest.setText("No Content Assigned Yet!");
        // The view model is scoped to this fragment, so it outlives a rebuilt view, and the data
        // it already holds is delivered again to the new observers.
        viewModel = ViewModelProviders.of(this).get(MyProductContentViewModel.class);

        Bundle extras = getArguments();
        viewModel.productDetail = extras.getParcelable("product");

        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed and
        // do not pile up when the view is rebuilt from the back stack.
        viewModel.getProListMutableLiveData().observe(getViewLifecycleOwner(), proList -> {
            hideProgressDialog();
            setListData(proList);
        });

        viewModel.getContentMutableLiveData().observe(getViewLifecycleOwner(), contentDataBeans -> {
            hideProgressDialog();
            setContentData(contentDataBeans);
        });

        // The flag only opens the dialog; closing it is left to the data observers and to
        // setListData.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), showProgressLoader -> {
            if (showProgressLoader != null && showProgressLoader)
                showProgressDialog();
        });

        // Filtered results replace the rows on screen, while the full list stays in
        // proListMutableLiveData for filterData to restore.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), proList -> {
            setListData(proList);
        });

        // A null or empty list triggers the fetch, so a view model that still holds rows is not
        // reloaded, while an earlier empty result is fetched again.
        if (viewModel.proListMutableLiveData.getValue() == null || viewModel.proListMutableLiveData.getValue().size() < 1) {
            viewModel.fetchProductContentData();
        }

        testListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        testListRecyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    /**
     * Only the first bean is acted on; a null or empty list does nothing.
     */
    private void setContentData(ArrayList<ContentDataBean> contentDataBeans) {
        if (contentDataBeans != null && contentDataBeans.size() > 0) {
            ContentDataBean bean = contentDataBeans.get(0);
            // contentdata is cleared before a viewer is launched, and a null value reaching this
            // method later stops at the check above instead of reopening a viewer.
            viewModel.contentdata.setValue(null);
            // Content types without a case here match nothing and open nothing.
            switch (bean.getContentTypeId()) {
                case BookletChaptercontent.CONTENTTYPE_HTML:
                    Intent iixContent = new Intent(getActivity(), WebViewHtmlContentActivityFromProduct.class);
                    iixContent.putExtra("contenttitle", bean.getContentTitle());
                    iixContent.putExtra("contentid", bean.getContentId());
                    iixContent.putExtra("chapterId", bean.getChapterID());
                    startActivity(iixContent);
                    break;

                case BookletChaptercontent.CONTENTTYPE_FILE:
                    Intent iixFileContent = new Intent(getActivity(), BookletFileContentActivity.class);
                    iixFileContent.putExtra("contenttitle", bean.getContentTitle());
                    iixFileContent.putExtra("content", bean.getContent());
                    iixFileContent.putExtra("fileNameLink", bean.getFileNames());
                    iixFileContent.putExtra("chapterId", bean.getChapterID());
                    startActivity(iixFileContent);
                    break;

                // Both video codes share this branch: a file name starting with "http" opens the
                // YouTube player, otherwise an EOAURL starting with "http" opens VimeoActivity,
                // and with neither a centred toast is shown.
                case BookletChaptercontent.CONTENT_VIDEO:
                case BookletChaptercontent.CONTENTTYPE_VIDEO:
                    if (bean.getFileNames() != null && bean.getFileNames().startsWith("http")) {
                        Intent newYoutubeActivity = new Intent(getActivity(), NewYoutubeplayerActivity.class);
                        newYoutubeActivity.putExtra("contenttitle", bean.getContentTitle());
                        newYoutubeActivity.putExtra("content", bean.getContent());
                        newYoutubeActivity.putExtra("filenamelink", bean.getFileNames());
                        newYoutubeActivity.putExtra("chapterId", bean.getChapterID());
                        startActivity(newYoutubeActivity);
                    } else {

                        if (bean.getEOAURL() != null && bean.getEOAURL().startsWith("http")) {
                            Intent iixvidContent = new Intent(getActivity(), VimeoActivity.class);
                            String id = SessionManager.getInstance(getActivity()).getStudentId();
                            String currentTime = System.currentTimeMillis() + "";
                            String finalUrl = "";
                            // The "#StudentId#" placeholder becomes the session's student id, and
                            // the current milliseconds are appended, so a template ending
                            // "?s=#StudentId#" with id "42" ends "?s=42&Time=" plus the time.
                            // Because "&" is used, the template must already carry a query.
                            finalUrl = bean.getEOAURL().replace("#StudentId#", id) + "&Time=" + currentTime;
                            iixvidContent.putExtra("filenamelink", finalUrl);
                            iixvidContent.putExtra("orienport", true);

                            startActivity(iixvidContent);
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "Video file missing ! try again", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }

                    }
                    break;
            }
        }
    }

    public void testListRefresh() {

    }

    public void onBackPressed() {

    }


    /**
     * The title is read from the arguments on every resume, so it comes back after returning from
     * a screen that changed it; the host must be a BaseActivity or the cast throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        BaseActivity activity = (BaseActivity) getActivity();
        String title = getArguments().getString("title");
        activity.setTitle(title);

    }

    /**
     * Closes the progress dialog, then builds a new adapter for each list delivered rather than
     * updating the old one; a null or empty list hides the RecyclerView and shows the "No Content
     * Assigned Yet!" text set in onCreateView.
     */
    private void setListData(ArrayList<ProductContentDataModel> data) {

        hideProgressDialog();
        if (data != null && data.size() > 0) {
            txt_notest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            // The adapter passes back the tapped position and a bundle holding the item, which
            // navigateToView opens.
            MyProductContentListAdapter adapter = new MyProductContentListAdapter(data, getActivity(), (bundle, position) -> navigateToView(bundle, position));
            testListRecyclerView.setAdapter(adapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            txt_notest.setVisibility(View.VISIBLE);
        }

    }

    private void navigateToView(Bundle bundle, int position) {
        // The tapped item travels in the bundle: the position is the row's in the list on screen,
        // which may be the filtered one.
        ProductContentDataModel productContentDataModel = bundle.getParcelable("prod_content");
        String TAG = MyPackageConstants.MY_PRODUCT_CONTENT;

        // Booklets and chapters open activities directly. Tests go to the host with MY_ASSIGNMENT,
        // this screen's TAG and the same bundle. Content items show the loader and fetch by item
        // id, and the result arrives through the content observer in setContentData.
        switch (productContentDataModel.getItemType()) {
            case TYPE_BOOKLET:
                openChapterListActivity(productContentDataModel);
                break;
            case TYPE_CHAPTER:
                openChapterContentActivity(productContentDataModel);
                break;
            case TYPE_TEST:
                ((BaseBottomNavigationActivity) getActivity()).getFragment(MyPackageConstants.MY_ASSIGNMENT, TAG, bundle);
                break;
            case TYPE_CONTENT:
                showProgressDialog();
                viewModel.fetchContentData(productContentDataModel.getItemId());
                break;
        }
    }

    private void openChapterContentActivity(ProductContentDataModel lst) {
        Intent intent = new Intent(getActivity(), LecturesContentsActivtiy.class);
        intent.putExtra("chapterid", lst.getItemId());
        intent.putExtra("chaptername", lst.getName());
        intent.putExtra("chapterdesc", lst.getDescription());
        startActivity(intent);
    }

    private void openChapterListActivity(ProductContentDataModel lst) {
        Intent intent = new Intent(getActivity(), BookletChapterList.class);
        // The booklet id is sent as a String, while openChapterContentActivity passes the chapter
        // id as getItemId returns it.
        intent.putExtra("bookletId", lst.getItemId() + "");
        intent.putExtra("bookletName", lst.getName());
        intent.putExtra("bookletdescp", lst.getDescription());
        intent.putExtra("productId", lst.getProductID());
        startActivity(intent);
    }

    /**
     * With isEmpty the unfiltered list is rendered again straight from the view model; otherwise
     * the view model filters and the result comes back through filterListLiveData.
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
