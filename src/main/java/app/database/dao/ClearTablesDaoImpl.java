package app.database.dao;

import a0.b.b;

import java.util.concurrent.Callable;

import y.s.i;
import y.s.o;
import y.u.a.f;

/**
 * Each method brackets only its own delete, so clearing all three tables takes three separate
 * calls.
 */
@SuppressWarnings("unchecked")
public final class ClearTablesDaoImpl extends ClearTablesDao {
    public final i __db;

    public final o __preparedStmtOfDeleteUsers;

    public final o __preparedStmtOfDeleteStudies;

    public final o __preparedStmtOfDeleteAnswers;

    public ClearTablesDaoImpl(final i __db) {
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
    public b deleteUsers() {
        return b.a(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is taken before c() and handed back after e() in finally, so a
                // failing delete still returns it. The other two methods follow the same order.
                final f _stmt = __preparedStmtOfDeleteUsers.a();
                __db.c();
                try {
                    ((y.u.a.g.f) _stmt).a();
                    __db.k();
                    return null;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteUsers.a(_stmt);
                }
            }
        });
    }

    @Override
    public b deleteStudies() {
        return b.a(new Callable<Void>() {
            @Override
            public Void call() {
                final f _stmt = __preparedStmtOfDeleteStudies.a();
                __db.c();
                try {
                    ((y.u.a.g.f) _stmt).a();
                    __db.k();
                    return null;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteStudies.a(_stmt);
                }
            }
        });
    }

    @Override
    public b deleteAnswers() {
        return b.a(new Callable<Void>() {
            @Override
            public Void call() {
                final f _stmt = __preparedStmtOfDeleteAnswers.a();
                __db.c();
                try {
                    ((y.u.a.g.f) _stmt).a();
                    __db.k();
                    return null;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteAnswers.a(_stmt);
                }
            }
        });
    }
}
