/*
 * Stores and reads User rows in a Room database through RxJava sources that do no work until
 * subscribed. The constructor builds two statement adapters over the shared database, one
 * inserting and one updating, and the write methods run them inside a transaction. Each read
 * acquires a pooled RoomSQLiteQuery when the method is called, opens a cursor through DBUtil and
 * closes it in finally, and gives the statement back from finalize on its callable. The count read
 * fails with EmptyResultSetException when no value comes back, while the user read completes empty
 * when the table has no row.
 */
package app.database.dao;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import android.database.Cursor;

import de.solvonix.rate.data.model.User;

import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl extends UserDao {
    /**
     * Database handed in by the constructor; both adapters and every query and transaction here go
     * through it.
     */
    public final RoomDatabase __db;

    /**
     * Writes one User per call; INSERT OR REPLACE makes SQLite replace a row that conflicts on a
     * uniqueness constraint instead of failing.
     */
    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Updates the row whose email equals the user's email; with UPDATE OR ABORT a constraint
     * conflict aborts the statement and raises an error.
     */
    public final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User` (`email`,`sex`,`birth_date`,`zip_code`,`country`) VALUES (?,?,?,?,?)";
            }

            // Placeholder positions 1 to 5 follow the column list in createQuery(). A null field takes the
            // one-argument call and any other value takes the two-argument call. Reordering a
            // block here without changing the SQL puts values in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getEmail() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmail());
                }
                if (value.getSex() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSex());
                }
                if (value.getBirthDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getBirthDate());
                }
                if (value.getZipCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getZipCode());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCountry());
                }
            }
        };
        // Binds the same five columns in the same order as the insert, then the email a second
        // time for the WHERE clause. Because SET and WHERE get the same email, this update can
        // change every other column but cannot move a row to a new email.
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `User` SET `email` = ?,`sex` = ?,`birth_date` = ?,`zip_code` = ?,`country` = ? WHERE `email` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getEmail() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmail());
                }
                if (value.getSex() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSex());
                }
                if (value.getBirthDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getBirthDate());
                }
                if (value.getZipCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getZipCode());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCountry());
                }
                // Placeholder 6 is the WHERE key. A null email binds NULL, and `email` = NULL is
                // never true in SQL, so such an update touches no row.
                if (value.getEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail());
                }
            }
        };
    }

    /**
     * Wraps the insert in a Completable, so nothing is written until subscription and each
     * subscription inserts again. Returning null from call() is how a Void callable signals
     * completion.
     */
    @Override
    public Completable saveUser(final User user) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // endTransaction() sits in finally, so it runs whether or not the write or setTransactionSuccessful() throws; setTransactionSuccessful() is
                // reached only when the write returns normally.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUser.insert(user);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateUser(final User user) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle() returns the count of rows changed, which is dropped here, so
                    // updating a user with no matching row still completes normally.
                    __updateAdapterOfUser.handle(user);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> getNumberOfRegisteredUsers() {
        // Acquired once per method call, not per subscription; the callable reuses this statement
        // on every run and only finalize() releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM User", 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) without GROUP BY yields exactly one row, so an empty table gives 0
                    // and the Single emits 0; the null and no-row branches both end in
                    // EmptyResultSetException.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when the exception above is thrown.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs when the callable is garbage collected, not when the query finishes, so the
                // pooled statement stays held for as long as the callable is reachable.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<User> getUser() {
        // SELECT * with no ORDER BY or LIMIT; only the first row the cursor reports becomes the
        // result, and any further rows are ignored.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        return Maybe.fromCallable(new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the order SELECT * returns does not matter; a
                    // missing column throws before any row is read.
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final User _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpSex;
                        _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        final Long _tmpBirthDate;
                        // birth_date is checked with isNull so a NULL column becomes a null Long;
                        // the text columns are passed straight from getString.
                        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                            _tmpBirthDate = null;
                        } else {
                            _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
                        }
                        final String _tmpZipCode;
                        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        // Arguments follow User's constructor order: email, sex, birth date, zip
                        // code, country.
                        _result = new User(_tmpEmail,_tmpSex,_tmpBirthDate,_tmpZipCode,_tmpCountry);
                    } else {
                        // No row leaves the result null, which makes Maybe.fromCallable complete
                        // without emitting a value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
