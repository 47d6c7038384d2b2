/*
 * Holds a stateless mapper that completes server studies before they are stored: every nested
 * questionnaire gets its study's id and a receipt time.
 */
package de.solvonix.rate.ui.home.questionnaires;

import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Mappers of the study list sync.
 */
public final class StudyMappers {
    /**
     * Studies from the server: each questionnaire gets its study's id and the time it was received,
     * as a study fetched by id does (ManuallyInsertedMarker), without marking the study as
     * manually inserted.
     */
    public static final Function<List<StudyEntity>, List<StudyEntity>> REMOTE = studies -> {
        // The list is changed in place and the same instance is returned, so both references see
        // the new fields.
        for (StudyEntity study : studies) {
            for (QuestionnaireEntity questionnaire : study.getQuestionnaires()) {
                questionnaire.setStudyId(study.getId());
                // The clock is read once per questionnaire, so the times within one call can
                // differ by a few milliseconds.
                questionnaire.setReceivedDate(System.currentTimeMillis());
            }
        }
        return studies;
    };

    /**
     * The private constructor leaves only the static mapper for use.
     */
    private StudyMappers() {
    }
}
