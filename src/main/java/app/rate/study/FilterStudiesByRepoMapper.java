/*
 * Turns a list of studies into the studies that are still available, using filterAvailableStudies
 * with the held repository. That call also rewrites each study's questionnaire list in place.
 */
package app.rate.study;

import java.util.List;
import io.reactivex.functions.Function;

public final class FilterStudiesByRepoMapper<T, R> implements Function {
    public final StudyRepository repository;

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        return StudyRepository.filterAvailableStudies(repository, list);
    }

    public FilterStudiesByRepoMapper(StudyRepository repository) {
        this.repository = repository;
    }
}
