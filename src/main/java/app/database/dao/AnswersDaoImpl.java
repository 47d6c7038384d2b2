/*
 * Implements the answers DAO on top of a Room database. The constructor builds one insert adapter,
 * one update adapter and one shared DELETE statement for the AnswersToUpload table. Each write
 * method returns a Completable whose callable runs its statement inside one transaction when
 * subscribed. The two read methods bind a RoomSQLiteQuery when they are called and hand a Callable
 * to Maybe or Single; that callable opens a cursor, maps columns by name into model objects and
 * closes the cursor. Metadata, answer lists and comments go through one shared JsonConverter as
 * JSON text in both directions. No SQL runs until a returned stream is subscribed.
 */
package app.database.dao;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import android.database.Cursor;

import app.data.converter.JsonConverter;

import de.solvonix.rate.data.db.model.AnswerMetadata;
import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Concrete AnswersDao bound to one RoomDatabase for its whole life; every method works through the
 * final fields below.
 */
@SuppressWarnings("unchecked")
public final class AnswersDaoImpl extends AnswersDao {
    /**
     * The database that every statement, transaction and query in this class runs against.
     */
    public final RoomDatabase __db;

    /**
     * Binds an AnswersToUpload into the INSERT OR REPLACE below, so a row whose id conflicts with
     * a stored one replaces it instead of failing.
     */
    public final EntityInsertionAdapter<AnswersToUpload> __insertionAdapterOfAnswersToUpload;

    /**
     * Binds the full row and then the id a second time for the WHERE clause, so the update matches
     * the stored row by the entity's own id.
     */
    public final EntityDeletionOrUpdateAdapter<AnswersToUpload> __updateAdapterOfAnswersToUpload;

    /**
     * Reusable DELETE-by-id statement; each use must acquire it and release it afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAnswer;

    /**
     * One converter shared by both adapters and both read methods, so JSON written here is read
     * back with the same rules.
     */
    public final JsonConverter __converters = new JsonConverter();

