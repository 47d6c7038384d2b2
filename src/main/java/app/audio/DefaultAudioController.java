/*
 * Records microphone audio into an MPEG-4/AAC file at audioPath, and plays any given file while a
 * Timer copies the player's position to a SeekBar every 200 ms. setAudioPath has to come before
 * startRecording, which throws without a path, and getAudioPath throws while the path is unset.
 * The timer thread and the rest of the class share the player field through the controller's lock.
 * releasePlayer cancels the timer and frees the player, and it runs before each new playback, on
 * completion, on a failed start and from stopPlayback. deleteRecording stops any recording first
 * and then removes the file.
 */
package app.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAudioController implements AudioController {


    /**
     * Holds the recorder from a successful startRecording until stopRecording clears it.
     */
    public MediaRecorder recorder;
    /**
     * Made new for each playback, because releasePlayer cancels the old Timer and a cancelled
     * Timer accepts no further tasks.
     */
    public Timer progressTimer;
    /**
     * Set only after prepare and start have succeeded, and read by the timer task while it holds
     * the controller's lock.
     */
    public MediaPlayer player;
    /**
     * Used as the recording's output file and by deleteRecording; startPlayback takes its own path
     * instead.
     */
    public String audioPath;


    /**
     * starts playback using a {@link MediaPlayer}, setting the max progress for the seek bar according to the media's duration.
     * Sets up a timer to post the current progress in ms to the seekBar every 200ms.
     * clears the seekBar after completion
     */
    @Override
    public void startPlayback(String audioPath, final SeekBar seekBar) {
       // Null arguments are rejected before any player or timer is created.
       if (audioPath == null) {
            Intrinsics.checkNotNullParameter(audioPath, "audioPath");
            throw null;
        } else if (seekBar == null) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            throw null;
        } else {

           // Stops any earlier playback and cancels its timer before the fields are replaced.
           releasePlayer();

            this.progressTimer = new Timer();

            // Kept in a local until start succeeds, so a failed prepare never reaches the field.
            final MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(audioPath);
                // prepare() is synchronous, so the duration below is known once it returns.
                player.prepare();
                player.start();
                // Duration and getCurrentPosition are both in milliseconds, so the bar maps
                // directly: a 5000 ms clip gives max 5000, and a tick at 2.4 s sets 2400.
                seekBar.setMax(player.getDuration());
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mediaPlayer) {
                        // Completion frees the player and cancels the timer, then sends the bar
                        // back to the start.
                        DefaultAudioController.this.releasePlayer();
                        seekBar.setProgress(0);
                    }
                });
            } catch (IOException e) {
                timber.log.Timber.e(e);
                // A path that can't be played leaves no player and no timer running.
                player.release();
                // Cancels the timer created above; the player field is already null from the
                // earlier release.
                releasePlayer();
                return;
            }
            this.player = player;
            // progressTimer is null if releasePlayer has run since it was created, and then no
            // task is scheduled.
            Timer timer = this.progressTimer;
            if (timer != null) {
                // The first tick runs at once (delay 0) and later ticks run every 200 ms at a
                // fixed rate, about five updates a second.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Holds the controller's lock, so releasePlayer can't release the player
                        // while it is read here.
                        synchronized (DefaultAudioController.this) {
                            MediaPlayer mediaPlayer = DefaultAudioController.this.player;
                            // The field is null after release, so late ticks change nothing.
                            if (mediaPlayer != null) {
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            }
                        }
                    }
                }, 0, 200);
            }
        }
    }

    /**
     * Setter for the path.
     */
    @Override
    public void setAudioPath(String path) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
        this.audioPath = path;
    }

    /**
     * Stops playback and releases Media player.
     */
    @Override
    public void stopPlayback() {
        this.releasePlayer();
    }

    @Override
    public void stopRecording() {
        try {
            // With no recorder, this only clears the field.
            if (this.recorder != null) {
                MediaRecorder mediaRecorder = this.recorder;
                if (mediaRecorder != null) {
                    // stop() writes the file's end, so the recording can be played back.
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    this.recorder = null;
                }
            }
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was recorded; the
            // error is logged and the field is still cleared in finally.
            timber.log.Timber.e(e);
        } finally {
            this.recorder = null;
        }
    }

    @Override
    public void deleteRecording() {
        // Stopping first closes the file before it is removed.
        this.stopRecording();
        String str = this.audioPath;
        if (str != null) {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public String getAudioPath() {
        String str = this.audioPath;
        if (str != null) {
            return str;
        }
        // An unset path ends in an exception here instead of returning null.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void startRecording() {
        if (audioPath != null) {
            MediaRecorder mediaRecorder = new MediaRecorder();
            // The order matters to MediaRecorder: source, then output format, then output file and
            // encoder, then prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(audioPath);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                timber.log.Timber.e(e);
                // A recorder that failed to start is released and not kept.
                mediaRecorder.release();
                return;
            } catch (IllegalStateException e2) {
                // start() or prepare() in a wrong recorder state throws this; the recorder is
                // freed and not kept.
                timber.log.Timber.e(e2);
                mediaRecorder.release();
                return;
            } finally {
                // finally runs before the assignment below, so recorder stays null on each failed
                // return and is set only after prepare and start succeed.
                this.recorder = null;
            }
            this.recorder = mediaRecorder;
            return;
        }
        throw new RuntimeException("Please set an audio path!");
    }


    /**
     * Shares the controller's lock with the timer task, so a tick can't be reading the player
     * while it is released. A second call finds both fields null and does nothing.
     */
    public final synchronized void releasePlayer() {
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.progressTimer = null;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            this.player = null;
        }
    }
}
