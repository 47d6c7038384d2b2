/*
 * Koin definition that assembles app.rate.study.StudyRepository from five collaborators, all
 * resolved in the scope: the remote StudyRepository of app.data.remote, Repository,
 * QuestionnaireRepository, AppDataRepository and DateRepository. It reads nothing from the lookup
 * parameters.
 */
package app.di;

import app.local.repository.QuestionnaireRepository;
import app.local.repository.Repository;
import app.rate.core.domain.repository.DateRepository;
import app.rate.repository.AppDataRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link app.rate.study.StudyRepository}.
 */
public final class EnvironmentConfigDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every lookup.
     */
    public static final EnvironmentConfigDefinition INSTANCE = new EnvironmentConfigDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        // A receiver that is not a Scope throws ClassCastException here.
        Scope scope = (Scope) o;
        // The two StudyRepository types share a simple name, so both are written fully qualified.
        // Arguments are resolved in the order shown. The first one the scope cannot provide
        // throws, so the constructor never runs, and each successful call builds a new repository.
        return new app.rate.study.StudyRepository(
                (app.data.remote.StudyRepository) scope.get(Reflection.getOrCreateKotlinClass(app.data.remote.StudyRepository.class), null, null),
                (Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null),
                (QuestionnaireRepository) scope.get(Reflection.getOrCreateKotlinClass(QuestionnaireRepository.class), null, null),
                (AppDataRepository) scope.get(Reflection.getOrCreateKotlinClass(AppDataRepository.class), null, null),
                (DateRepository) scope.get(Reflection.getOrCreateKotlinClass(DateRepository.class), null, null));
    }

    public EnvironmentConfigDefinition() {
        super(2);
    }
}
