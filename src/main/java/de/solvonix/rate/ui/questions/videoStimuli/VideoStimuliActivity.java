/*
 * Plays the question video fullscreen in its own activity, started with the URL, position and play
 * state as Intent extras. onCreate reads those extras, onStart builds and prepares a new player
 * from them, and onStop releases it, so a player exists only between start and stop. onPause
 * records the position and pauses, so a restart continues from there but paused. finishWithResult
 * sends the current position and play flag back as the result.
 */
package de.solvonix.rate.ui.questions.videoStimuli;

import app.ui.ids.ViewIds;
import app.base.BaseActivity;
import app.video.ui.VideoStimuliClickListener;
import app.ui.extensions.ViewHelpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.exoplayer2.ui.PlayerView;

import de.solvonix.rate.R;

import java.util.HashMap;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public final class VideoStimuliActivity extends BaseActivity {
    /**
     * View ids mapped to views, filled on demand by findCachedView.
     */
    public HashMap viewCache;
    public String videoUrl;
    public SimpleExoPlayer player;
    public boolean playWhenReady;
    /**
     * Milliseconds; it stays 400 only until onCreate overwrites it from the extras.
     */
    public long playbackPosition = 400L;

    // Returns the current position and play state to the calling screen; the fullscreen button
    // and back both end here.
    public final void finishWithResult() {
        Intent intent = new Intent();
        Player player = this.player;
        // After onStop the player is null, and the result falls back to 400 ms and not playing.
        Intent positionIntent = intent.putExtra("videoQuestionPosition", player != null ? player.getCurrentPosition() : 400L);
        Player currentPlayer = this.player;
        setResult(Activity.RESULT_OK, positionIntent.putExtra("videoIsPlaying", currentPlayer != null ? currentPlayer.getPlayWhenReady() : false));
        finish();
        // Zero animations make the return to the inline player immediate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String url = extras.getString("videoQuestionUrl");
                // A missing URL becomes an empty string, so Uri.parse in onStart gets a non-null
                // value.
                videoUrl = url == null ? "" : url;
                // Bundle getters return 0 and false when a key is absent, so a launch without
                // these extras starts at the beginning and paused.
                playbackPosition = extras.getLong("videoQuestionPosition");
                playWhenReady = extras.getBoolean("videoIsPlaying");
            }
        }
    }

    @Override
    public void onPause() {
        Player player = this.player;
        playbackPosition = player != null ? player.getCurrentPosition() : 400L;
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        // Clearing the field as well means the next onStart builds a paused player, for example
        // after the app was sent to the background.
        playWhenReady = false;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // A new player is built on each start, since onStop released the previous one.
        SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        PlayerView playerView = (PlayerView) findCachedView(ViewIds.playerView_pv);
        playerView.setPlayer(simpleExoPlayer);
        long position = playbackPosition;
        simpleExoPlayer.seekTo(position);
        boolean playWhenReady = this.playWhenReady;
        simpleExoPlayer.setPlayWhenReady(playWhenReady);
        String videoUrl = this.videoUrl;
        Uri uri = Uri.parse(videoUrl);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
        // resetPosition false keeps the seek made above.
        simpleExoPlayer.prepare(mediaSource, false, false);
        ProgressBar placeholder = (ProgressBar) findCachedView(ViewIds.placeholder_pb);
        // The progress bar is hidden straight away, before any media has loaded.
        ViewHelpers.setVisible(placeholder, false);
        player = simpleExoPlayer;
        ((AppCompatImageButton) findCachedView(ViewIds.exo_fullscreen_button)).setOnClickListener(new VideoStimuliClickListener(this));
    }

    @Override
    public void onStop() {
        Player player = this.player;
        if (player != null) {
            player.release();
        }
        // With the field null, finishWithResult and onPause fall back to their defaults once the
        // activity has stopped.
        this.player = null;
        super.onStop();
    }

    // Looks each view up once and keeps it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // Searches the content view set in onCreate; nothing in this class clears the map.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
