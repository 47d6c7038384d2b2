package de.solvonix.rate.ui.questions.videoStimuli;

import app.ui.ids.ViewIds;
import app.base.BaseActivity;
import app.video.ui.VideoStimuliClickListener;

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

import z.i.a.a.e;
import z.i.a.a.e0_2;
import z.i.a.a.g;
import z.i.a.a.i;
import z.i.a.a.m0.d;
import z.i.a.a.q0.h;
import z.i.a.a.y_2;

/**
 * Fullscreen video player. It reads the URL, position and play flag from its intent and always
 * returns RESULT_OK with the current position and play state.
 */
public final class VideoStimuliActivity extends BaseActivity {
    public HashMap viewCache;
    public String videoUrl;
    public i player;
    public boolean playWhenReady;
    public long playbackPosition = 400L;

    // Lets the fullscreen button listener finish the activity.
    public static final void access$finishWithResult(VideoStimuliActivity activity) {
        activity.finishWithResult();
    }

    // Returns the current position and play state to the calling screen.
    public final void finishWithResult() {
        Intent intent = new Intent();
        y_2 player = this.player;
        // After onStop the player is null, so the result falls back to 400 and not playing.
        Intent positionIntent = intent.putExtra("videoQuestionPosition", player != null ? player.q() : 400L);
        y_2 currentPlayer = this.player;
        setResult(Activity.RESULT_OK, positionIntent.putExtra("videoIsPlaying", currentPlayer != null ? currentPlayer.i() : false));
        finish();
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
                videoUrl = url == null ? "" : url;
                // Bundle.getLong returns 0 when the extra is missing, not 400.
                playbackPosition = extras.getLong("videoQuestionPosition");
                playWhenReady = extras.getBoolean("videoIsPlaying");
            }
        }
    }

    @Override
    public void onPause() {
        y_2 player = this.player;
        playbackPosition = player != null ? player.q() : 400L;
        y_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.a(false);
        }
        // Cleared so the player built by the next onStart starts paused.
        playWhenReady = false;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is built on every start because onStop releases the previous one.
        g renderersFactory = new g(this);
        z.i.a.a.o0.b trackSelector = new z.i.a.a.o0.b();
        e loadControl = new e();
        e0_2 simpleExoPlayer = new e0_2(renderersFactory, trackSelector, loadControl);
        PlayerView playerView = (PlayerView) findCachedView(ViewIds.playerView_pv);
        playerView.setPlayer(simpleExoPlayer);
        long position = playbackPosition;
        // Position and play flag are applied before the media source is attached.
        simpleExoPlayer.b_3.a(position);
        boolean playWhenReady = this.playWhenReady;
        simpleExoPlayer.b_3.a(playWhenReady);
        String videoUrl = this.videoUrl;
        Uri uri = Uri.parse(videoUrl);
        h dataSourceFactory = new h("exoplayer-codelab");
        z.i.a.a.j0.c extractorsFactory = new z.i.a.a.j0.c();
        d mediaSource = new d(uri, dataSourceFactory, extractorsFactory, -1, null, null, null, 1048576, null);
        simpleExoPlayer.b_3.a(mediaSource, false, false);
        ProgressBar placeholder = (ProgressBar) findCachedView(ViewIds.placeholder_pb);
        z.i.a.a.r0.a_2.a(placeholder, false);
        player = simpleExoPlayer;
        ((AppCompatImageButton) findCachedView(ViewIds.exo_fullscreen_button)).setOnClickListener(new VideoStimuliClickListener(this));
    }

    @Override
    public void onStop() {
        y_2 player = this.player;
        if (player != null) {
            player.a();
        }
        // Nulled so finishWithResult and onPause fall back to their defaults.
        this.player = null;
        super.onStop();
    }

    // Looks each view up once and keeps it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A view not found is cached as null and looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
