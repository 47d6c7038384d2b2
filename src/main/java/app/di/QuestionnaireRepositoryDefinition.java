/*
 * Supplies Koin with a QuestionnaireRepositoryImpl assembled from three DAOs resolved from the
 * calling scope: rate, question-answer and answers. Each DAO is looked up by class with no
 * qualifier, so each must be registered without one.
 */
package app.di;

import app.database.dao.AnswersDao;
import app.database.dao.QuestionAnswerDao;
import app.database.dao.RateDao;
import app.local.repository.QuestionnaireRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link QuestionnaireRepositoryImpl}.
 */
public final class QuestionnaireRepositoryDefinition extends Lambda implements Function2 {
    public static final QuestionnaireRepositoryDefinition INSTANCE = new QuestionnaireRepositoryDefinition();

    /**
     * All three DAOs are resolved from the scope on every call, so each must be resolvable there.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // Lookup order is rate, question-answer, answers; if one is missing, the later ones are
        // never resolved.
        RateDao rateDao = (RateDao) scope.get(Reflection.getOrCreateKotlinClass(RateDao.class), null, null);
        QuestionAnswerDao questionAnswerDao =
                (QuestionAnswerDao) scope.get(Reflection.getOrCreateKotlinClass(QuestionAnswerDao.class), null, null);
        AnswersDao answersDao = (AnswersDao) scope.get(Reflection.getOrCreateKotlinClass(AnswersDao.class), null, null);
        // The constructor order differs from the lookup order: question-answer, answers, then
        // rate.
        return new QuestionnaireRepositoryImpl(questionAnswerDao, answersDao, rateDao);
    }

    public QuestionnaireRepositoryDefinition() {
        super(2);
    }
}
