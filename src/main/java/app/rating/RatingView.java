package app.rating;

/**
 * Screen contract of the QR code scanner; the presenter checks checkCameraPermission on every attach.
 */
public interface RatingView {
    void startScanning();

    boolean checkCameraPermission();

    void dismiss();

    void showPermissionDeniedDialog(boolean enabled);
}
