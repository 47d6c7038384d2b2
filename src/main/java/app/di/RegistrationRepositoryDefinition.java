/*
 * Supplies Koin with a RegistrationRepositoryImpl assembled from five scope dependencies: the
 * local user repository, the survey repository, preferences, app data and notifications.
 * ExportRepository later casts its RegistrationRepository to this implementation and reads its
 * localRepo and preferencesRepo fields, so those two dependencies are also reached through this
 * object.
 */
package app.di;

import app.data.remote.SurveyRepository;
import app.local.repository.LocalUserRepo;
import app.rate.repository.AppDataRepository;
import app.rate.repository.NotificationRepository;
import app.rate.repository.PreferencesRepository;
import app.rate.study.RegistrationRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link RegistrationRepositoryImpl}.
 */
public final class RegistrationRepositoryDefinition extends Lambda implements Function2 {
    public static final RegistrationRepositoryDefinition INSTANCE = new RegistrationRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // Arguments are evaluated left to right, so the lookups happen in constructor order, and
        // the first unresolvable type stops the rest from being looked up.
        return new RegistrationRepositoryImpl(
                (LocalUserRepo) scope.get(Reflection.getOrCreateKotlinClass(LocalUserRepo.class), null, null),
                (SurveyRepository) scope.get(Reflection.getOrCreateKotlinClass(SurveyRepository.class), null, null),
                (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null),
                (AppDataRepository) scope.get(Reflection.getOrCreateKotlinClass(AppDataRepository.class), null, null),
                (NotificationRepository) scope.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null));
    }

    public RegistrationRepositoryDefinition() {
        super(2);
    }
}
