/*
 * Shows the question-by-question result of a subjective test, with links to download the question
 * file and to watch a video. setQuestions fills a vertical RecyclerView through
 * SubjectivePaperAdapter, and setResultTestData wires the two links to the given
 * SubjectiveTestBean. Both touch views found in onCreateView, so they must be called after it. A
 * download goes through FileContentClass, whose listener drives a horizontal progress dialog from
 * creation to dismissal.
 */
package com.result.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.result.Adapter.SubjectivePaperAdapter;
import com.result.Bean.SubjectiveResultBean;
import com.result.Bean.SubjectiveTestBean;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.ViewModel.FileContentViewModel;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.File;
import java.util.ArrayList;

public class SubjectiveResultChildFragment extends ParentFragment {

    private RecyclerView subjectiveRecyclerView;
    private TextView downloadLinkTextView, youTubeLinkTextView;
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewGroup = inflater.inflate(R.layout.aa_subjective_child_fragment, container, false);
        subjectiveRecyclerView = viewGroup.findViewById(R.id.subjective_rv);
        downloadLinkTextView = viewGroup.findViewById(R.id.download_link);
        youTubeLinkTextView = viewGroup.findViewById(R.id.video_full_link);
        // Underlines both labels by adding the underline flag to the existing paint flags instead
        // of replacing them.
        downloadLinkTextView.setPaintFlags(downloadLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        youTubeLinkTextView.setPaintFlags(youTubeLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return viewGroup;
    }


    public void setQuestions(ArrayList<SubjectiveResultBean> subjectiveResultBeans) {
        SubjectivePaperAdapter adapter = new SubjectivePaperAdapter(getActivity(), subjectiveResultBeans);
        // Each call installs a new adapter and layout manager, replacing whatever list was shown
        // before.
        subjectiveRecyclerView.setHasFixedSize(true);
        subjectiveRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        subjectiveRecyclerView.setLayoutManager(layoutManager);

    }

    public void setResultTestData(final SubjectiveTestBean resultTestData) {

        // equalsIgnoreCase("") is true only for the empty string, so the link shows for any
        // non-null, non-empty path. The video link's visibility is never changed here.
        if (resultTestData.getDownloadQuesFile() != null && !resultTestData.getDownloadQuesFile().equalsIgnoreCase("")) {
            downloadLinkTextView.setVisibility(View.VISIBLE);
        } else {
            downloadLinkTextView.setVisibility(View.GONE);
        }


        downloadLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the path again at click time and shows a toast when there is nothing to
                // download.
                if (resultTestData.getDownloadQuesFile() != null && !resultTestData.getDownloadQuesFile().equalsIgnoreCase("")) {
                    downloadAttahment(resultTestData.getDownloadQuesFile());
                }else{
                    Toast.makeText(getActivity(),"No File Available to download",Toast.LENGTH_LONG).show();
                }
            }
        });

        youTubeLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultTestData.getVideoLink() != null && !resultTestData.getVideoLink().equalsIgnoreCase("")) {
                    // The player receives the test name as its title, an empty content string,
                    // position 0, and the video link as filenamelink.
                    Intent intent = new Intent(getActivity(), NewYoutubeplayerActivity.class);
                    intent.putExtra("contenttitle",resultTestData.getTestName());
                    intent.putExtra("content","");
                    intent.putExtra("position",0);
                    intent.putExtra("filenamelink",resultTestData.getVideoLink());
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(),"No Video Provided.",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void downloadAttahment(String filePathUrl) {
        String filename = "";
        // Takes the text after the last slash as the file name: files/tests/q1.pdf splits into
        // three parts and gives q1.pdf. A path with no slash leaves the name empty.
        String[] parts = filePathUrl.split("/");
        if (parts.length > 1)
            filename = parts[parts.length - 1];

        File file = CommonUtils.getstudymaterialFile(getActivity());
        // Progress arrives as asyncType 1 (start: a new dialog at 0), 2 (update to progressValue)
        // and 3 (finish: dismiss); types 2 and 3 use the dialog created on type 1.
        FileContentClass fileContentClass = new FileContentClass(getActivity(), filename, file, filePathUrl, new FileContentClass.fileContentListener() {
            @Override
            public void fileDownload(FileContentViewModel.FileContentDataModel model) {
                if (model != null) {
                    if (model.asyncType == 1) {
                        showDialog();
                        mProgressDialog.setProgress(0);
                    } else if (model.asyncType == 2) {
                        mProgressDialog.setProgress(model.progressValue);
                    } else if (model.asyncType == 3) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Creates a new dialog on each call and stores it in mProgressDialog. The user cannot cancel
     * it, so it stays until asyncType 3 dismisses it.
     */
    private void showDialog() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Downloading file..");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

}
