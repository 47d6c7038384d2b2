/*
 * Presenter of the scanner screen. It holds the preferences repository, and initializeView starts
 * scanning through the view only when the view reports camera permission.
 */
package de.solvonix.rate.ui.barcodeScanner;

import app.base.BasePresenter;
import app.rate.repository.PreferencesRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerPresenter extends BasePresenter<BarcodeScannerView> {

    /**
     * Public and final, so code holding the presenter can read it directly; it is never null after
     * construction.
     */
    public final PreferencesRepository preferences;

    public BarcodeScannerPresenter(PreferencesRepository preferencesRepository) {
        super();

        // A null argument makes checkNotNullParameter throw NullPointerException; the throw null
        // after it is never reached and only ends the branch for the compiler.
        if (preferencesRepository == null) {
            Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository"); throw null;
        }
        preferences = preferencesRepository;
    }

    @Override
    public void initializeView() {
        // Runs on every attach, so scanning starts again after each reattach for as long as
        // checkCameraPermission stays true.
        if (getView().checkCameraPermission()) {
            getView().startScanning();
        }
    }
}
