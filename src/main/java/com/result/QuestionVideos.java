/*
 * Lists the videos for one test, named by the "testName" and "testid" extras, and opens the tapped
 * one in a matching player. GetVideoListofTest delivers the list through a VideoCallback, which
 * hides the spinner, stores the items in the static arrlistofOptions and binds VideoListAdapter.
 * Each tap is passed through FilterListItemSelected as an index into that list and handed to
 * openVideoContentActivity. That method picks a player from the item's fields and shows an error
 * toast when none fits.
 */
package com.result;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videoplayer.activity.Sample;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.profile.Bean.Profile_bd_bean;
import com.result.Activity.GetVideoListofTest;
import com.result.Adapter.VideoListAdapter;
import com.result.Bean.QuestionVideolist;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.studymaterial.Activity.VimeoActivity;
import com.tech.vvacademy.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionVideos extends AppCompatActivity {


    private ProgressBar progress_circular;


    /**
     * Static and shared; the callback replaces it, and the tap handler and YouTube branch index
     * into it, so it must match the list the adapter shows.
     */
    public static ArrayList<QuestionVideolist> arrlistofOptions;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);

        RecyclerView videos = (RecyclerView) findViewById(R.id.videoList);
        progress_circular = (ProgressBar) findViewById(com.payu.upisdk.R.id.progress_circular);
        arrlistofOptions = new ArrayList<>();
        // The spinner shows until the callback runs and is hidden even when no videos come back.
        progress_circular.setVisibility(View.VISIBLE);

        ActionBar ab = getSupportActionBar();
        String testName = getIntent().getStringExtra("testName");
        if (ab != null) {
            ab.setTitle(testName);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_action_back);
            ab.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.headercolor)));
        }


        new GetVideoListofTest(this, getIntent().getStringExtra("testid"), new VideoCallback() {
            @Override
            public void setlist(List list) {
                progress_circular.setVisibility(View.GONE);
                // With a null or empty list no adapter is set, so the screen stays blank apart
                // from the title.
                if (list != null && list.size() > 0) {

                    arrlistofOptions = new ArrayList<QuestionVideolist>(list);

                    VideoListAdapter adapter = new VideoListAdapter(QuestionVideos.this, arrlistofOptions, new FilterListItemSelected() {
                        @Override
                        public void ItemSelected(int _selectedIndex) {
                            openVideoContentActivity(arrlistofOptions.get(_selectedIndex));
                        }
                    });
                    videos.setHasFixedSize(true);
                    videos.setAdapter(adapter);
                    LinearLayoutManager llm = new LinearLayoutManager(QuestionVideos.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    videos.setLayoutManager(llm);
                }
            }
        });
    }

    /**
     * The checks run in order, so an item with COAID above 0 always goes to the Sample player even
     * if its VideoLink points to YouTube or Vimeo.
     */
    private void openVideoContentActivity(QuestionVideolist item) {
        if (item.COAID > 0) {
            String username = SessionManager.getInstance(this).getUserName();
            VideoLimitModel limitModel = new VideoLimitModel(username, null);
            // The first profile row, if any, supplies the student id and mobile number; when its
            // STUDENTID is null the username stands in, and with no rows both fields stay unset.
            ArrayList<Profile_bd_bean> beans = (ArrayList<Profile_bd_bean>) DatabaseManager.getInstance(this)
                    .getMainDatabase().profileDetailsDao().fetchProfileData();
            if (beans != null && beans.size() > 0) {
                limitModel.studentId = beans.get(0).STUDENTID;
                if (limitModel.studentId == null)
                    limitModel.studentId = username;
                limitModel.mobileNo = beans.get(0).MobileNumber;
            }

            // The stored session value is passed on as the playback quality.
            String quality = SessionManager.getInstance(this).getData();
            Sample.UriSample.navigate(this, new DataModel(item.VimeoId, item.SecretKey, item.AuthKey, quality, limitModel), false);
        } else if (item.VideoLink != null && item.VideoLink.contains("youtub")) {
            Intent yuTubeIntent = new Intent(QuestionVideos.this, NewYoutubeplayerActivity.class);
            yuTubeIntent.putExtra("content", "");
            yuTubeIntent.putExtra("filenamelink", item.VideoLink);
            // The player's previous/next buttons step through this test's videos.
            ArrayList<String> videoLinks = new ArrayList<>();
            for (QuestionVideolist video : arrlistofOptions) {
                videoLinks.add(video.VideoLink);
            }
            yuTubeIntent.putStringArrayListExtra("videolinks", videoLinks);
            // indexOf finds the tapped item because it was taken from this same list, so the
            // player opens at the matching link.
            yuTubeIntent.putExtra("position", arrlistofOptions.indexOf(item));
            startActivity(yuTubeIntent);
        } else if (item.VideoLink != null && item.VideoLink.contains("http") && item.VideoLink.contains("vimeo")) {
            Intent vimeoIntent = new Intent(QuestionVideos.this, VimeoActivity.class);
            // The "#StudentId#" placeholder in the link is replaced with the session's student id
            // before the player gets it.
            vimeoIntent.putExtra("filenamelink", item.VideoLink.replace("#StudentId#", SessionManager.getInstance(this).getStudentId()));
            vimeoIntent.putExtra("orienport", true);
            startActivity(vimeoIntent);
        } else {
            // Reached when COAID is 0 or below and the link is null or matches neither the YouTube
            // nor the Vimeo check.
            Toast mToastToShow = Toast.makeText(QuestionVideos.this, "Something went wrong ! try again", Toast.LENGTH_LONG);
            mToastToShow.setGravity(Gravity.CENTER, 0, 0);
            mToastToShow.show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back button rather than calling finish directly.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

}
