/*
 * Koin definition that builds the main presenter from ExportRepository and PreferencesRepository,
 * both resolved in the scope.
 */
package app.di;

import app.domain.repository.ExportRepository;
import app.rate.repository.PreferencesRepository;
import app.ui.main.MainPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link MainPresenter}.
 */
public final class MainPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every lookup.
     */
    public static final MainPresenterDefinition INSTANCE = new MainPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        // Parameters are unused.
        Scope scope = (Scope) o;
        // ExportRepository is resolved first, then PreferencesRepository, and a missing one throws
        // before MainPresenter is constructed. Each call creates a new presenter.
        return new MainPresenter(
                (ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null),
                (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }

    public MainPresenterDefinition() {
        super(2);
    }
}
