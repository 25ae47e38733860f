/*
 * Shows image previews from a list of file paths in a vertical RecyclerView, with a message view
 * for the empty case. onCreateView binds the two views, so setImagePreview must be called after
 * the view exists.
 */
package com.result.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.result.Adapter.PreviewAdapter;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class CheckedPreviewFragment extends ParentFragment {

    private RecyclerView previewRecyclerView;
    private TextView noPreviewTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.aa_subjective_image_preview, container, false);


        previewRecyclerView = rootView.findViewById(R.id.preview_recycler_view);
        noPreviewTextView = rootView.findViewById(R.id.no_preview_text_view);

        return rootView;
    }

    public void setImagePreview(ArrayList<String> imagePathList) {

        // An empty list shows the message but still installs an empty adapter; nothing here hides
        // the message again.
        if (imagePathList.size() == 0) {
            noPreviewTextView.setVisibility(View.VISIBLE);
        }
        // The screen's pixel width and height are read here and passed to the adapter with the
        // path list.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        PreviewAdapter previewAdapter = new PreviewAdapter(getActivity(), imagePathList, width, height);
        previewRecyclerView.setHasFixedSize(true);

        previewRecyclerView.setAdapter(previewAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        previewRecyclerView.setLayoutManager(layoutManager);
    }
}
