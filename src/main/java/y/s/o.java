package y.s;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's SharedSQLiteStatement under the name the DAOs use: c() is createQuery, a() acquire,
 * a(stmt) release.
 */
public abstract class o extends SharedSQLiteStatement {
    public o(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void a(SupportSQLiteStatement stmt) {
        release(stmt);
    }
}
