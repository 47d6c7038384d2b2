package app.database.dao;

import a0.b.b;

import app.data.converter.JsonConverter;

import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;

import java.util.List;
import java.util.concurrent.Callable;

import y.s.d;
import y.s.i;
import y.s.o;
import y.u.a.f;

@SuppressWarnings("unchecked")
public final class QuestionAnswerDaoImpl extends QuestionAnswerDao {
    public final i __db;

    public final d<QuestionEntity> __insertionAdapterOfQuestionEntity;

    public final d<QuestionAnswer> __insertionAdapterOfQuestionAnswer;

    public final o __preparedStmtOfDeleteAnswersByQuestionnaire;

    public final JsonConverter __converters = new JsonConverter();

    public QuestionAnswerDaoImpl(final i __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuestionEntity = new d<QuestionEntity>(__db) {
            @Override
            public String c() {
                // OR IGNORE: a question conflicting with a stored row leaves that row untouched,
                // so a changed type or page order is not written.
                return "INSERT OR IGNORE INTO `Question` (`id`,`questionnaire_id`,`question_type`,`page_order`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(final f stmt, final QuestionEntity value) {
                stmt.a(1, value.getId());
                stmt.a(2, value.getQuestionnaireId());
                // The question type is stored as JSON text. A null from the converter takes the
                // one-argument call.
                final String _tmp = __converters.questionTypeToJson(value.getIQuestionType());
                if (_tmp == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, _tmp);
                }
                stmt.a(4, value.getPageOrder());
            }
        };
        this.__insertionAdapterOfQuestionAnswer = new d<QuestionAnswer>(__db) {
            @Override
            public String c() {
                // Unlike questions, a conflicting answer overwrites the stored row.
                return "INSERT OR REPLACE INTO `QuestionAnswer` (`id`,`question_id`,`page_id`,`text`,`details`,`date`,`comments`,`questionnaire_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(final f stmt, final QuestionAnswer value) {
                if (value.getId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getId());
                }
                stmt.a(2, value.getQuestionId());
                stmt.a(3, value.getPageId());
                if (value.getText() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getText());
                }
                if (value.getDetails() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getDetails());
                }
                stmt.a(6, value.getDate());
                // Comments are stored as JSON text. getAnswersByQuestionnaire only returns rows
                // where this column is not NULL.
                final String _tmp = __converters.commentsToJson(value.getComments());
                if (_tmp == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, _tmp);
                }
                stmt.a(8, value.getQuestionnaireID());
            }
        };
        this.__preparedStmtOfDeleteAnswersByQuestionnaire = new o(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM QuestionAnswer where questionnaire_id =?";
                return _query;
            }
        };
    }

    @Override
    public b insertQuestions(final List<QuestionEntity> entity) {
        return b.a(new Callable<Void>() {
            @Override
            public Void call() {
                __db.c();
                try {
                    // The whole list is written within one c()/e() bracket, and k() is reached
                    // only if no item threw. An empty list still runs the bracket.
                    __insertionAdapterOfQuestionEntity.a(entity);
                    __db.k();
                    return null;
                } finally {
                    __db.e();
                }
            }
        });
    }

    @Override
    public b insertAnswers(final List<QuestionAnswer> entity) {
        return b.a(new Callable<Void>() {
            @Override
            public Void call() {
                __db.c();
                try {
                    __insertionAdapterOfQuestionAnswer.a(entity);
                    __db.k();
                    return null;
                } finally {
                    __db.e();
                }
            }
        });
    }

    @Override
    public b deleteAnswersByQuestionnaire(final int qId) {
        return b.a(new Callable<Void>() {
            @Override
            public Void call() {
                // The questionnaire id is bound before c(), and the statement is handed back after
                // e() in finally.
                final f _stmt = __preparedStmtOfDeleteAnswersByQuestionnaire.a();
                int _argIndex = 1;
                _stmt.a(_argIndex, qId);
                __db.c();
                try {
                    ((y.u.a.g.f) _stmt).a();
                    __db.k();
                    return null;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteAnswersByQuestionnaire.a(_stmt);
                }
            }
        });
    }
}
