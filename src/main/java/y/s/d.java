package y.s;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityInsertionAdapter under the name the DAOs use: c() is createQuery, a(stmt, value)
 * bind, a(value) and a(values) insert.
 */
public abstract class d<T> extends EntityInsertionAdapter<T> {
    public d(RoomDatabase database) {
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

    public void a(T value) {
        insert(value);
    }

    public void a(Iterable<? extends T> values) {
        insert(values);
    }
}
