/*
 * Plays one video from launch to report. buildIntent packs a DataModel into extras, and onCreate
 * rebuilds it. onCreate then shows the time-over panel, asks the host for the stream, or falls
 * back to a downloaded copy. Both play paths meet in preparePlayer, which builds the player and
 * enables the download button. onIsPlayingChanged adds each playing stretch to playedMs. onDestroy
 * cancels pending requests, closes the last stretch, releases the player and hands the totals to
 * the listener.
 */
package com.videoplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.videoplayer.DemoApplication;
import com.videoplayer.fragment.SpeedSelectionDialog;
import com.videoplayer.handlers.UpdateTimeOnServerListener;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.videoplayer.service.DemoDownloadService;
import com.videoplayer.viewmodel.PlayerViewModel;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.util.CommonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The licensed-video player (items with a CoaID). The watch limit that came with the video must
 * still allow it; then the video host is asked for the video's stream (and DRM licence, if any)
 * with the video's id, secret and the host's auth key, and ExoPlayer plays it, from the download
 * cache where it has been downloaded. Offline, a downloaded video plays from the cache. The speed
 * can be changed, the video downloaded, and when the screen closes after playing, the view and the
 * time watched are reported through the application's UpdateTimeOnServerListener.
 */
public class PlayerActivity extends AppCompatActivity implements Player.Listener {

    private static final String VIDEO_HOST = "https://api.vimeo.com/videos/";
    /**
     * buildIntent writes and onCreate reads these keys; changing one side only makes that value
     * arrive as null.
     */
    private static final String EXTRA_ID = "videoId", EXTRA_SECRET = "secret", EXTRA_AUTH_KEY = "authKey",
            EXTRA_DATA = "data", EXTRA_TITLE = "contenttitle", EXTRA_PREFER_EXTENSION_DECODERS = "preferExtensionDecoders";

    private DataModel dataModel;
    private PlayerViewModel playerViewModel;
    /**
     * Null until preparePlayer runs and again after onDestroy, so every use checks for null.
     */
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private Button speedButton, downloadButton;
    /**
     * Set only in preparePlayer; download() needs it, which is why the download button stays
     * disabled until then.
     */
    private Uri streamUri;
    /**
     * Kept apart from the player so a speed picked before the stream arrives is applied when the
     * player is built.
     */
    private float speed = 1.0f;
    /** Time played so far, and when the current stretch began (0 while not playing). */
    private long playedMs, playingSinceMs;
    /**
     * Becomes true the first time playback actually starts; nothing is reported for a screen that
     * never played.
     */
    private boolean played;

