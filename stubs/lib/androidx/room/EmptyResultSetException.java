package androidx.room;

/**
 * Stands in for EmptyResultSetException of androidx.room:room-rxjava2 (not served here): the error
 * of a Single query that found no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
