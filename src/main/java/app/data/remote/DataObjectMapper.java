/*
 * Stateless RxJava Function, shared through INSTANCE, that returns a DataObject's data; the input
 * is cast to DataObject, and a null one fails with an exception.
 */
package app.data.remote;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.network.model.DataObject;

public final class DataObjectMapper<T, R> implements Function<T, R> {
    public static final DataObjectMapper INSTANCE = new DataObjectMapper<>();

    @Override
    public Object apply(Object o) {
        DataObject dataObject = (DataObject) o;
        if (dataObject == null) {
            Intrinsics.checkNotNullParameter(dataObject, "dataObject");
            throw null;
        }
        return dataObject.getData();
    }
}