    static Intent buildIntent(Context context, DataModel dataModel, boolean preferExtensionDecoders) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_ID, dataModel.data1);
        intent.putExtra(EXTRA_SECRET, dataModel.data2);
        intent.putExtra(EXTRA_AUTH_KEY, dataModel.data3);
        intent.putExtra(EXTRA_DATA, dataModel.data4);
        intent.putExtra(VideoLimitModel.VIDEO_LIMIT_KEY, dataModel.videoLimitModel);
        // The title falls back from the DataModel's own title to the limit model's title, and is
        // null when both are missing.
        intent.putExtra(EXTRA_TITLE, dataModel.contentTitle != null ? dataModel.contentTitle
                : dataModel.videoLimitModel != null ? dataModel.videoLimitModel.contentTitle : null);
        intent.putExtra(EXTRA_PREFER_EXTENSION_DECODERS, preferExtensionDecoders);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_player);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Intent intent = getIntent();
        // The DataModel is rebuilt from the extras buildIntent wrote, and the limit model is read
        // back with getSerializableExtra.
        dataModel = new DataModel(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_SECRET),
                intent.getStringExtra(EXTRA_AUTH_KEY), intent.getStringExtra(EXTRA_DATA),
                (VideoLimitModel) intent.getSerializableExtra(VideoLimitModel.VIDEO_LIMIT_KEY));
        dataModel.contentTitle = intent.getStringExtra(EXTRA_TITLE);
        playerViewModel = ViewModelProviders.of(this).get(PlayerViewModel.class);

        ((TextView) findViewById(R.id.player_title)).setText(dataModel.contentTitle);
        playerView = findViewById(R.id.player_view);
        speedButton = findViewById(R.id.speed_button);
        downloadButton = findViewById(R.id.download_button);
        speedButton.setText(playerViewModel.getSpeedText(speed, getString(R.string.player_speed)));
        speedButton.setOnClickListener(view -> showSpeedDialog());
        // Disabled until preparePlayer sets streamUri, because a download request needs that uri.
        downloadButton.setEnabled(false);
        downloadButton.setOnClickListener(view -> download());

        // The limit is checked before connectivity, so a used-up limit shows the time-over panel
        // even when online. A missing limit model skips the check.
        if (dataModel.videoLimitModel != null && !dataModel.videoLimitModel.shouldShowVideo()) {
            findViewById(R.id.player_content).setVisibility(View.GONE);
            findViewById(R.id.layout_time_over).setVisibility(View.VISIBLE);
            findViewById(R.id.close_button).setOnClickListener(view -> finish());
        } else if (Connection.getInstance(this).isOnline()) {
            requestStream();
        } else {
            playDownloaded();
        }
    }

    /** Asks the video host for the video's stream; the host's key goes in the Authorization header. */
    private void requestStream() {
        // With data1 "123" and data2 "abc" the path is "123:abc"; with data2 null or empty it is
        // just "123".
        String path = dataModel.data1 + (dataModel.data2 != null && !dataModel.data2.isEmpty() ? ":" + dataModel.data2 : "");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, VIDEO_HOST + path, null,
                this::onStream, error -> toast("Video is not available right now. Try again.")) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + dataModel.data3);
                return headers;
            }
        };
        // Not cached, so each opening asks the host again instead of reusing an earlier answer.
        request.setShouldCache(false);
        // The tag lets onDestroy cancel this request by the activity.
        request.setTag(this);
        ((MainApplication) getApplication()).getRequestQueue().add(request);
    }

    /** The host's answer: the first MP4 file, and the DRM licence when the video has one. */
    private void onStream(JSONObject video) {
        JSONArray files = video.optJSONArray("files");
        String link = null;
        // The loop stops at the first entry whose type is video/mp4. Entries that are not objects
        // or have another type are skipped, as is a missing files array.
        for (int i = 0; files != null && i < files.length() && link == null; i++) {
            JSONObject file = files.optJSONObject(i);
            if (file != null && "video/mp4".equals(file.optString("type"))) {
                // With null as the fallback, an mp4 entry without a link leaves link null and the
                // search moves on to the next file.
                link = file.optString("link", null);
            }
        }
        // With no playable link no player is built, so the download button stays disabled.
        if (link == null) {
            toast("Video is not available right now. Try again.");
            return;
        }
        JSONObject drm = video.optJSONObject("drm");
        String[] keyRequestProperties = null;
        // For example, a drm object with two key properties gives a two-element array. A drm
        // object without that list gives null. No drm object at all gives a null licence URL and
        // plain playback.
        JSONArray properties = drm != null ? drm.optJSONArray("keyRequestProperties") : null;
        if (properties != null) {
            keyRequestProperties = new String[properties.length()];
            for (int i = 0; i < properties.length(); i++) {
                keyRequestProperties[i] = properties.optString(i);
            }
        }
        preparePlayer(Uri.parse(link), drm != null ? drm.optString("licenseUrl", null) : null, keyRequestProperties);
    }

    /** Offline: the video plays only if it has been downloaded. */
    private void playDownloaded() {
        Download download = null;
        try {
            // The download is looked up by data1, the same id download() gives its request. An
            // IOException leaves download null and ends in the offline toast.
            download = ((DemoApplication) getApplication()).getDownloadManager().getDownloadIndex().getDownload(dataModel.data1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only a completed download plays; a queued or partial one falls through to the toast.
        if (download != null && download.state == Download.STATE_COMPLETED) {
            // The uri stored with the request is the one the stream had when downloading began;
            // the data source then finds its data in the cache.
            preparePlayer(download.request.uri, null, null);
        } else {
            toast("No Internet Connection ! try again");
        }
    }

    private void preparePlayer(Uri uri, String licenseUrl, String[] keyRequestProperties) {
        streamUri = uri;
        DemoApplication application = (DemoApplication) getApplication();
        // The data source reads downloaded parts from the cache, which is what lets an offline
        // play of a finished download work.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(application.buildDataSourceFactory());
        MediaItem.Builder mediaItem = new MediaItem.Builder().setUri(uri).setMediaId(dataModel.data1);
        // A DRM session manager is set up only when the host sent a licence URL. It uses Widevine,
        // the view model's licence callback and the shared HTTP factory.
        if (licenseUrl != null) {
            mediaSourceFactory.setDrmSessionManager(new DefaultDrmSessionManager.Builder().build(
                    playerViewModel.createMediaDrmCallback(licenseUrl, keyRequestProperties, application.getHttpDataSourceFactory())));
            mediaItem.setDrmUuid(C.WIDEVINE_UUID).setDrmLicenseUri(licenseUrl);
        }
        // PREFER tries extension decoders before the device's own; ON keeps them but after the
        // device's decoders.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this).setExtensionRendererMode(
                getIntent().getBooleanExtra(EXTRA_PREFER_EXTENSION_DECODERS, false)
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        player = new SimpleExoPlayer.Builder(this, renderersFactory).setMediaSourceFactory(mediaSourceFactory).build();
        player.addListener(this);
        // Applies the current speed, which the user may have chosen before the player existed.
        player.setPlaybackParameters(new PlaybackParameters(speed));
        playerView.setPlayer(player);
        player.setMediaItem(mediaItem.build());
        player.prepare();
        player.setPlayWhenReady(true);
        downloadButton.setEnabled(true);
    }

    private void showSpeedDialog() {
        SpeedSelectionDialog dialog = new SpeedSelectionDialog(speed);
        dialog.setOnSpeedChangedListener(newSpeed -> {
            speed = newSpeed;
            // The player is null when the dialog is used before the stream is ready. The new speed
            // is then only stored, and preparePlayer applies it.
            if (player != null) {
                player.setPlaybackParameters(new PlaybackParameters(newSpeed));
            }
            speedButton.setText(playerViewModel.getSpeedText(newSpeed, getString(R.string.player_speed)));
        });
        dialog.show(getSupportFragmentManager(), "speed");
    }

    /** Keeps the video for offline viewing; DemoDownloadService shows the download's progress. */
    private void download() {
        // The request's id is data1, the id playDownloaded looks up. Its data is the title in
        // UTF-8, or data1 when there is no title.
        DownloadRequest request = new DownloadRequest.Builder(dataModel.data1, streamUri)
                .setData(Util.getUtf8Bytes(dataModel.contentTitle != null ? dataModel.contentTitle : dataModel.data1))
                .build();
        // false starts the service without asking for a foreground start.
        DownloadService.sendAddDownload(this, DemoDownloadService.class, request, false);
        toast("Download started");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            played = true;
            playingSinceMs = SystemClock.elapsedRealtime();
        } else if (playingSinceMs > 0) {
            // For example, playing from 10,000 ms to 40,000 ms adds 30,000 to playedMs. Resetting
            // playingSinceMs to 0 makes a second stop event add nothing.
            playedMs += SystemClock.elapsedRealtime() - playingSinceMs;
            playingSinceMs = 0;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error is only shown; the player stays until onDestroy releases it.
        toast("Video can't be played right now.");
    }

    @Override
    protected void onDestroy() {
        // An answer that comes after the screen closed builds no player.
        ((MainApplication) getApplication()).getRequestQueue().cancelAll(this);
        if (player != null) {
            // Closes a stretch still running, so a screen closed mid-play counts time up to now.
            onIsPlayingChanged(false);
            player.release();
            player = null;
        }
        // Runs after the last stretch is closed, so playedMs is final.
        reportWatchedTime();
        super.onDestroy();
    }

    /** One view and the seconds played, reported once the video has played. */
    private void reportWatchedTime() {
        UpdateTimeOnServerListener listener = ((MainApplication) getApplication()).getUpdateTimeOnServerListener();
        // The listener is set on MainApplication from elsewhere; when it is null, or no limit came
        // with the video, nothing is reported.
        if (played && dataModel.videoLimitModel != null && listener != null) {
            // Integer division drops the remainder: 95,400 ms gives 95.
            dataModel.videoLimitModel.updateTime(1, playedMs / 1000);
            listener.updateTimeOnServer(dataModel.videoLimitModel);
        }
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
