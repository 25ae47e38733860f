/*
 * The adapter opens items by calling ItemSelected with a position. Files, HTML and EOAURL videos
 * start their activities at once. Live events and limited videos take two steps: the position goes
 * into clickPosition and a request is made, either the shared ChapterContentViewModel's time check
 * or VideoLimitContentTimeApiCall. When the answer arrives, onLiveWindow or onVideoLimit reads
 * clickPosition and resets it to -1. Both observers are tied to the view lifecycle, so answers are
 * delivered only while the view is started.
 */
package com.studymaterial.Activity;

import android.app.ProgressDialog;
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

import com.studymaterial.Adapter.LectureContentAdapter;
import com.studymaterial.Bean.ChapterContent_Bean;
import com.studymaterial.ViewModel.ChapterContentViewModel;
import com.liveclasses.EventplayerActivity;
import com.videoplayer.activity.Sample;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.tech.restapi.RestApiController;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.videolimit.VideoLimitContentTimeApiCall;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

/**
 * The page of LecturesContentsActivtiy: the chapter's contents in a list, each opened by its
 * type as the chapter content screen does (HTML and file viewers, the video players after the
 * watch limit is read, live events only inside their time window).
 */
public class LectureFragment extends Fragment implements FilterListItemSelected {

    /**
     * The Bundle key under which getInstance stores the contents and onCreateView reads them.
     */
    private static final String CONTENT_LIST = "contentList";
    private ArrayList<ChapterContent_Bean> contentList = new ArrayList<>();
    /** The item whose live-event window or video limit is being read; -1 when none. */
    private int clickPosition = -1;
    private ProgressDialog dialog;
    private ChapterContentViewModel chapterContentViewModel;
    private VideoLimitContentTimeApiCall videoLimitContentTimeApiCall;

    /** A page showing the given contents. */
    public Fragment getInstance(ArrayList<ChapterContent_Bean> contents) {
        // Sets arguments on this same fragment and returns it, so it has to be called before the
        // fragment is added.
        Bundle args = new Bundle();
        args.putParcelableArrayList(CONTENT_LIST, contents);
        setArguments(args);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lecture_fragment, container, false);
        // When no contents were passed, contentList stays the empty list and the no-data text
        // shows.
        if (getArguments() != null && getArguments().getParcelableArrayList(CONTENT_LIST) != null) {
            contentList = getArguments().getParcelableArrayList(CONTENT_LIST);
        }
        RecyclerView recyclerView = view.findViewById(R.id.lecture_list);
        TextView noData = view.findViewById(R.id.lecture_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new LectureContentAdapter(contentList, getActivity(), this));
        noData.setVisibility(contentList.isEmpty() ? View.VISIBLE : View.GONE);

