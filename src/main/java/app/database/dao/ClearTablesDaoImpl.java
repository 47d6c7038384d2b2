package app.database.dao;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import y.s.o;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each method brackets only its own delete, so clearing all three tables takes three separate
 * calls.
 */
@SuppressWarnings("unchecked")
public final class ClearTablesDaoImpl extends ClearTablesDao {
    public final RoomDatabase __db;

    public final o __preparedStmtOfDeleteUsers;

    public final o __preparedStmtOfDeleteStudies;

    public final o __preparedStmtOfDeleteAnswers;

    public ClearTablesDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteUsers = new o(__db) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row in User is removed.
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteStudies = new o(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM Study";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAnswers = new o(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM AnswersToUpload";
                return _query;
            }
        };
    }

    @Override
    public Completable deleteUser() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is taken before c() and handed back after e() in finally, so a
                // failing delete still returns it. The other two methods follow the same order.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.a();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteUsers.a(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteStudies() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudies.a();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteStudies.a(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAnswersToUpload() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswers.a();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAnswers.a(_stmt);
                }
            }
        });
    }
}
