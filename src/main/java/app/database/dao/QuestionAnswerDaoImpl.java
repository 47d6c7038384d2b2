/*
 * Writes rows to the Question and QuestionAnswer tables and deletes answers per questionnaire. The
 * constructor sets up two insertion adapters and one shared DELETE statement. Each public method
 * returns a Completable that, on subscription, runs its write inside one database transaction.
 * Question types and answer comments are stored as JSON text through the JsonConverter this
 * instance holds. The two tables use different conflict rules: re-inserting a conflicting question
 * keeps the stored row, while re-inserting a conflicting answer overwrites it.
 */
package app.database.dao;

import io.reactivex.Completable;

import app.data.converter.JsonConverter;

import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class QuestionAnswerDaoImpl extends QuestionAnswerDao {
    public final RoomDatabase __db;

    /**
     * INSERT OR IGNORE: a question whose row would conflict with a stored one is skipped, and the
     * stored row is kept unchanged.
     */
    public final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

    /**
     * INSERT OR REPLACE: an answer that conflicts with a stored row replaces it, so saving the
     * same answer id twice leaves the later values.
     */
    public final EntityInsertionAdapter<QuestionAnswer> __insertionAdapterOfQuestionAnswer;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAnswersByQuestionnaire;

    public final JsonConverter __converters = new JsonConverter();

    public QuestionAnswerDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Question` (`id`,`questionnaire_id`,`question_type`,`page_order`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final QuestionEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getQuestionnaireId());
                // The question type is stored as JSON text; a null result from the converter
                // becomes SQL NULL.
                final String _tmp = __converters.questionTypeToJson(value.getIQuestionType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // The page order is bound as a long in the last column.
                stmt.bindLong(4, value.getPageOrder());
            }
        };
        this.__insertionAdapterOfQuestionAnswer = new EntityInsertionAdapter<QuestionAnswer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `QuestionAnswer` (`id`,`question_id`,`page_id`,`text`,`details`,`date`,`comments`,`questionnaire_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final QuestionAnswer value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getQuestionId());
                stmt.bindLong(3, value.getPageId());
                if (value.getText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getText());
                }
                if (value.getDetails() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDetails());
                }
                stmt.bindLong(6, value.getDate());
                // Comments are stored as JSON text. AnswersDao.getAnswers only returns rows
                // where this column is not NULL.
                final String _tmp = __converters.commentsToJson(value.getComments());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                stmt.bindLong(8, value.getQuestionnaireID());
            }
        };
        this.__preparedStmtOfDeleteAnswersByQuestionnaire = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every answer row of one questionnaire; rows of other questionnaires are
                // untouched.
                final String _query = "DELETE FROM QuestionAnswer where questionnaire_id =?";
                return _query;
            }
        };
    }

    @Override
    public Completable insertQuestions(final List<QuestionEntity> entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // The whole list is written within one beginTransaction()/endTransaction() bracket, and setTransactionSuccessful() is reached
                    // only if no item threw. An empty list still runs the bracket.
                    __insertionAdapterOfQuestionEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable insertAnswers(final List<QuestionAnswer> entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // With three answers where the third fails, the exception skips
                    // setTransactionSuccessful(), so endTransaction() rolls back the first two as
                    // well.
                    __insertionAdapterOfQuestionAnswer.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAnswersByQuestionnaire(final int qId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The questionnaire id is bound before beginTransaction(), and the statement is handed back after
                // endTransaction() in finally.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswersByQuestionnaire.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, qId);
                __db.beginTransaction();
                try {
                    // A questionnaire id with no answers deletes zero rows and still completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAnswersByQuestionnaire.release(_stmt);
                }
            }
        });
    }
}
