/*
 * Stores studies and their questionnaires in SQLite through Room and reads them back, including
 * each questionnaire's questions and recorded answers. The constructor builds each insert, delete
 * and update statement once against the shared RoomDatabase, and the methods then bind parameters
 * and run them. The update methods do this lazily, as RxJava Completables that run on
 * subscription. getQuestions reads one Questionnaire row and puts its id as a key into two
 * LongSparseArray maps. It then hands those maps to the two relationship loaders, which fill the
 * lists with Question and QuestionAnswer rows before the result object is built. Each writing
 * method wraps its statements in beginTransaction and endTransaction on the same database.
 */
package app.database.dao;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import android.database.Cursor;

import app.data.converter.JsonConverter;

import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;
import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.QuestionnaireQuestions;
import de.solvonix.rate.data.model.StudyEntity;
import de.solvonix.rate.data.model.questions.IQuestionType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements RateDao over one RoomDatabase. converters turns the question_type and comments text
 * columns into an IQuestionType and a List of Comment when related rows are read.
 */
public final class StudyQuestionnaireDao implements RateDao {public final JsonConverter converters = new JsonConverter();

  /**
   * Every statement and query in this class is bound to __db, and every transaction is opened on
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Study insert that skips a row conflicting with an existing one, so inserting a known study
   * again leaves the stored row as it was.
   */
  public final EntityInsertionAdapter<StudyEntity> __insertionAdapterOfStudyEntity;

  /**
   * The replacing Questionnaire insert used by insertQuestionnaires: a conflicting stored row is
   * overwritten with the incoming entity's values, including is_read, nr_of_answers and
   * last_seen_question_index.
   */
  public final EntityInsertionAdapter<QuestionnaireEntity> __insertionAdapterOfQuestionnaireEntity_1;

  /**
   * The ignoring Questionnaire insert used by insertStudy: a questionnaire already stored keeps
   * its local state, such as its answer count and read flag.
   */
  public final EntityInsertionAdapter<QuestionnaireEntity> __insertionAdapterOfQuestionnaireEntity_2;

  /**
   * Deletes the Questionnaire row whose id matches the entity. No other field takes part in the
   * match.
   */
  public final EntityDeletionOrUpdateAdapter<QuestionnaireEntity> __deletionAdapterOfQuestionnaireEntity;

  public final EntityDeletionOrUpdateAdapter<StudyEntity> __deletionAdapterOfStudyEntity;

  /**
   * Shared statements are built once and reused. Each use must acquire, bind, execute and release,
   * in that order, as the Completable methods below do.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetManuallyDeleted;

  public final SharedSQLiteStatement __preparedStmtOfSetRead;

  /**
   * One UPDATE increments nr_of_answers, stores the answer time and resets
   * last_seen_question_index to 0, so these three changes cannot be applied separately.
   */
  public final SharedSQLiteStatement __preparedStmtOfRecordAnswer;

  public final SharedSQLiteStatement __preparedStmtOfSetLastSeenQuestionIndex;

