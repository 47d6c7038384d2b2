/*
 * Loads and stores studies. getStudies downloads one study by id, drops it if it has no
 * questionnaires, marks it as manually inserted and saves it locally. It then emits every stored
 * study after filtering and sorting, mapped to domain objects. filterAvailableStudies judges
 * availability through the DateRepository, which must be a SystemClock. The remote and local
 * repositories are likewise cast to concrete implementations where they are used.
 */
package app.rate.study;

import app.permission.SystemClock;
import app.local.repository.QuestionnaireRepository;
import app.local.repository.Repository;
import app.local.repository.StudySaveFunction;
import app.data.remote.StudyRepositoryImpl;
import app.rate.repository.AppDataRepository;
import app.rate.core.domain.repository.DateRepository;
import app.rate.core.domain.repository.EnvironmentConfig;
import app.network.ApiClients;
import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;
import de.solvonix.rate.domain.model.Study;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class StudyRepository implements EnvironmentConfig {
    public final app.data.remote.StudyRepository questionnaireRemoteRepo;
    public final Repository questionnaireLocalRepo;
    public final QuestionnaireRepository questionsLocalRepo;
    public final AppDataRepository appDataRepository;
    public final DateRepository dateRepository;

    public StudyRepository(app.data.remote.StudyRepository questionnaireRemoteRepo, Repository questionnaireLocalRepo,
                           QuestionnaireRepository questionsLocalRepo, AppDataRepository appDataRepository,
                           DateRepository dateRepository) {
        this.questionnaireRemoteRepo = questionnaireRemoteRepo;
        this.questionnaireLocalRepo = questionnaireLocalRepo;
        this.questionsLocalRepo = questionsLocalRepo;
        this.appDataRepository = appDataRepository;
        this.dateRepository = dateRepository;
    }

    /**
     * Static accessor that SaveStudiesMapper and StoreStudyMapper use to reach the local study
     * store.
     */
    public static final Repository getQuestionnaireLocalRepo(StudyRepository repository) {
        return repository.questionnaireLocalRepo;
    }

    public Single<List<Study>> getStudies(int studyId) {
        // filter turns the Single into a Maybe. An empty study therefore makes flatMapSingle fail
        // with NoSuchElementException, which StudyErrorMapper maps to InvalidStudyID, as it does a
        // 404.
        Single single = ((StudyRepositoryImpl) questionnaireRemoteRepo).authApi.getStudy(studyId)
                .filter(NonEmptyStudyPredicate.INSTANCE)
                .map(ManuallyInsertedMarker.INSTANCE)
                .flatMapSingle(new StoreStudyMapper(this))
                .onErrorResumeNext(StudyErrorMapper.INSTANCE);
        return ApiClients.withAppErrors(single);
    }

    /**
     * Keeps only the questionnaires that can still be answered and drops studies left without any.
     */
    public static final List filterAvailableStudies(StudyRepository repository, List studies) {
        // The time is read once, so every questionnaire in the call is judged against the same
        // instant.
        Date now = ((SystemClock) repository.dateRepository).now();
        ArrayList availableStudies = new ArrayList<>();
        Iterator iterator = studies.iterator();
        while (iterator.hasNext()) {
            Object study = iterator.next();
            StudyEntity entity = (StudyEntity) study;
            Iterable questionnaires = entity.getQuestionnaires();
            ArrayList validQuestionnaires = new ArrayList<>();
            Iterator questionnaireIterator = questionnaires.iterator();
            while (questionnaireIterator.hasNext()) {
                Object questionnaire = questionnaireIterator.next();
                QuestionnaireEntity questionnaireEntity = (QuestionnaireEntity) questionnaire;
                // A questionnaire stays available unless a check clears this flag. break check
                // skips the remaining checks.
                boolean isAvailable = true;
                check:
                {
                    if (!questionnaireEntity.isManuallyDeleted()) {
                        // The end date must lie strictly after now once converted by
                        // secondsToDate. An end equal to now already removes the questionnaire.
                        if (questionnaireEntity.getEndDate() != null) {
                            long endDate = questionnaireEntity.getEndDate();
                            if (!now.before(((SystemClock) repository.dateRepository).secondsToDate(endDate))) {
                                isAvailable = false;
                                break check;
                            }
                        }
                        // With limited answers, maxNrOfAnswers must be non-null for the unboxing.
                        // Reaching the limit removes the questionnaire, for example 3 answers with
                        // a maximum of 3.
                        if (questionnaireEntity.getAreAnswersLimited()) {
                            int nrOfAnswers = questionnaireEntity.getNrOfAnswers();
                            Integer maxNrOfAnswers = questionnaireEntity.getMaxNrOfAnswers();
                            if (nrOfAnswers >= maxNrOfAnswers.intValue()) {
                                isAvailable = false;
                                break check;
                            }
                        }
                        // A delayed questionnaire returns only strictly after lastAnswerDate plus
                        // hoursToSeconds(delay). answerDelayInHours must be non-null.
                        if (questionnaireEntity.isTimeDelay()) {
                            long lastAnswerDate = questionnaireEntity.getLastAnswerDate();
                            Integer answerDelayInHours = questionnaireEntity.getAnswerDelayInHours();
                            int delayInHours = answerDelayInHours;
                            long availableFrom = ((SystemClock) repository.dateRepository).hoursToSeconds(delayInHours)
                                    + lastAnswerDate;
                            if (!now.after(((SystemClock) repository.dateRepository).secondsToDate(availableFrom))) {
                                isAvailable = false;
                            }
                        }
                    } else {
                        isAvailable = false;
                    }
                }
                if (isAvailable) {
                    validQuestionnaires.add(questionnaire);
                }
            }
            // The questionnaire list is replaced on the input entity itself. Studies left with no
            // questionnaires are omitted, and the rest keep their input order.
            entity.setQuestionnaires(validQuestionnaires);
            if (!entity.getQuestionnaires().isEmpty()) {
                availableStudies.add(study);
            }
        }
        return availableStudies;
    }

    /**
     * Stores the received study locally, then filters and sorts the stored studies.
     */
    static final class StoreStudyMapper implements Function {
        final StudyRepository repository;

        StoreStudyMapper(StudyRepository repository) {
            this.repository = repository;
        }

        @Override
        public Object apply(Object o) {
            StudyEntity entity = (StudyEntity) o;
            app.local.repository.StudyRepository localRepo = (app.local.repository.StudyRepository) StudyRepository.getQuestionnaireLocalRepo(repository);
            Single studyList = localRepo.getStudyList().map(new StudySaveFunction(localRepo, entity));
            // subscribeOn makes the subscription to the local read happen on the io scheduler.
            // Filtering runs before sorting, so every study the comparators see has a first
            // questionnaire for get(0). The conversion to domain studies comes last.
            return studyList.subscribeOn(Schedulers.io())
                    .map(new FilterStudiesMapper(this))
                    .map(SortStudiesMapper.INSTANCE)
                    .map(ToSingleMapper.INSTANCE);
        }
    }
}
