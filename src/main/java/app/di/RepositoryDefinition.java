/*
 * Koin definition that resolves a RateDao from the calling scope and wraps it in a new
 * StudyRepository, so the repository gets its DAO from the container.
 */
package app.di;

import app.database.dao.RateDao;
import app.local.repository.StudyRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link StudyRepository}.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // No qualifier and no parameters are passed, so the unqualified RateDao binding is the one
        // resolved.
        return new StudyRepository((RateDao) scope.get(Reflection.getOrCreateKotlinClass(RateDao.class), null, null));
    }

    public RepositoryDefinition() {
        super(2);
    }
}
