package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Stands in for RxRoom of androidx.room:room-rxjava2 (not served here): only createSingle, which
 * the DAOs call. An EmptyResultSetException thrown by the query becomes the Single's error.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
