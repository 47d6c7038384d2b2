package app.data.remote;

import a0.b.u.c;

import b0.r.c.i;

import de.solvonix.rate.data.network.model.DataObject;

/**
 * A shared, stateless mapper. A null DataObject never reaches getData.
 */
public final class DataObjectMapper<T, R> implements c<T, R> {
    public static final DataObjectMapper INSTANCE = new DataObjectMapper<>();

    @Override
    public Object apply(Object o) {
        DataObject dataObject = (DataObject) o;
        if (dataObject == null) {
            i.a("dataObject");
            throw null;
        }
        return dataObject.getData();
    }
}
