/*
 * Checks that VideoListNewAdapter shows each video's title in its tvHeader view and passes the
 * tapped row's position to the listener. The list is built in code inside a bare activity and read
 * back with the ContentTestSupport helpers.
 */
package com.zalvitec.Adapter;

import static com.studymaterial.ContentTestSupport.row;
import static com.studymaterial.ContentTestSupport.texts;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.Videolist_Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListNewAdapterTest {

    @Test
    public void videosShowTheirTitlesAndATapReportsItsPosition() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<Videolist_Bean> videos = new ArrayList<>();
        for (String title : new String[]{"Projectiles explained", "Circular motion"}) {
            Videolist_Bean video = new Videolist_Bean();
            video.title = title;
            videos.add(video);
        }
        List<Integer> tapped = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // tapped::add is the click listener, so every position the adapter reports is collected in
        // the order the taps happen.
        list.setAdapter(new VideoListNewAdapter(activity, videos, tapped::add));
        activity.setContentView(list);
        assertEquals(Arrays.asList("Projectiles explained", "Circular motion"), texts(list, R.id.tvHeader));
        // The click goes to the card inside the second row, and the expected report is that row's
        // position, 1.
        row(list, 1).findViewById(R.id.video_card_view).performClick();
        assertEquals(Arrays.asList(1), tapped);
    }
}
