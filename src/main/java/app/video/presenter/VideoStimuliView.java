/*
 * Screen callbacks for the video presenter: loading state, photo and video URLs, and errors
 * through ErrorListener.
 */
package app.video.presenter;

import app.base.ErrorListener;

public interface VideoStimuliView extends ErrorListener {
    void setLoading(boolean loading);

    void showPhoto(String url);

    void showVideo(String url, long position, boolean playWhenReady);

    void showVideoUrl(String url);
}
