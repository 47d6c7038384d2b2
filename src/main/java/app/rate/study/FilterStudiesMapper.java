/*
 * Step in StoreStudyMapper's chain that keeps only the available studies from the freshly stored
 * list. It reaches filterAvailableStudies through the repository held by that parent mapper.
 */
package app.rate.study;

import java.util.List;
import io.reactivex.functions.Function;

public final class FilterStudiesMapper<T, R> implements Function {
    public final StudyRepository.StoreStudyMapper parent;

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        return StudyRepository.filterAvailableStudies(parent.repository, list);
    }

    public FilterStudiesMapper(StudyRepository.StoreStudyMapper parent) {
        this.parent = parent;
    }
}
