/*
 * Shows booklets in a vertical RecyclerView and keeps the rows in step with three LiveData streams
 * from a fragment-scoped view model: the local list, search results and a loader flag. Search
 * calls either restore the full list or ask the view model to filter, and the results return
 * through filterListLiveData. Every list shown goes through setAdapter, which also records it in
 * shownList. Tapping a row looks up that row in shownList and opens the chapter list for that
 * booklet. Pull-to-refresh asks the view model to reload only when a connection is available.
 */
package com.studymaterial.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.studymaterial.Activity.BookletChapterList;
import com.studymaterial.Adapter.BookletListAdapter;
import com.studymaterial.Bean.Booklet_bean;
import com.studymaterial.ViewModel.StudyMaterialFragmentViewModel;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class BookletListStudyMaterialFragment extends ParentFragment<StudyMaterialFragmentViewModel>
        implements
        SwipeRefreshLayout.OnRefreshListener, FilterListItemSelected {

    RecyclerView bookletRecyclerView;
    BookletListAdapter bookletAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView noDataTextView;
    /** The rows on screen (all booklets or a search's), which tapped positions index. */
    private List<Booklet_bean> shownList = new ArrayList<>();

    public static BookletListStudyMaterialFragment newInstance() {

        return new BookletListStudyMaterialFragment();
    }

    public static BookletListStudyMaterialFragment newInstance(Bundle args) {

        BookletListStudyMaterialFragment fragment = BookletListStudyMaterialFragment.newInstance();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.booklet_studymaterial, container, false);
        bookletRecyclerView = (RecyclerView) rootView.findViewById(R.id.booklet_listview);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.booklet_refresh_layout);
        noDataTextView = (TextView) rootView.findViewById(R.id.no_booklet_text_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent,
                android.R.color.transparent, android.R.color.transparent);

        // Starts with an empty list; the observers below fill it through setAdapter.
        bookletAdapter = new BookletListAdapter(new ArrayList<Booklet_bean>(), getActivity(), this);

        bookletRecyclerView.setHasFixedSize(true);
        bookletRecyclerView.setAdapter(bookletAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookletRecyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Scoped to this fragment, so the same view model and its LiveData survive a configuration
        // change of the fragment.
        viewModel = ViewModelProviders.of(BookletListStudyMaterialFragment.this).get(StudyMaterialFragmentViewModel.class);


        // A non-empty search result replaces the rows; an empty or null result leaves the previous
        // rows in place and only shows a toast.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), bookletList -> {

            if (bookletList != null && bookletList.size() > 0) {

                setAdapter(bookletList);

            } else {
                Toast.makeText(getActivity(), "No Offline Data Available!", Toast.LENGTH_SHORT).show();

            }
        });

        // Only opens the progress dialog; the local-list observer below is what closes it.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), bookletList -> {

            if (bookletList)
                showProgressDialog();

        });

        // Each emission, empty or not, closes the progress dialog before the list is checked.
        viewModel.getLocalBookletList().observe(getViewLifecycleOwner(), bookletList -> {

            hideProgressDialog();

            if (bookletList != null && bookletList.size() > 0) {

                setAdapter(bookletList);

            } else {
                Toast.makeText(getActivity(), "No Offline Data Available!", Toast.LENGTH_SHORT).show();

            }

        });

        return rootView;
    }


    /**
     * With isReset, the full list stored in the view model is shown again directly; otherwise,
     * results arrive later through the filterListLiveData observer.
     */
    public void filterData(String text, boolean isReset) {
        if (isReset) {
            setAdapter(viewModel.bookletList.getValue());
        } else {
            viewModel.filterData(text);
        }
    }


    /**
     * Expects a non-null list because size() is read; shownList is replaced as well, so later taps
     * index the same rows the adapter shows.
     */
    private void setAdapter(List<Booklet_bean> bookletList) {

        if (bookletAdapter != null)
            bookletAdapter.setList(bookletList);
        shownList = bookletList;

        noDataTextView.setVisibility(bookletList.size() == 0 ? View.VISIBLE : View.GONE);

        if (!Connection.getInstance(getActivity()).isOnline()) {
            Toast.makeText(getActivity(), bookletList.size() > 0 ? "No Internet Connection. Showing Last Synced Data."
                    : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        if (Connection.getInstance(getActivity()).isOnline()) {
            if(viewModel!=null) {
                viewModel.onRefresh();
            }
        } else {
            Toast.makeText(getActivity(), "No Internet Connection",Toast.LENGTH_SHORT).show();
        }
        // Stops the swipe spinner right away in both branches; progress while reloading comes from
        // the view model's loader flag.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void ItemSelected(int position) {
        openChapterListActivity(position);
    }



    private void openChapterListActivity(int position) {

        Intent intent = new Intent(getActivity(), BookletChapterList.class);

        // The position is looked up in the rows on screen.
        Booklet_bean bookletListBean = shownList.get(position);

        intent.putExtra("bookletId", bookletListBean.EBookletId);
        intent.putExtra("bookletName", bookletListBean.BookletName);
        intent.putExtra("bookletdescp", bookletListBean.BookletDescription);
        // This is the index in the list on screen, so after a search it can differ from the
        // booklet's index in the full list; for example, the second of two matches sends 1.
        intent.putExtra("position", position);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the host activity, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
