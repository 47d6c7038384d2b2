package y.s;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityDeletionOrUpdateAdapter under the name the DAOs use: c() is createQuery,
 * a(stmt, value) bind, a(value) handle.
 */
public abstract class c<T> extends EntityDeletionOrUpdateAdapter<T> {
    public c(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void a(SupportSQLiteStatement stmt, T value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, T value) {
        a(stmt, value);
    }

    public int a(T value) {
        return handle(value);
    }
}
