/*
 * Shows one page of the preview pager: the view is inflated, and the file at the "data" path from
 * the arguments is loaded into the image view with Glide. PreviewAdapter.getItem creates each
 * instance and supplies its arguments.
 */
package com.testcenter.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tech.vvacademy.R;

import java.io.File;

public class PreviewChildFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aa_preview_fragment_dialog_item, container, false);

        ImageView delete = view.findViewById(R.id.delete_preview);
        ImageView imageView = view.findViewById(R.id.preview_dialog_image_view);
        // getArguments() must be set before the view is created; a fragment built without them
        // would throw here.
        String path = getArguments().getString("data");
        int fileId = getArguments().getInt("fileId");
        File file = new File(path);
        Glide.with(getActivity()).load(file).into(imageView);

        return view;
    }


}
