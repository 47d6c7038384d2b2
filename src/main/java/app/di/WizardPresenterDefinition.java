package app.di;

import app.domain.repository.ExportRepository;
import app.rate.wizard.WizardPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link WizardPresenter}.
 */
public final class WizardPresenterDefinition extends Lambda implements Function2 {
    public static final WizardPresenterDefinition INSTANCE = new WizardPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        return new WizardPresenter((ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null));
    }

    public WizardPresenterDefinition() {
        super(2);
    }
}
