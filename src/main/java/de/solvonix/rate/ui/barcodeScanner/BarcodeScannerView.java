/*
 * The callbacks a scanner screen implements for its presenter; checkCameraPermission tells the
 * presenter whether it may start scanning.
 */
package de.solvonix.rate.ui.barcodeScanner;

/**
 * Screen contract of the QR code scanner; the presenter checks checkCameraPermission on every attach.
 */
public interface BarcodeScannerView {
    void startScanning();

    boolean checkCameraPermission();

    void dismiss();

    void showPermissionDeniedDialog(boolean enabled);
}
