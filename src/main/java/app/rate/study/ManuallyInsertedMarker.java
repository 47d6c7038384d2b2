/*
 * Prepares a study fetched by id before it is saved: it flags the study as manually inserted and
 * links each questionnaire to the study's id. It changes and returns the same entity object.
 */
package app.rate.study;

import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;
import io.reactivex.functions.Function;

public final class ManuallyInsertedMarker<T, R> implements Function {
    public static final ManuallyInsertedMarker INSTANCE = new ManuallyInsertedMarker<>();

    @Override
    public Object apply(Object o) {
        StudyEntity entity = (StudyEntity) o;
        entity.setManuallyInserted(true);
        for (QuestionnaireEntity questionnaire : entity.getQuestionnaires()) {
            questionnaire.setStudyId(entity.getId());
            // The clock is read again for each questionnaire, in epoch milliseconds.
            questionnaire.setReceivedDate(System.currentTimeMillis());
        }
        return entity;
    }
}
