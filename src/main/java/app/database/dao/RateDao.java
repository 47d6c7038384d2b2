/*
 * Declares storage for studies and their questionnaires: synchronous inserts and lookups next to
 * Rx-returning updates and queries. The one default method builds the combined view by calling
 * getAllStudies and then getQuestionnaires once for each study.
 */
package app.database.dao;

import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.QuestionnaireQuestions;
import de.solvonix.rate.data.model.StudyEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Studies and their questionnaires as stored on the device; StudyQuestionnaireDao implements it.
 */
public interface RateDao {

    void insertQuestionnaires(List<QuestionnaireEntity> questionnaires);

    Completable deleteQuestionnaireByID(int questionnaireId);

    Completable markAsRead(int questionnaireId);

    void insertStudy(StudyEntity study);

    Completable saveLastAnswerDate(int questionnaireId, long datetime);

    Completable setLastSeenQuestionIndex(int questionnaireId, int newQuestionIndex);

    Maybe<List<Integer>> getStudyIds();

    Single<QuestionnaireQuestions> getQuestions(int questionnaireId);

    List<StudyEntity> getAllStudies();

    List<QuestionnaireEntity> getQuestionnaires(int studyId);

    /**
     * Every stored study with all its questionnaires, manually deleted ones included.
     */
    default List<StudyEntity> getStudiesWithQuestionnaires() {
        // Runs one getQuestionnaires query per study, so n studies cost n+1 queries; the returned
        // study objects are modified in place and handed back.
        List<StudyEntity> studies = getAllStudies();
        for (StudyEntity study : studies) {
            study.setQuestionnaires(getQuestionnaires(study.getId()));
        }
        return studies;
    }
}
