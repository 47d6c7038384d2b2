/*
 * Empties the User, Study and AnswersToUpload tables, one table per method. The constructor
 * prepares one DELETE statement without parameters for each table as a SharedSQLiteStatement. Each
 * method returns a Completable whose callable acquires its statement, runs it inside its own
 * transaction and releases it. The three deletes are independent: clearing all three takes three
 * subscriptions, and a failure in one leaves the rows removed by the others deleted. No SQL runs
 * until a returned Completable is subscribed.
 */
package app.database.dao;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ClearTablesDaoImpl extends ClearTablesDao {
    /**
     * The database that all three statements are prepared against and whose transactions wrap each
     * delete.
     */
    public final RoomDatabase __db;

    /**
     * DELETE without a WHERE clause, so it removes every row of User; the two statements below do
     * the same for Study and AnswersToUpload.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

    public final SharedSQLiteStatement __preparedStmtOfDeleteStudies;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAnswers;

    public ClearTablesDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteStudies = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Study";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAnswers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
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
                // The statement is taken before beginTransaction() and handed back after endTransaction() in finally, so a
                // failing delete still returns it. The other two methods follow the same order.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of removed rows, which is discarded,
                    // so an already empty table completes without error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteUsers.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteStudies() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudies.acquire();
                __db.beginTransaction();
                try {
                    // Same acquire, transaction and release order as deleteUser, applied to the
                    // Study table.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteStudies.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAnswersToUpload() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswers.acquire();
                __db.beginTransaction();
                try {
                    // Removes every pending upload row, including ones that
                    // AnswersDao.getAnswersForUpload could otherwise still return.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAnswers.release(_stmt);
                }
            }
        });
    }
}
