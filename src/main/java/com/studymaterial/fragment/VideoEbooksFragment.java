/*
 * Sets up a vertical list of exam groups, attaches an observer to the ViewModel's
 * bookletListLiveData, shows the loader and then asks the ViewModel for the groups. The observer
 * closes the loader on every result, then either shows the no-data text or binds a fresh adapter.
 * Taps start StudyMaterialFromExamGroup with the extras "examgroupid" and "name".
 */
package com.studymaterial.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Activity.StudyMaterialFromExamGroup;
import com.studymaterial.Activity.VideoEbooksListAdapter;
import com.studymaterial.ViewModel.VideoBooksFragmentViewModel;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;

/**
 * Shows exam groups. Tapping one opens StudyMaterialFromExamGroup with that group's id and name.
 */
public class VideoEbooksFragment extends ParentFragment<VideoBooksFragmentViewModel> {

    public static final String TAG = VideoEbooksFragment.class.getSimpleName();
    private RecyclerView videoList;
    private TextView txt_nodata;
    /**
     * This is replaced by a new instance on each non-empty result rather than updated in place.
     */
    private VideoEbooksListAdapter videoListAdapter;

    public static VideoEbooksFragment newInstance() {

        return new VideoEbooksFragment();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_ebooks, container, false);

        videoList = view.findViewById(R.id.videoList);
        txt_nodata = view.findViewById(R.id.txt_nodata);

        // The ViewModel is scoped to this fragment, so it survives configuration changes but is
        // not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(VideoBooksFragmentViewModel.class);

        videoList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoList.setLayoutManager(linearLayoutManager);

        // The observer is attached before the request, and it hides the loader shown next.
        setObservers();

        showProgressDialog();

        // The groups come back only through bookletListLiveData, which setObservers is already
        // watching by this point.
        viewModel.getExamGroupOfStudyMaterial();

        return view;

    }

    /**
     * The observer is tied to the view's lifecycle, so it stops getting values once this view is
     * destroyed, and a recreated view adds its own observer.
     */
    private void setObservers() {

        viewModel.bookletListLiveData.observe(getViewLifecycleOwner(), list -> {
            hideProgressDialog();
            // A null or empty list shows the no-data text. Each non-empty result builds a new
            // adapter whose click handler indexes into that same list.
            if (list == null || list.size() <= 0) {
                // An adapter set by an earlier result stays attached, so its rows remain on screen
                // under the no-data text.
                txt_nodata.setVisibility(View.VISIBLE);
            } else {
                txt_nodata.setVisibility(View.GONE);
                videoListAdapter = new VideoEbooksListAdapter(getActivity(), list, position -> {
                    Intent intent = new Intent(getActivity(), StudyMaterialFromExamGroup.class);
                    intent.putExtra("examgroupid", list.get(position).ExamGroupId);
                    intent.putExtra("name", list.get(position).ExamGroupName);
                    startActivity(intent);

                });
                videoList.setAdapter(videoListAdapter);
            }
        });


    }

}
