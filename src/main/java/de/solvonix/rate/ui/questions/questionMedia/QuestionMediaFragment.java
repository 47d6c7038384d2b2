/*
 * Shows a question's media in a fragment: a photo loaded with Glide, or a video streamed over HTTP
 * by an ExoPlayer built in showVideoUrl. The presenter is resolved lazily through Koin with the
 * current question as its parameter, and it calls back into the VideoStimuliView methods here. For
 * fullscreen, the current position and play state go to VideoStimuliActivity, and onActivityResult
 * takes them back so the inline player continues from there. onPause stores the position and
 * pauses, onResume reapplies the play flag, and onDestroyView releases the player and drops cached
 * views.
 */
package de.solvonix.rate.ui.questions.questionMedia;

import app.ui.ids.ViewIds;
import app.base.ErrorHandler;
import app.base.PresenterFragment;
import app.common.core.main.ui.media.QuestionMediaPresenter;
import app.video.presenter.VideoStimuliView;
import app.ui.extensions.ViewHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.questions.Question;
import de.solvonix.rate.ui.questions.videoStimuli.VideoStimuliActivity;
import de.solvonix.rate.ui.utils.imageLoading.GlideAppModule;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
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
import org.koin.core.parameter.DefinitionParametersKt;

public final class QuestionMediaFragment extends PresenterFragment<QuestionMediaPresenter> implements VideoStimuliView {
    /**
     * Read only when the presenter is first resolved, so setQuestion must run before the first
     * presenter access for the value to reach it.
     */
    public Question question;
    /**
     * Null until showVideoUrl builds it, and null again after onDestroyView releases it; every use
     * checks for null first.
     */
    public SimpleExoPlayer player;
    /**
     * False until a fullscreen result sets it; onResume copies it onto the player.
     */
    public boolean playWhenReady;
    /**
     * Maps view ids to views found under getView(); created on the first lookup.
     */
    public HashMap viewCache;
    public final Lazy presenterLazy;
    /**
     * Milliseconds passed to seekTo; 400 is also the fallback whenever there is no player or no
     * result extra.
     */
    public long playbackPosition;

    public QuestionMediaFragment() {
        // Hands the question to the presenter when it is created.
        final class QuestionParameters extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The field is read when invoke runs, not at construction, so the question set
                // before the presenter is first requested is the one passed.
                return DefinitionParametersKt.parametersOf(QuestionMediaFragment.this.question);
            }

