/*
 * RxJava Function that unwraps a DataObject to its data, used by StudyRepositoryImpl for both
 * study list requests. The two shared instances differ only in variant, and both branches return
 * getData(); a null input fails fast.
 */
package app.data.remote;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.network.model.DataObject;

public final class DataObjectExtractor<T, R> implements Function<T, R> {
    /**
     * Passed to map() when a filter id list is given.
     */
    public static final DataObjectExtractor FILTERED_STUDY_DATA;
    public static final DataObjectExtractor STUDY_DATA;
    // 0: unfiltered study list, 1: filtered study list
    public final int variant;

    @Override
    public final Object apply(Object o) {
        int kind = variant;
        if (kind != 0) {
            if (kind != 1) {
                // Any variant other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            DataObject dataObject = (DataObject) o;
            if (dataObject == null) {
                Intrinsics.checkNotNullParameter(dataObject, "dataObject");
                throw null;
            }
            return dataObject.getData();
        }
        DataObject dataObject = (DataObject) o;
        if (dataObject == null) {
            Intrinsics.checkNotNullParameter(dataObject, "dataObject");
            throw null;
        }
        return dataObject.getData();
    }

    public DataObjectExtractor(int variant) {
        this.variant = variant;
    }

    static {
        FILTERED_STUDY_DATA = new DataObjectExtractor<>(1);
        STUDY_DATA = new DataObjectExtractor<>(0);
    }
}
