package app.rate.study;

import app.rate.core.data.local.store.RepositoryImpl;
import app.local.repository.StudyListSyncFunction;

import java.util.List;

public final class SaveStudiesMapper<T, R> implements a0.b.u.c {
    public final StudyRepository repository;

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        RepositoryImpl localRepo = (RepositoryImpl) StudyRepository.getQuestionnaireLocalRepo(repository);
        // StudyListSyncFunction receives the local repository and the whole incoming list.
        // questionnaireLocalRepo must be a RepositoryImpl, or the cast fails.
        a0.b.m studyList = localRepo.getStudyList().c(new StudyListSyncFunction(localRepo, list));
        return studyList;
    }

    public SaveStudiesMapper(StudyRepository repository) {
        this.repository = repository;
    }
}
