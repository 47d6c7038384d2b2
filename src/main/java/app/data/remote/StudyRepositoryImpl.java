/*
 * Fetches the study list from RateApi and unwraps each DataObject response to its list of
 * StudyEntity. The optional filter ids become a single comma-separated query value.
 */
package app.data.remote;

import io.reactivex.Single;

import app.network.api.RateApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import de.solvonix.rate.data.model.StudyEntity;

import java.util.List;

public final class StudyRepositoryImpl implements StudyRepository {
    public final RateApi authApi;

    public Single<List<StudyEntity>> getStudies(List<Integer> filterIdsList) {
        boolean areStudiesFiltered = true;
        // A null or empty list means no filtering, and getStudies is called with null.
        if ((filterIdsList == null || filterIdsList.isEmpty())) {
            areStudiesFiltered = false;
        }
        if (!areStudiesFiltered) {
            Single<List<StudyEntity>> map = authApi.getStudies(null)
                    .map(DataObjectExtractor.STUDY_DATA);
            Intrinsics.checkNotNullExpressionValue(map, "authApi.getStudyList(nul…ject -> dataObject.data }");
            return map;
        }
        List<Integer> filterIds = filterIdsList;
        // For [3, 7, 12] this gives "3,7,12"; a limit of -1 means no ids are cut off, so the "..."
        // marker never appears.
        String list = CollectionsKt.joinToString(filterIds, ",", "", "", -1, "...", null);

        Single<List<StudyEntity>> map = authApi.getStudies(list)
                .map(DataObjectExtractor.FILTERED_STUDY_DATA);
        Intrinsics.checkNotNullExpressionValue(map, "authApi.getStudyList(man…ject -> dataObject.data }");
        return map;
    }

    public StudyRepositoryImpl(RateApi authApi) {
        if (authApi == null) {
            Intrinsics.checkNotNullParameter(authApi, "authApi");
            throw null;
        }
        this.authApi = authApi;
    }

}
