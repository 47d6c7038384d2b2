/*
 * Shows a presenter's comments in a RecyclerView, choosing one of four row layouts (text, audio,
 * photo, video) from each comment's type code. getItemCount and getItemViewType read the
 * presenter's commentsList, onCreateViewHolder turns the type code into a layout and holder, and
 * onBindViewHolder fills that holder from the comment at the same position taken from
 * getComments(). A comment's data is shown as text in text rows and used as a media path or URI in
 * the others. All audio rows share the one AudioController given to the constructor, while each
 * video row drives its own VideoView.
 */
package app.audio;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.CommentType;
import com.bumptech.glide.Glide;

/**
 * Adapter that shows text, audio, photo and video comments.
 */
public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommentsListView {

    /**
     * Source of the comment list and handler of removals; every row's delete button calls
     * removeComment on it.
     */
    public final CommentsPresenter<?> commentsPresenter;

    /**
     * Text row holder; the views are looked up by ID once, so binding does not search the view
     * tree again.
     */
    public static final class TextCommentHolder extends RecyclerView.ViewHolder {
        public final TextView textCommentView;
        public final AppCompatImageButton deleteButton;

        public TextCommentHolder(View view) {
            super(view);
            textCommentView = view.findViewById(ViewIds.textComment_tv);
            deleteButton = view.findViewById(ViewIds.delete_comment_btn);
        }

    }

    /**
     * Audio row holder; the seek bar is handed to the audio controller when playback starts.
     */
    public static final class AudioCommentHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView audioPlayBtn;
        public final SeekBar playerSeekBar;
        public final AppCompatImageButton deleteButton;

        public AudioCommentHolder(View view) {
            super(view);
            audioPlayBtn = view.findViewById(ViewIds.audio_comment_iv);
            playerSeekBar = view.findViewById(ViewIds.playerProgress_sb);
            deleteButton = view.findViewById(ViewIds.delete_comment_btn);

        }

        public final SeekBar getPlayerSeekBar() {
            return playerSeekBar;
        }
    }

    /**
     * Photo row holder; the image view is the target of the Glide load in onBindViewHolder.
     */
    public static final class PhotoCommentHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView photoImageView;
        public final AppCompatImageButton deleteButton;

        public PhotoCommentHolder(View view) {
            super(view);
            photoImageView = view.findViewById(ViewIds.photoComment_iv);
            deleteButton = view.findViewById(ViewIds.delete_comment_btn);
        }

        public final AppCompatImageView getPhotoImageView() {
            return photoImageView;
        }

    }

    /**
     * Video row holder; the play button toggles its VideoView between playing and paused.
     */
    public static final class VideoCommentHolder extends RecyclerView.ViewHolder {

        public final VideoView videoView;
        public final AppCompatImageView videoPlayButton;
        public final AppCompatImageButton deleteButton;

        public VideoCommentHolder(View view) {
            super(view);
            videoView = view.findViewById(ViewIds.videoComment_vv);
            videoPlayButton = view.findViewById(ViewIds.videoPlay_btn);
            deleteButton = view.findViewById(ViewIds.delete_comment_btn);
        }

        public final VideoView getVideoView() {
            return videoView;
        }

    }

    /**
     * Shared by all audio rows; it receives a comment's path and that row's seek bar on play.
     */
    public final AudioController audioPlayer;


    public CommentsAdapter(CommentsPresenter<?> commentsPresenter, AudioController audioPlayer) {
        this.commentsPresenter = commentsPresenter;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public int getItemViewType(int position) {
        var comment = commentsPresenter.commentsList.get(position);
        // This code comes back as viewType in onCreateViewHolder, so it must equal one of the four
        // CommentType codes checked there.
        return comment.getType().getType();
    }

    @Override
    public int getItemCount() {
        return commentsPresenter.commentsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == CommentType.TEXT.INSTANCE.getType()) {
            var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_comment_item, parent, false);
            return new TextCommentHolder(view);
        } else if (viewType == CommentType.AUDIO.INSTANCE.getType()) {
            var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_comment_item, parent, false);
            return new AudioCommentHolder(view);
        } else if (viewType == CommentType.IMAGE.INSTANCE.getType()) {
            var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_comment_item, parent, false);
            return new PhotoCommentHolder(view);
        } else if (viewType == CommentType.VIDEO.INSTANCE.getType()) {
            var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_comment_item, parent, false);
            return new VideoCommentHolder(view);
        } else {
            // A type code that matches none of the four layouts fails at once, with no message.
            throw new RuntimeException();
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TextCommentHolder) {
            var h = (TextCommentHolder) holder;
            h.textCommentView.setText(commentsPresenter.getComments().get(position).getData());
            h.deleteButton.setOnClickListener(view -> commentsPresenter.removeComment(position));

        } else if (holder instanceof AudioCommentHolder) {
            var h = (AudioCommentHolder) holder;

            // Holders are recycled, so the toggle tag and progress are reset here; otherwise a
            // reused row could keep the stopped state and progress of an earlier comment.
            h.audioPlayBtn.setTag("start");
            h.getPlayerSeekBar().setProgress(0);
            h.audioPlayBtn.setOnClickListener(view -> {

                // The tag is a two-state toggle: "start" means the next click plays this comment's
                // audio, "stop" means it stops the shared player; any other tag makes the click do
                // nothing.
                if ("start".equals(h.audioPlayBtn.getTag())) {
                    String audioCompletePath = commentsPresenter.getComments().get(position).getData();
                    // Passing the seek bar lets the controller show this row's playback progress.
                    audioPlayer.startPlayback(audioCompletePath, h.getPlayerSeekBar());
                    h.audioPlayBtn.setTag("stop");

                } else if ("stop".equals(h.audioPlayBtn.getTag())) {
                    audioPlayer.stopPlayback();
                    h.audioPlayBtn.setTag("start");
                }
            });
            h.deleteButton.setOnClickListener(view -> commentsPresenter.removeComment(position));
        } else if (holder instanceof PhotoCommentHolder) {
            var h = (PhotoCommentHolder) holder;
            String completePath = commentsPresenter.getComments().get(position).getData();
            // Shows the placeholder while loading; DATA caches the fetched source data on disk
            // rather than the resized result.
            Glide.with(h.getPhotoImageView().getContext())
                    .load(completePath)
                    .placeholder(R.drawable.ic_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(h.getPhotoImageView());
            h.deleteButton.setOnClickListener(view -> {
                commentsPresenter.removeComment(position);
            });
        } else if (holder instanceof VideoCommentHolder) {
            var h = (VideoCommentHolder) holder;
            // Stops any playback left from the holder's earlier use and sets the button back to
            // its play icon before the new video is bound.
            h.getVideoView().stopPlayback();
            h.videoPlayButton.setImageResource(R.drawable.ic_play_circle);

            var videoView = h.getVideoView();

            // load video from the comment's URI
            Uri uri = Uri.parse(commentsPresenter.getComments().get(position).getData());
            videoView.setVideoURI(uri);

            // The play toggle is attached only once the video is prepared, so start() is called on
            // a ready player.
            videoView.setOnPreparedListener(mp -> {
                // load first frame
                videoView.seekTo(100);
                var playButton = h.videoPlayButton;
                playButton.setOnClickListener(view -> {
                    // Chooses the action from isPlaying and swaps the icon to match: pause shows
                    // the play icon, start shows the pause icon.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playButton.setImageResource(R.drawable.ic_play_circle);

                    } else {
                        videoView.start();
                        playButton.setImageResource(R.drawable.ic_pause_circle);
                    }
                });
            });
            // When the video ends the icon returns to play, so the next click starts it again.
            videoView.setOnCompletionListener(mediaPlayer -> h.videoPlayButton.setImageResource(R.drawable.ic_play_circle));

            h.deleteButton.setOnClickListener(view -> commentsPresenter.removeComment(position));

        }
    }

}
