package app.rating;

/**
 * Screen contract for the rate prompt; the presenter checks isRatingRequested on every attach.
 */
public interface RatingView {
    void showRatePrompt();

    boolean isRatingRequested();

    void dismiss();

    void setRatingEnabled(boolean enabled);
}
