/*
 * Koin definition that connects the barcode scanner presenter to stored preferences. invoke
 * ignores its parameters and reads only the scope.
 */
package app.di;

import app.rate.repository.PreferencesRepository;
import de.solvonix.rate.ui.barcodeScanner.BarcodeScannerPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds the BarcodeScannerPresenter (the QR scanner's presenter) backed by the PreferencesRepository from
 * the scope.
 */
public final class BarcodeScannerPresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Stateless, so one instance serves every lookup.
     */
    public static final BarcodeScannerPresenterDefinition INSTANCE = new BarcodeScannerPresenterDefinition();

    public BarcodeScannerPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        // There is no null check here, so a null receiver passes the cast and fails at scope.get
        // with NullPointerException.
        Scope scope = (Scope) receiver;
        // Each call creates a new presenter and hands it the PreferencesRepository that the scope
        // resolves.
        return new BarcodeScannerPresenter((PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