        // Scoped to the activity, so every page of the same activity shares this view model and
        // its isReadyforlive value.
        chapterContentViewModel = ViewModelProviders.of(requireActivity()).get(ChapterContentViewModel.class);
        chapterContentViewModel.isReadyforlive.observe(getViewLifecycleOwner(), this::onLiveWindow);
        videoLimitContentTimeApiCall = VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(getActivity()),
                DatabaseManager.getInstance(getActivity()));
        // If this LiveData already holds a value, it is replayed on observe, and onVideoLimit
        // ignores it while clickPosition is -1.
        videoLimitContentTimeApiCall.getvideoLimitLiveData().observe(getViewLifecycleOwner(), this::onVideoLimit);
        return view;
    }

    @Override
    public void ItemSelected(int position) {
        ChapterContent_Bean content = contentList.get(position);
        String studentId = SessionManager.getInstance(getActivity()).getStudentId();
        // The order of checks matters: the live flag wins over content type, and files and HTML
        // are checked before video sources, so a file whose FileNames contains "http" opens the
        // file viewer.
        if (content.IsLiveEvent) {
            clickPosition = position;
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Fetching Event Status ...");
            dialog.show();
            // The dialog stays up until onLiveWindow dismisses it.
            chapterContentViewModel.checkCurrentDateTime(content.StartDateTime, content.EndDateTime);
        } else if (content.contenttypeid == BookletChaptercontent.CONTENTTYPE_FILE) {
            Intent intent = new Intent(getActivity(), BookletFileContentActivity.class);
            intent.putExtra("contenttitle", content.ContentTitle);
            intent.putExtra("content", content.Content);
            intent.putExtra("fileNameLink", content.FileNames);
            intent.putExtra("chapterId", content.ChapterID);
            startActivity(intent);
        } else if (content.contenttypeid == BookletChaptercontent.CONTENTTYPE_HTML) {
            Intent intent = new Intent(getActivity(), WebViewHtmlContentActivity.class);
            intent.putExtra("contenttitle", content.ContentTitle);
            intent.putExtra("contentid", content.ContentID);
            intent.putExtra("chapterId", content.ChapterID);
            startActivity(intent);
        } else if (content.CoaID > 0 || (content.FileNames != null && content.FileNames.contains("http"))) {
            clickPosition = position;
            videoLimitContentTimeApiCall.getVideoLimitTime(content.ContentID, studentId, content.CoaID,
                    SessionManager.getInstance(getActivity()).getUserName());
        } else if (content.EOAURL != null && content.EOAURL.contains("http")) {
            Intent intent = new Intent(getActivity(), VimeoActivity.class);
            // The "#StudentId#" token in the URL is replaced by the signed-in student's id; no
            // watch limit is read for these videos.
            intent.putExtra("filenamelink", content.EOAURL.replace("#StudentId#", studentId));
            intent.putExtra("orienport", true);
            startActivity(intent);
        } else {
            toast("Something went wrong ! try again");
        }
    }

    /** The server's answer for the live event at clickPosition: null when it could not be read. */
    private void onLiveWindow(Boolean isLive) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // clickPosition -1 means no live check was started here, as with a value replayed to a
        // recreated view; the dialog is still dismissed.
        if (clickPosition < 0) {
            return;
        }
        // A null value means the server time could not be read.
        if (isLive == null) {
            toast("Something went wrong. Not able to get Time from server.");
        } else if (isLive) {
            ChapterContent_Bean content = contentList.get(clickPosition);
            Intent intent = new Intent(getActivity(), EventplayerActivity.class);
            intent.putExtra("contenttitle", content.ContentTitle);
            intent.putExtra("contentId", content.ContentID);
            intent.putExtra("filenamelink", content.FileNames);
            intent.putExtra("enablechat", content.EnableChat);
            intent.putExtra("groupchat", content.GroupChat);
            intent.putExtra("groupchatmodes", content.GroupChatmodes);
            startActivity(intent);
        } else {
            toast("please wait live event not start yet.");
        }
        // Reset in every case, so the next emission is not taken for this item.
        clickPosition = -1;
    }

    /** The watch limit of the video at clickPosition: opens its player with it. */
    private void onVideoLimit(VideoLimitModel model) {
        // On these returns clickPosition is left as it is; a limit reply never opens an item that
        // is a live event.
        if (model == null || clickPosition < 0 || contentList.get(clickPosition).IsLiveEvent) {
            return;
        }
        ChapterContent_Bean content = contentList.get(clickPosition);
        // Cleared before navigating, so a repeated emission of the same limit does not open the
        // player twice.
        clickPosition = -1;
        // Items with a CoaID open through Sample.UriSample with a DataModel; the rest, whose
        // FileNames contains "http", open NewYoutubeplayerActivity with the limit passed in the
        // intent.
        if (content.CoaID > 0) {
            // The content title is written onto the limit model before the model is wrapped.
            model.contentTitle = content.ContentTitle;
            DataModel data = new DataModel(content.VimeoId, content.secret, content.AuthKey,
                    SessionManager.getInstance(getActivity()).getData(), model);
            Sample.UriSample.navigate(getActivity(), data, false);
        } else {
            Intent intent = new Intent(getActivity(), NewYoutubeplayerActivity.class);
            intent.putExtra("contenttitle", content.ContentTitle);
            intent.putExtra("content", content.Content);
            intent.putExtra("filenamelink", content.FileNames);
            intent.putExtra(VideoLimitModel.VIDEO_LIMIT_KEY, model);
            intent.putExtra("chapterId", content.ChapterID);
            startActivity(intent);
        }
    }

    private void toast(String text) {
        Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