  /**
   * Only builds the statement wrappers around __db. No SQL runs here.
   */
  public StudyQuestionnaireDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyEntity = new EntityInsertionAdapter<StudyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Study` (`id`,`name`,`is_manually_inserted`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyEntity value) {
        // Parameter indexes are 1-based and follow the column list in createQuery: id, name,
        // is_manually_inserted.
        stmt.bindLong(1, value.getId());
        // A null name is bound explicitly as NULL instead of being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Booleans are stored as 1 or 0. The reads in this class decode them with != 0.
        stmt.bindLong(3, value.isManuallyInserted() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfQuestionnaireEntity_1 = new EntityInsertionAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Questionnaire` (`id`,`study_id`,`name`,`is_read`,`questions_count`,`start_date`,`end_date`,`type`,`time_delay_in_hours`,`is_time_delay`,`allowed_nr_of_answers`,`are_answers_limited`,`nr_of_answers`,`last_answer_date`,`is_manually_deleted`,`last_seen_question_index`,`received_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        // Seventeen parameters, in the order of the column list above. Six boxed fields get
        // bindNull when absent: name, start_date, end_date, type, time_delay_in_hours and
        // allowed_nr_of_answers. The rest are bound without a null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStudyId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.isRead() ? 1L : 0L);
        stmt.bindLong(5, value.getQuestionCount());
        if (value.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // The column names differ from the getters here: time_delay_in_hours is filled from
        // getAnswerDelayInHours, and allowed_nr_of_answers from getMaxNrOfAnswers.
        if (value.getAnswerDelayInHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAnswerDelayInHours());
        }
        stmt.bindLong(10, value.isTimeDelay() ? 1L : 0L);
        if (value.getMaxNrOfAnswers() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMaxNrOfAnswers());
        }
        stmt.bindLong(12, value.getAreAnswersLimited() ? 1L : 0L);
        stmt.bindLong(13, value.getNrOfAnswers());
        stmt.bindLong(14, value.getLastAnswerDate());
        stmt.bindLong(15, value.isManuallyDeleted() ? 1L : 0L);
        stmt.bindLong(16, value.getLastSeenQuestionIndex());
        stmt.bindLong(17, value.getReceivedDate());
      }
    };
    this.__insertionAdapterOfQuestionnaireEntity_2 = new EntityInsertionAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Questionnaire` (`id`,`study_id`,`name`,`is_read`,`questions_count`,`start_date`,`end_date`,`type`,`time_delay_in_hours`,`is_time_delay`,`allowed_nr_of_answers`,`are_answers_limited`,`nr_of_answers`,`last_answer_date`,`is_manually_deleted`,`last_seen_question_index`,`received_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        // Binds exactly as the replacing adapter does. Only the conflict clause in createQuery
        // differs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStudyId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.isRead() ? 1L : 0L);
        stmt.bindLong(5, value.getQuestionCount());
        if (value.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndDate());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getAnswerDelayInHours() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAnswerDelayInHours());
        }
        stmt.bindLong(10, value.isTimeDelay() ? 1L : 0L);
        if (value.getMaxNrOfAnswers() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMaxNrOfAnswers());
        }
        stmt.bindLong(12, value.getAreAnswersLimited() ? 1L : 0L);
        stmt.bindLong(13, value.getNrOfAnswers());
        stmt.bindLong(14, value.getLastAnswerDate());
        stmt.bindLong(15, value.isManuallyDeleted() ? 1L : 0L);
        stmt.bindLong(16, value.getLastSeenQuestionIndex());
        stmt.bindLong(17, value.getReceivedDate());
      }
    };
    this.__deletionAdapterOfQuestionnaireEntity = new EntityDeletionOrUpdateAdapter<QuestionnaireEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Questionnaire` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireEntity value) {
        // Only the primary key is bound, so the entity's other fields may hold any values.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfStudyEntity = new EntityDeletionOrUpdateAdapter<StudyEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Study` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfSetManuallyDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Questionnaire SET is_manually_deleted = 1 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Questionnaire SET is_read = 1 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRecordAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is last_answer_date and parameter 2 is the id. nr_of_answers is incremented
        // inside SQL, so the current count is never read into Java first.
        final String _query = "UPDATE Questionnaire SET nr_of_answers =nr_of_answers+1, last_answer_date = ?,  last_seen_question_index=0 WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastSeenQuestionIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new index and parameter 2 is the questionnaire id.
        final String _query = "UPDATE Questionnaire SET  last_seen_question_index=? WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestionnaires(final List<QuestionnaireEntity> questionnaires) {
    // Every questionnaire in the list goes through the replacing insert between __db.beginTransaction() and
    // __db.endTransaction(); __db.setTransactionSuccessful() is reached only if no insert threw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert with a list binds and executes the statement once per element. An empty list
      // inserts nothing but still commits the transaction.
      __insertionAdapterOfQuestionnaireEntity_1.insert(questionnaires);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends Question rows to the lists in _map, which is keyed by questionnaire id, matching each
   * row by its questionnaire_id. Keys with no rows keep their list unchanged. The caller owns the
   * lists and reads them after this returns. This method only appends and never replaces a list.
   */
  public final void __fetchRelationshipQuestionAsbfbPkgDatabaseEntityQuestionEntity(
      final LongSparseArray<ArrayList<QuestionEntity>> _map) {
    // With no keys there is nothing to match, and an empty IN list would not be a useful query.
    if (_map.size() == 0) {
      return;
    }
    // Above 999 keys the map is split, and each part is handled by a recursive call, so no single
    // query binds more than the 999 parameters SQLite has long allowed by default. With 2000 keys
    // the calls carry 999, 999 and 2 keys.
    if (_map.size() > 999) {
      // load the keys in chunks of at most 999
      LongSparseArray<ArrayList<QuestionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<QuestionEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added by the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded at once and replaced by a fresh empty map for the next keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipQuestionAsbfbPkgDatabaseEntityQuestionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<QuestionEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the remainder: with 2000 keys this is the last call, carrying 2 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipQuestionAsbfbPkgDatabaseEntityQuestionEntity(_tmpInnerMap);
      }
      return;
    }
    // For n keys the SQL ends in IN followed by n placeholders, and the key at map position i is
    // bound to parameter i+1.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`questionnaire_id`,`question_type`,`page_order` FROM `Question` WHERE `questionnaire_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questionnaire_id");
      // Without the key column no row can be matched to a list, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndex(_cursor, "questionnaire_id");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndex(_cursor, "question_type");
      final int _cursorIndexOfPageOrder = CursorUtil.getColumnIndex(_cursor, "page_order");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose questionnaire_id is not a key in _map are skipped.
        final ArrayList<QuestionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final QuestionEntity _item_1;
          final int _tmpId;
          // A column missing from the cursor yields a default of 0 or null rather than an error.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpQuestionnaireId;
          if (_cursorIndexOfQuestionnaireId == -1) {
            _tmpQuestionnaireId = 0;
          } else {
            _tmpQuestionnaireId = _cursor.getInt(_cursorIndexOfQuestionnaireId);
          }
          final IQuestionType _tmpQuestionType;
          if (_cursorIndexOfQuestionType == -1) {
            _tmpQuestionType = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQuestionType);
            // The stored question_type text is turned into an IQuestionType by converters.
            _tmpQuestionType = converters.parseQuestionType(_tmp);
          }
          final int _tmpPageOrder;
          if (_cursorIndexOfPageOrder == -1) {
            _tmpPageOrder = 0;
          } else {
            _tmpPageOrder = _cursor.getInt(_cursorIndexOfPageOrder);
          }
          // Rows are appended in cursor order. The query has no ORDER BY, so page_order is carried
          // on each entity but does not sort the list.
          _item_1 = new QuestionEntity(_tmpId,_tmpQuestionnaireId,_tmpQuestionType,_tmpPageOrder);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Does not remove the row. It sets is_manually_deleted to 1, leaving the questionnaire and any
   * related rows in place. Nothing runs until the Completable is subscribed, and each subscription
   * repeats the update.
   */
  @Override
  public Completable deleteQuestionnaireByID(final int questionnaireId) {
    return Completable.fromCallable(new Callable() {
      @Override
      public Object call() {
        // acquire hands out the shared compiled statement, and the id is bound before the
        // transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetManuallyDeleted.acquire();
        int _argIndex = 1;
        // An id that matches no row updates nothing, and the Completable still completes normally.
        _stmt.bindLong(_argIndex, questionnaireId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // __db.setTransactionSuccessful() follows the update, so it is skipped when the update throws; __db.endTransaction() and the
          // release below run either way.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be acquired again
          __preparedStmtOfSetManuallyDeleted.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets is_read to 1 for the id on subscription, using the same acquire, bind, transaction and
   * release sequence as deleteQuestionnaireByID.
   */
  @Override
  public Completable markAsRead(final int questionnaireId) {
    return Completable.fromCallable(new Callable() {
      @Override
      public Object call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRead.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, questionnaireId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be acquired again
          __preparedStmtOfSetRead.release(_stmt);
        }
      }
    });
  }

  @Override
  public void insertStudy(final StudyEntity study) {
    // The study row and then its questionnaires are inserted, bracketed by __db.beginTransaction() and
    // __db.endTransaction() so a throw skips __db.setTransactionSuccessful().
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudyEntity.insert(study);
      // Runs even when the study row was skipped as a conflict, so new questionnaires of an
      // already stored study are still added. Stored questionnaires keep their answer counts and
      // flags.
      __insertionAdapterOfQuestionnaireEntity_2.insert(study.getQuestionnaires());
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Besides saving datetime as last_answer_date, the update adds 1 to nr_of_answers and resets
   * last_seen_question_index to 0. A row holding a count of 2 and an index of 5 holds 3 and 0 once
   * this completes.
   */
  @Override
  public Completable saveLastAnswerDate(final int questionnaireId, final long datetime) {
    return Completable.fromCallable(new Callable() {
      @Override
      public Object call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRecordAnswer.acquire();
        int _argIndex = 1;
        // datetime goes to parameter 1 and the id to parameter 2, matching their order in the
        // UPDATE text.
        _stmt.bindLong(_argIndex, datetime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, questionnaireId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be acquired again
          __preparedStmtOfRecordAnswer.release(_stmt);
        }
      }
    });
  }

  /**
   * Stores newQuestionIndex as given. The value is not checked against the questionnaire's
   * question count. A later saveLastAnswerDate resets it to 0.
   */
  @Override
  public Completable setLastSeenQuestionIndex(final int questionnaireId, final int newQuestionIndex) {
    return Completable.fromCallable(new Callable() {
      @Override
      public Object call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastSeenQuestionIndex.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newQuestionIndex);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, questionnaireId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement so it can be acquired again
          __preparedStmtOfSetLastSeenQuestionIndex.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the ids of studies whose is_manually_inserted flag is 1. The query is acquired once,
   * when getStudyIds is called, and runs again on each subscription. An empty table yields an
   * empty list, so the Maybe emits rather than completing empty.
   */
  @Override
  public Maybe<List<Integer>> getStudyIds() {
    final String _sql = "SELECT id FROM Study WHERE is_manually_inserted = 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL id is kept as a null element rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, not after each
      // query.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  /**
   * Loads one questionnaire together with its questions and answers as a QuestionnaireQuestions.
   * RxRoom.createSingle runs the query on each subscription.
   */
  @Override
  public Single<QuestionnaireQuestions> getQuestions(final int questionnaireId) {
    final String _sql = "SELECT id, name, is_read,  study_id, type, last_seen_question_index FROM Questionnaire WHERE id=?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionnaireId);
    return RxRoom.createSingle(new Callable<QuestionnaireQuestions>() {
      @Override
      public QuestionnaireQuestions call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
          try {
            // Unlike the relationship loaders, a missing column here is an error rather than a
            // default.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLastSeenQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_question_index");
            // The 10 is only an initial capacity. Keys are added as the cursor is walked.
            final LongSparseArray<ArrayList<QuestionEntity>> _collectionQuestion = new LongSparseArray<ArrayList<QuestionEntity>>(10);
            final LongSparseArray<ArrayList<QuestionAnswer>> _collectionAnswer = new LongSparseArray<ArrayList<QuestionAnswer>>(10);
            // The first pass puts each row's id into both maps with an empty list. Because of
            // WHERE id=?, every row carries the bound id, so each map ends with at most one key.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionQuestion.get(_tmpKey) == null) {
                _collectionQuestion.put(_tmpKey, new ArrayList<QuestionEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionAnswer.get(_tmpKey_1) == null) {
                _collectionAnswer.put(_tmpKey_1, new ArrayList<QuestionAnswer>());
              }
            }
            // Rewinds the cursor so its rows can be read again after the related rows are loaded.
            _cursor.moveToPosition(-1);
            // Both related lookups run before __db.setTransactionSuccessful(), inside the same __db.beginTransaction() and __db.endTransaction()
            // bracket as the main query.
            __fetchRelationshipQuestionAsbfbPkgDatabaseEntityQuestionEntity(_collectionQuestion);
            __fetchRelationshipAnswerAsbfbPkgDatabaseEntityQuestionAnswer(_collectionAnswer);
            final QuestionnaireQuestions _result;
            // Only the first row becomes the result, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final boolean _tmpIsRead;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
              // is_read is stored as an integer, and any non-zero value reads as true.
              _tmpIsRead = _tmp != 0;
              final int _tmpStudyId;
              _tmpStudyId = _cursor.getInt(_cursorIndexOfStudyId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final int _tmpLastSeenQuestionIndex;
              _tmpLastSeenQuestionIndex = _cursor.getInt(_cursorIndexOfLastSeenQuestionIndex);
              ArrayList<QuestionEntity> _tmpQuestionsCollection;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpQuestionsCollection = _collectionQuestion.get(_tmpKey_2);
              // Falls back to an empty list. The first pass already put a key for this id, so the
              // lookup finds the list the loader filled.
              if (_tmpQuestionsCollection == null) {
                _tmpQuestionsCollection = new ArrayList<QuestionEntity>();
              }
              ArrayList<QuestionAnswer> _tmpAnswersCollection;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpAnswersCollection = _collectionAnswer.get(_tmpKey_3);
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<QuestionAnswer>();
              }
              _result = new QuestionnaireQuestions(_tmpId,_tmpStudyId,_tmpName,_tmpIsRead,_tmpType,_tmpLastSeenQuestionIndex,_tmpQuestionsCollection,_tmpAnswersCollection);
            } else {
              _result = null;
            }
            // A missing questionnaire is an error carrying the SQL text, not a null result;
            // __db.setTransactionSuccessful() is then skipped.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _stmt.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // _stmt is shared by every call() and is passed to _stmt.release() only once this Callable is
      // finalized.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  /**
   * Blocking read of every Study row on the calling thread. Only id, name and the
   * manually-inserted flag are set on each entity. Their questionnaires are not loaded here.
   */
  public List<StudyEntity> getAllStudies() {
    final String _sql = "SELECT * FROM Study";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsManuallyInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manually_inserted");
      // Sized from getCount so the list does not grow while rows are added.
      final List<StudyEntity> _result = new ArrayList<StudyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyEntity _item;
        _item = new StudyEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsManuallyInserted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsManuallyInserted);
        _tmpIsManuallyInserted = _tmp != 0;
        _item.setManuallyInserted(_tmpIsManuallyInserted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // _stmt.release() sits in the same finally as the cursor close, so it also runs when reading
      // throws.
      _stmt.release();
    }
  }

  /**
   * Loads the Questionnaire rows of one study, read in the order of QuestionnaireEntity's fields.
   */
  @Override
  public List<QuestionnaireEntity> getQuestionnaires(final int studyId) {
    // The positional reads below rely on this column order: index 0 is id and index 16 is
    // received_date. Adding or reordering a column here shifts every index.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT id, study_id, name, is_read, questions_count, start_date, end_date, type, time_delay_in_hours, is_time_delay, allowed_nr_of_answers, are_answers_limited, nr_of_answers, last_answer_date, is_manually_deleted, last_seen_question_index, received_date FROM Questionnaire WHERE study_id = ?", 1);
    _stmt.bindLong(1, studyId);
    __db.assertNotSuspendingTransaction();
    final Cursor c = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<QuestionnaireEntity> _result = new ArrayList<QuestionnaireEntity>(c.getCount());
      while (c.moveToNext()) {
        // The nullable columns at indexes 5, 6, 8 and 10 are checked with isNull so they come back
        // as null instead of 0. name at 2 and type at 7 are read with getString, which returns
        // null for NULL.
        _result.add(new QuestionnaireEntity(c.getInt(0), c.getInt(1), c.getString(2), c.getInt(3) != 0,
            c.getInt(4), c.isNull(5) ? null : c.getLong(5), c.isNull(6) ? null : c.getLong(6), c.getString(7),
            c.isNull(8) ? null : c.getInt(8), c.getInt(9) != 0, c.isNull(10) ? null : c.getInt(10),
            c.getInt(11) != 0, c.getInt(12), c.getLong(13), c.getInt(14) != 0, c.getInt(15), c.getLong(16)));
      }
      return _result;
    } finally {
      c.close();
      _stmt.release();
    }
  }

  /**
   * Uses the same chunking and key matching as the question loader, but appends QuestionAnswer
   * rows to the lists in _map.
   */
  public final void __fetchRelationshipAnswerAsbfbPkgDatabaseEntityQuestionAnswer(
      final LongSparseArray<ArrayList<QuestionAnswer>> _map) {
    if (_map.size() == 0) {
      return;
    }
    if (_map.size() > 999) {
      // load the keys in chunks of at most 999
      LongSparseArray<ArrayList<QuestionAnswer>> _tmpInnerMap = new LongSparseArray<ArrayList<QuestionAnswer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAnswerAsbfbPkgDatabaseEntityQuestionAnswer(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<QuestionAnswer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAnswerAsbfbPkgDatabaseEntityQuestionAnswer(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Answers are matched by their own questionnaire_id column, not through the Question rows.
    _stringBuilder.append("SELECT `id`,`question_id`,`page_id`,`text`,`details`,`date`,`comments`,`questionnaire_id` FROM `QuestionAnswer` WHERE `questionnaire_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // With the key column missing, no row can be assigned, so the lists stay as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questionnaire_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndex(_cursor, "page_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndex(_cursor, "details");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
      final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndex(_cursor, "questionnaire_id");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<QuestionAnswer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          // The answer id is read as a string, unlike the integer ids of questions.
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpQuestionId;
          if (_cursorIndexOfQuestionId == -1) {
            _tmpQuestionId = 0;
          } else {
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
          }
          final int _tmpPageId;
          if (_cursorIndexOfPageId == -1) {
            _tmpPageId = 0;
          } else {
            _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
          }
          final String _tmpText;
          if (_cursorIndexOfText == -1) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpDetails;
          if (_cursorIndexOfDetails == -1) {
            _tmpDetails = null;
          } else {
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
          }
          final long _tmpDate;
          if (_cursorIndexOfDate == -1) {
            _tmpDate = 0;
          } else {
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          }
          final List<Comment> _tmpComments;
          // The comments text is turned into a List of Comment by converters. A missing column
          // gives null, not an empty list.
          if (_cursorIndexOfComments == -1) {
            _tmpComments = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComments);
            _tmpComments = converters.parseComments(_tmp);
          }
          final int _tmpQuestionnaireId;
          if (_cursorIndexOfQuestionnaireId == -1) {
            _tmpQuestionnaireId = 0;
          } else {
            _tmpQuestionnaireId = _cursor.getInt(_cursorIndexOfQuestionnaireId);
          }
          final QuestionAnswer _item_1;
          _item_1 = new QuestionAnswer(_tmpId,_tmpQuestionId,_tmpPageId,_tmpText,_tmpDetails,_tmpDate,_tmpComments,_tmpQuestionnaireId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