    public AnswersDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnswersToUpload = new EntityInsertionAdapter<AnswersToUpload>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 8 in bind() below; changing one
                // without the other shifts every value into the wrong column.
                return "INSERT OR REPLACE INTO `AnswersToUpload` (`id`,`batch_id`,`study_id`,`questionnaire_id`,`gps`,`metadata`,`answer_date`,`answers`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AnswersToUpload value) {
                // Nullable string fields take bindNull when null and bindString otherwise; the
                // same pattern repeats for batch id and gps.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBatchID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatchID());
                }
                // Study and questionnaire ids are primitives, so they are bound as longs with no
                // null check.
                stmt.bindLong(3, value.getStudyID());
                stmt.bindLong(4, value.getQuestionnaireID());
                if (value.getGps() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGps());
                }
                // Metadata is serialized to JSON first; a null result from the converter is stored
                // as SQL NULL.
                final String _tmp = __converters.metadataToJson(value.getMetadata());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The answer date is bound as a long, the same type getAnswersForUpload reads back
                // with getLong.
                stmt.bindLong(7, value.getAnswersDate());
                // The answer list becomes one JSON text value in the answers column.
                final String _tmp_1 = __converters.answersToJson(value.getAnswers());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
            }
        };
        this.__updateAdapterOfAnswersToUpload = new EntityDeletionOrUpdateAdapter<AnswersToUpload>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement; the ninth
                // placeholder is the WHERE key, bound from the same getId() as the first.
                return "UPDATE OR ABORT `AnswersToUpload` SET `id` = ?,`batch_id` = ?,`study_id` = ?,`questionnaire_id` = ?,`gps` = ?,`metadata` = ?,`answer_date` = ?,`answers` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final AnswersToUpload value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getBatchID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBatchID());
                }
                stmt.bindLong(3, value.getStudyID());
                stmt.bindLong(4, value.getQuestionnaireID());
                if (value.getGps() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGps());
                }
                final String _tmp = __converters.metadataToJson(value.getMetadata());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                stmt.bindLong(7, value.getAnswersDate());
                final String _tmp_1 = __converters.answersToJson(value.getAnswers());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                // WHERE clause key
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAnswer = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Its single placeholder receives the id in deleteAnswer.
                final String _query = "DELETE FROM AnswersToUpload where id =?";
                return _query;
            }
        };
    }

    @Override
    public Completable insertAnswerForUpload(final AnswersToUpload entity) {
        // The adapter call sits between beginTransaction() and endTransaction(). endTransaction() runs in finally even if the write throws,
        // and setTransactionSuccessful() is reached only when the write returned.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // Because the statement is INSERT OR REPLACE, inserting an id that already
                    // exists overwrites the stored row instead of raising a conflict.
                    __insertionAdapterOfAnswersToUpload.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateAnswer(final AnswersToUpload entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // handle() runs the UPDATE for this entity; if no row has its id, zero rows
                    // change and the Completable still completes without error.
                    __updateAdapterOfAnswersToUpload.handle(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAnswer(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is taken before beginTransaction() and handed back after endTransaction() in finally, so it is
                // returned even when executing it throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswer.acquire();
                // A null id binds NULL, and since `id = NULL` is never true in SQL, the delete
                // then removes nothing.
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                __db.beginTransaction();
                try {
                    // An id with no matching row removes nothing and is not treated as an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAnswer.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<List<QuestionAnswer>> getAnswers(final int qId) {
        // Only rows of the given questionnaire whose comments column is not NULL are selected.
        final String _sql = "SELECT * FROM QuestionAnswer where questionnaire_id =? AND comments IS NOT NULL";
        // The statement is acquired and qId bound when getAnswers is called, not on subscription,
        // and every subscription reuses this one bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, qId);
        // Maybe.fromCallable completes empty only on a null result; call() returns a list in every
        // case, so no matching rows yields a success with an empty list rather than an empty
        // Maybe.
        return Maybe.fromCallable(new Callable<List<QuestionAnswer>>() {
            // The statement is shared by every call() and is released only when this callable
            // is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<QuestionAnswer> call() {
                // Runs the bound query and returns a cursor that the finally block closes even if
                // mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per call, so the loop does not
                    // depend on the table's column order; a missing column throws before any row
                    // is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
                    final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
                    final int _cursorIndexOfQuestionnaireID = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
                    // The list is presized to the cursor's row count.
                    final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
                    // Each cursor row becomes one QuestionAnswer in the result.
                    while (_cursor.moveToNext()) {
                        final QuestionAnswer _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpQuestionId;
                        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                        final int _tmpPageId;
                        _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        final String _tmpDetails;
                        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final List<Comment> _tmpComments;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComments);
                        // The comments JSON is turned back into a List<Comment> by the converter
                        // that wrote it.
                        _tmpComments = __converters.parseComments(_tmp);
                        final int _tmpQuestionnaireID;
                        _tmpQuestionnaireID = _cursor.getInt(_cursorIndexOfQuestionnaireID);
                        _item = new QuestionAnswer(_tmpId,_tmpQuestionId,_tmpPageId,_tmpText,_tmpDetails,_tmpDate,_tmpComments,_tmpQuestionnaireID);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<AnswersToUpload> getAnswersForUpload(final String id) {
        // Looks up one upload entry by its id.
        final String _sql = "SELECT * FROM AnswersToUpload where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // RxRoom.createSingle wraps the callable so that it runs on subscription; the callable
        // throws instead of returning null when no row matches.
        return RxRoom.createSingle(new Callable<AnswersToUpload>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public AnswersToUpload call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_id");
                    final int _cursorIndexOfStudyID = CursorUtil.getColumnIndexOrThrow(_cursor, "study_id");
                    final int _cursorIndexOfQuestionnaireID = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire_id");
                    final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
                    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
                    final int _cursorIndexOfAnswersDate = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_date");
                    final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
                    final AnswersToUpload _result;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpBatchID;
                        _tmpBatchID = _cursor.getString(_cursorIndexOfBatchID);
                        final int _tmpStudyID;
                        _tmpStudyID = _cursor.getInt(_cursorIndexOfStudyID);
                        final int _tmpQuestionnaireID;
                        _tmpQuestionnaireID = _cursor.getInt(_cursorIndexOfQuestionnaireID);
                        final String _tmpGps;
                        _tmpGps = _cursor.getString(_cursorIndexOfGps);
                        final AnswerMetadata _tmpMetadata;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMetadata);
                        // Metadata and answers are decoded from JSON with the converter methods
                        // that pair with the ones the adapters use to encode them.
                        _tmpMetadata = __converters.jsonToMetadata(_tmp);
                        final long _tmpAnswersDate;
                        _tmpAnswersDate = _cursor.getLong(_cursorIndexOfAnswersDate);
                        final List<QuestionAnswer> _tmpAnswers;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAnswers);
                        _tmpAnswers = __converters.jsonToAnswers(_tmp_1);
                        _result = new AnswersToUpload(_tmpId,_tmpBatchID,_tmpStudyID,_tmpQuestionnaireID,_tmpGps,_tmpMetadata,_tmpAnswersDate,_tmpAnswers);
                    } else {
                        _result = null;
                    }
                    // An unknown id leaves _result null; turning that into EmptyResultSetException
                    // makes the Single fail with that error, and the message carries the SQL text.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed here on every path, including the empty-result
                    // exception above.
                    _cursor.close();
                }
            }
        });
    }
}
