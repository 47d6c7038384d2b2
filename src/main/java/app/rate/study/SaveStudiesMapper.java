/*
 * Syncs an incoming list of studies with the local store. It reads the stored study list and maps
 * it through StudyListSyncFunction together with the incoming list. The repository's local store
 * must be the app.local StudyRepository, not this package's class of the same name.
 */
package app.rate.study;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import app.local.repository.StudyRepository;
import app.local.repository.StudyListSyncFunction;

import java.util.List;

public final class SaveStudiesMapper<T, R> implements Function {
    public final app.rate.study.StudyRepository repository;

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        StudyRepository localRepo = (StudyRepository) app.rate.study.StudyRepository.getQuestionnaireLocalRepo(repository);
        Single studyList = localRepo.getStudyList().map(new StudyListSyncFunction(localRepo, list));
        return studyList;
    }

    public SaveStudiesMapper(app.rate.study.StudyRepository repository) {
        this.repository = repository;
    }
}
