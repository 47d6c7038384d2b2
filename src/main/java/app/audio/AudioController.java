/*
 * Declares recording, playback and path handling for one audio file, with playback progress shown
 * on a SeekBar.
 */
package app.audio;

import android.widget.SeekBar;

public interface AudioController {

    void startPlayback(String audioPath, SeekBar seekBar);

    void setAudioPath(String path);

    void stopPlayback();

    void stopRecording();

    void deleteRecording();

    String getAudioPath();

    void startRecording();
}
