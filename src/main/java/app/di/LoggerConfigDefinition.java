/*
 * Koin definition that builds the QuestionRepository of app.rate.study from the attachment
 * uploader, the questionnaire repository and the environment config, all resolved in the scope.
 */
package app.di;

import app.data.remote.AttachmentUploader;
import app.local.repository.QuestionnaireRepository;
import app.rate.core.domain.repository.EnvironmentConfig;
import app.rate.study.QuestionRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link QuestionRepository}.
 */
public final class LoggerConfigDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final LoggerConfigDefinition INSTANCE = new LoggerConfigDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        // A receiver that is not a Scope throws ClassCastException here, and the parameters object
        // is never read.
        Scope scope = (Scope) o;
        // Dependencies are fetched in constructor order, so the first missing one throws and stops
        // the build. Each successful call creates a new QuestionRepository.
        return new QuestionRepository(
                (AttachmentUploader) scope.get(Reflection.getOrCreateKotlinClass(AttachmentUploader.class), null, null),
                (QuestionnaireRepository) scope.get(Reflection.getOrCreateKotlinClass(QuestionnaireRepository.class), null, null),
                (EnvironmentConfig) scope.get(Reflection.getOrCreateKotlinClass(EnvironmentConfig.class), null, null));
    }

    public LoggerConfigDefinition() {
        super(2);
    }
}