            public QuestionParameters() {
                super(0);
            }
        }
        QuestionParameters questionParameters = new QuestionParameters();
        // The presenter is created lazily on first access.
        presenterLazy = LazyKt.lazy(new QuestionMediaPresenterProvider(this, null, questionParameters));
        playbackPosition = 400L;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_fragment_layout, container, false);
    }

    public final void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public void showVideoUrl(String url) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            // Each call builds a new player and stores it in the field at the end.
            SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(activity, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            PlayerView playerView = (PlayerView) findCachedView(ViewIds.playerView_pv);
            playerView.setPlayer(simpleExoPlayer);
            long position = this.playbackPosition;
            // Seeking before prepare holds because prepare below passes resetPosition false, so
            // this saved position is kept.
            simpleExoPlayer.seekTo(position);
            Uri uri = Uri.parse(url);
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Progressive source over HTTP; the loader checks whether to continue loading every
            // 1048576 bytes (1 MiB).
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
            // The two false arguments are resetPosition and resetState, which keep the seek above;
            // the play flag is not set here, and onResume applies the stored one.
            simpleExoPlayer.prepare(mediaSource, false, false);
            player = simpleExoPlayer;
            ((AppCompatImageButton) findCachedView(ViewIds.exo_fullscreen_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    QuestionMediaFragment fragment = QuestionMediaFragment.this;
                    // The button does nothing until showVideoUrl has stored a player.
                    Player player = fragment.player;
                    if (player != null) {
                        QuestionMediaPresenter presenter = fragment.getQuestionMediaPresenter();
                        long currentPosition = player.getCurrentPosition();
                        boolean isPlaying = player.getPlayWhenReady();
                        // The position and play flag go to the presenter's view together with the
                        // presenter's stored URL; when that view is this fragment, showVideo below
                        // opens the fullscreen activity.
                        VideoStimuliView presenterView = presenter.getView();
                        String videoUrl = presenter.videoUrl;
                        presenterView.showVideo(videoUrl, currentPosition, isPlaying);
                    }
                }
            });
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Sets the progress bar and the player view to opposite visibility: loading shows the bar,
        // otherwise the player.
        ProgressBar placeholder = (ProgressBar) findCachedView(ViewIds.placeholder_pb);
        ViewHelpers.setVisible(placeholder, isLoading);
        PlayerView playerView = (PlayerView) findCachedView(ViewIds.playerView_pv);
        ViewHelpers.setVisible(playerView, !isLoading);
    }

    @Override
    public void onDestroyView() {
        Player player = this.player;
        if (player != null) {
            // The player is released before super, and the cache is cleared after it, so a new
            // view hierarchy gets neither the old player nor views from the destroyed layout.
            player.release();
        }
        this.player = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public QuestionMediaPresenter getPresenter() {
        // This and getQuestionMediaPresenter read the same Lazy, so the presenter is resolved once
        // and shared.
        return (QuestionMediaPresenter) presenterLazy.getValue();
    }

    @Override
    public void onPause() {
        Player player = this.player;
        // The saved position is used by the next showVideoUrl; with no player it resets to 400.
        playbackPosition = player != null ? player.getCurrentPosition() : 400L;
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            // Pauses the player but leaves the playWhenReady field as it is, so onResume restores
            // whatever a fullscreen result last set.
            currentPlayer.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Player player = this.player;
        if (player != null) {
            // When returning from fullscreen, onActivityResult has already run and set the field,
            // so playback resumes if the fullscreen player was playing.
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void showPhoto(String url) {
        ProgressBar placeholder = (ProgressBar) findCachedView(ViewIds.placeholder_pb);
        // Placeholder and image are both made visible first; the listener built below receives the
        // same two views.
        ViewHelpers.setVisible(placeholder, true);
        AppCompatImageView questionImage = (AppCompatImageView) findCachedView(ViewIds.questionImage_iv);
        ViewHelpers.setVisible(questionImage, true);
        ImageView imageView = (AppCompatImageView) findCachedView(ViewIds.questionImage_iv);
        // The placeholder drawable shows in the image view until the URL has loaded.
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).asDrawable().load(url)
                .placeholder(R.drawable.ic_placeholder);
        GlideAppModule.Factory companion = GlideAppModule.companion;
        ProgressBar listenerPlaceholder = (ProgressBar) findCachedView(ViewIds.placeholder_pb);
        AppCompatImageView listenerImage = (AppCompatImageView) findCachedView(ViewIds.questionImage_iv);
        RequestListener<Drawable> listener = companion.createListener(listenerPlaceholder, listenerImage);
        request.listener(listener);
        // DATA caches the original downloaded data on disk, not the transformed result.
        request.diskCacheStrategy(DiskCacheStrategy.DATA).into((AppCompatImageView) findCachedView(ViewIds.questionImage_iv));
    }

    @Override
    public void showVideo(String url, long position, boolean isPlaying) {
        Activity activity = getActivity();
        if (activity != null) {
            // 69 is the request code answered in onActivityResult.
            startActivityForResult(new Intent(activity, VideoStimuliActivity.class).putExtra("videoQuestionUrl", url)
                    .putExtra("videoIsPlaying", isPlaying).putExtra("videoQuestionPosition", position), 69);
            // Zero animations make the switch to fullscreen immediate.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            // A missing Intent or extra falls back to 400 ms and paused.
            playbackPosition = data != null ? data.getLongExtra("videoQuestionPosition", 400L) : 400L;
            playWhenReady = data != null ? data.getBooleanExtra("videoIsPlaying", false) : false;
            Player player = this.player;
            if (player != null) {
                // The seek applies to the existing inline player; the play flag is applied
                // afterwards in onResume.
                player.seekTo(playbackPosition);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Nothing is shown once the fragment is detached and getActivity returns null.
            ErrorHandler.INSTANCE.showError(activity, throwable, false);
        }
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            // This only empties the map; the next findCachedView looks views up again from the
            // current root.
            viewCache.clear();
        }
    }

    public final QuestionMediaPresenter getQuestionMediaPresenter() {
        return (QuestionMediaPresenter) presenterLazy.getValue();
    }

    // Looks each view up once and keeps it until the cache is cleared.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before onCreateView, or after the view is gone, this returns null and caches
                // nothing.
                return null;
            }
            view = rootView.findViewById(id);
            // A null from findViewById is stored too, but the null check above makes the next call
            // look it up again.
            viewCache.put(id, view);
        }
        return view;
    }
}
