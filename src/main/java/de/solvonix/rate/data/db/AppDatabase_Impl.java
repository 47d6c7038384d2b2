package de.solvonix.rate.data.db;

import app.database.dao.AnswersDao;
import app.database.dao.AnswersDaoImpl;
import app.database.dao.ClearTablesDao;
import app.database.dao.ClearTablesDaoImpl;
import app.database.dao.QuestionAnswerDao;
import app.database.dao.QuestionAnswerDaoImpl;
import app.database.dao.RateDao;
import app.database.dao.StudyQuestionnaireDao;
import app.database.dao.UserDao;
import app.database.dao.UserDaoImpl;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import y.s.j;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Field names do not follow the DAO types. _studyDao holds the RateDao, _questionnaireDao the
     * QuestionAnswerDao, _questionDao the AnswersDao and _questionAnswerDao the ClearTablesDao; go
     * by the type.
     */
    public volatile UserDao _userDao;
    public volatile RateDao _studyDao;
    public volatile QuestionAnswerDao _questionnaireDao;
    public volatile AnswersDao _questionDao;
    public volatile ClearTablesDao _questionAnswerDao;

    @Override
    public y.u.a.c a(y.s.a_2 configuration) {
        // The first string after this callback must equal the hash inserted into room_master_table
        // in a.
        j openHelper = new j(configuration, new j.a_2(4) {
            // Creates the six tables with their indexes, then room_master_table. IF NOT EXISTS
            // turns each statement into a no-op when the object already exists, so an existing
            // schema is never altered here.
            @Override
            public void a(y.u.a.b _db) {
                y.u.a.g.a_2 _db2 = (y.u.a.g.a_2) _db;
                _db2.e.execSQL("CREATE TABLE IF NOT EXISTS `User` (`email` TEXT NOT NULL, `sex` TEXT, `birth_date` INTEGER, `zip_code` TEXT, `country` TEXT, PRIMARY KEY(`email`))");
                y.u.a.g.a_2 _db3 = (y.u.a.g.a_2) _db;
                _db3.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_email` ON `User` (`email`)");
                y.u.a.g.a_2 _db4 = (y.u.a.g.a_2) _db;
                _db4.e.execSQL("CREATE TABLE IF NOT EXISTS `Study` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_manually_inserted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                y.u.a.g.a_2 _db5 = (y.u.a.g.a_2) _db;
                _db5.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Study_id` ON `Study` (`id`)");
                y.u.a.g.a_2 _db6 = (y.u.a.g.a_2) _db;
                _db6.e.execSQL("CREATE TABLE IF NOT EXISTS `Questionnaire` (`id` INTEGER NOT NULL, `study_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `questions_count` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `type` TEXT NOT NULL, `time_delay_in_hours` INTEGER, `is_time_delay` INTEGER NOT NULL, `allowed_nr_of_answers` INTEGER, `are_answers_limited` INTEGER NOT NULL, `nr_of_answers` INTEGER NOT NULL, `last_answer_date` INTEGER NOT NULL, `is_manually_deleted` INTEGER NOT NULL, `last_seen_question_index` INTEGER NOT NULL, `received_date` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`study_id`) REFERENCES `Study`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                y.u.a.g.a_2 _db7 = (y.u.a.g.a_2) _db;
                _db7.e.execSQL("CREATE INDEX IF NOT EXISTS `index_Questionnaire_study_id` ON `Questionnaire` (`study_id`)");
                y.u.a.g.a_2 _db8 = (y.u.a.g.a_2) _db;
                _db8.e.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `questionnaire_id` INTEGER NOT NULL, `question_type` TEXT NOT NULL, `page_order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`questionnaire_id`) REFERENCES `Questionnaire`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                y.u.a.g.a_2 _db9 = (y.u.a.g.a_2) _db;
                _db9.e.execSQL("CREATE INDEX IF NOT EXISTS `index_Question_questionnaire_id` ON `Question` (`questionnaire_id`)");
                y.u.a.g.a_2 _db10 = (y.u.a.g.a_2) _db;
                // The primary key is question_id, not id, so this table holds at most one row per
                // question. id is NOT NULL but carries no uniqueness. The column entries in g must
                // follow any change here.
                _db10.e.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswer` (`id` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `page_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `details` TEXT, `date` INTEGER NOT NULL, `comments` TEXT, `questionnaire_id` INTEGER NOT NULL, PRIMARY KEY(`question_id`), FOREIGN KEY(`questionnaire_id`) REFERENCES `Questionnaire`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                y.u.a.g.a_2 _db11 = (y.u.a.g.a_2) _db;
                _db11.e.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswer_questionnaire_id` ON `QuestionAnswer` (`questionnaire_id`)");
                y.u.a.g.a_2 _db12 = (y.u.a.g.a_2) _db;
                // AnswersToUpload has no foreign key, so the cascades from Study and Questionnaire
                // never reach it. Its rows stay after their questionnaire or study is deleted.
                _db12.e.execSQL("CREATE TABLE IF NOT EXISTS `AnswersToUpload` (`id` TEXT NOT NULL, `batch_id` TEXT, `study_id` INTEGER NOT NULL, `questionnaire_id` INTEGER NOT NULL, `gps` TEXT, `metadata` TEXT NOT NULL, `answer_date` INTEGER NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`id`))");
                y.u.a.g.a_2 _db13 = (y.u.a.g.a_2) _db;
                _db13.e.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswersToUpload_questionnaire_id` ON `AnswersToUpload` (`questionnaire_id`)");
                y.u.a.g.a_2 _db14 = (y.u.a.g.a_2) _db;
                _db14.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                y.u.a.g.a_2 _db15 = (y.u.a.g.a_2) _db;
                // INSERT OR REPLACE on a fixed id keeps exactly one row. The hash written here
                // must equal the first string passed after the callback object, and the two change
                // together.
                _db15.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecddac3c13a1aaed3cf60c65ab6064c7')");
            }

            // Drops the six data tables but leaves room_master_table. The g_3 entries get b() only
            // after every drop, and a null list skips them.
            @Override
            public void b(y.u.a.b _db) {
                y.u.a.g.a_2 _db2 = (y.u.a.g.a_2) _db;
                _db2.e.execSQL("DROP TABLE IF EXISTS `User`");
                y.u.a.g.a_2 _db3 = (y.u.a.g.a_2) _db;
                _db3.e.execSQL("DROP TABLE IF EXISTS `Study`");
                y.u.a.g.a_2 _db4 = (y.u.a.g.a_2) _db;
                _db4.e.execSQL("DROP TABLE IF EXISTS `Questionnaire`");
                y.u.a.g.a_2 _db5 = (y.u.a.g.a_2) _db;
                _db5.e.execSQL("DROP TABLE IF EXISTS `Question`");
                y.u.a.g.a_2 _db6 = (y.u.a.g.a_2) _db;
                _db6.e.execSQL("DROP TABLE IF EXISTS `QuestionAnswer`");
                y.u.a.g.a_2 _db7 = (y.u.a.g.a_2) _db;
                _db7.e.execSQL("DROP TABLE IF EXISTS `AnswersToUpload`");
                List list = AppDatabase_Impl.this.g_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g_3.get(i).b();
                    }
                }
            }

            // Runs no SQL. It only calls a() on each g_3 entry and does nothing when the list is
            // null.
            @Override
            public void c(y.u.a.b _db) {
                List list = AppDatabase_Impl.this.g_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g_3.get(i).a();
                    }
                }
            }

            @Override
            public void d(y.u.a.b _db) {
                // The order is: store the handle in a, enable foreign keys, call this.a(_db), then
                // call a(_db) on each g_3 entry. A null g_3 skips only the last step.
                AppDatabase_Impl.this.a = _db;
                y.u.a.g.a_2 _db2 = (y.u.a.g.a_2) _db;
                // Foreign keys are off by default on each SQLite connection, so this has to run on
                // every open. Without it none of the ON DELETE CASCADE clauses fire, and deleting
                // a Study leaves its questionnaires, questions and answers behind.
                _db2.e.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.a(_db);
                List list = AppDatabase_Impl.this.g_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g_3.get(i).a(_db);
                    }
                }
            }

            // Does nothing for this database.
            @Override
            public void e(y.u.a.b _db) {
            }

            // Drops leftover FTS content sync triggers.
            @Override
            public void f(y.u.a.b _db) {
                // Names are collected and the cursor is closed before any DROP runs, so no
                // statement changes sqlite_master while it is being read. Only triggers whose
                // names start with room_fts_content_sync_ are dropped; all others stay.
                List<String> _dropSql = new ArrayList<>();
                y.u.a.g.a_2 _db2 = (y.u.a.g.a_2) _db;
                Cursor _cursor = _db2.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _dropSql.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _drop : _dropSql) {
                    if (_drop.startsWith("room_fts_content_sync_")) {
                        y.u.a.g.a_2 _db3 = (y.u.a.g.a_2) _db;
                        _db3.e.execSQL("DROP TRIGGER IF EXISTS " + _drop);
                    }
                }
            }

            // Checks that every table on disk matches the expected schema.
            @Override
            public j.b g(y.u.a.b _db) {
                // Tables are compared one by one in creation order, and the first mismatch returns
                // at once, so later tables go unchecked. The message names the table and model
                // class and prints the expected schema against the found one. Every entry below
                // has to agree with the CREATE statements in a, indexes included, or the check
                // returns false.
                HashMap<String, y.s.r.d.a_2> _columnsUser = new HashMap<>(5);
                _columnsUser.put("email", new y.s.r.d.a_2("email", "TEXT", true, 1, null, 1));
                _columnsUser.put("sex", new y.s.r.d.a_2("sex", "TEXT", false, 0, null, 1));
                _columnsUser.put("birth_date", new y.s.r.d.a_2("birth_date", "INTEGER", false, 0, null, 1));
                _columnsUser.put("zip_code", new y.s.r.d.a_2("zip_code", "TEXT", false, 0, null, 1));
                _columnsUser.put("country", new y.s.r.d.a_2("country", "TEXT", false, 0, null, 1));
                HashSet<y.s.r.d.b> _foreignKeysUser = new HashSet<>(0);
                HashSet<y.s.r.d.d_2> _indicesUser = new HashSet<>(1);
                // The unique index on email repeats the primary key's own uniqueness. It is still
                // part of the expected schema, so dropping it from the SQL alone makes this check
                // fail.
                _indicesUser.add(new y.s.r.d.d_2("index_User_email", true, Arrays.asList("email")));
                y.s.r.d _infoUser = new y.s.r.d("User", _columnsUser, _foreignKeysUser, _indicesUser);
                y.s.r.d _existingUser = y.s.r.d.a(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new j.b(false, "User(de.solvonix.rate.data.model.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                HashMap<String, y.s.r.d.a_2> _columnsStudy = new HashMap<>(3);
                _columnsStudy.put("id", new y.s.r.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsStudy.put("name", new y.s.r.d.a_2("name", "TEXT", true, 0, null, 1));
                _columnsStudy.put("is_manually_inserted", new y.s.r.d.a_2("is_manually_inserted", "INTEGER", true, 0, null, 1));
                HashSet<y.s.r.d.b> _foreignKeysStudy = new HashSet<>(0);
                HashSet<y.s.r.d.d_2> _indicesStudy = new HashSet<>(1);
                _indicesStudy.add(new y.s.r.d.d_2("index_Study_id", true, Arrays.asList("id")));
                y.s.r.d _infoStudy = new y.s.r.d("Study", _columnsStudy, _foreignKeysStudy, _indicesStudy);
                y.s.r.d _existingStudy = y.s.r.d.a(_db, "Study");
                if (!_infoStudy.equals(_existingStudy)) {
                    return new j.b(false, "Study(de.solvonix.rate.data.model.StudyEntity).\n Expected:\n" + _infoStudy + "\n Found:\n" + _existingStudy);
                }
                HashMap<String, y.s.r.d.a_2> _columnsQuestionnaire = new HashMap<>(17);
                _columnsQuestionnaire.put("id", new y.s.r.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsQuestionnaire.put("study_id", new y.s.r.d.a_2("study_id", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("name", new y.s.r.d.a_2("name", "TEXT", true, 0, null, 1));
                _columnsQuestionnaire.put("is_read", new y.s.r.d.a_2("is_read", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("questions_count", new y.s.r.d.a_2("questions_count", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("start_date", new y.s.r.d.a_2("start_date", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("end_date", new y.s.r.d.a_2("end_date", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("type", new y.s.r.d.a_2("type", "TEXT", true, 0, null, 1));
                _columnsQuestionnaire.put("time_delay_in_hours", new y.s.r.d.a_2("time_delay_in_hours", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("is_time_delay", new y.s.r.d.a_2("is_time_delay", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("allowed_nr_of_answers", new y.s.r.d.a_2("allowed_nr_of_answers", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("are_answers_limited", new y.s.r.d.a_2("are_answers_limited", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("nr_of_answers", new y.s.r.d.a_2("nr_of_answers", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("last_answer_date", new y.s.r.d.a_2("last_answer_date", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("is_manually_deleted", new y.s.r.d.a_2("is_manually_deleted", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("last_seen_question_index", new y.s.r.d.a_2("last_seen_question_index", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("received_date", new y.s.r.d.a_2("received_date", "INTEGER", true, 0, null, 1));
                HashSet<y.s.r.d.b> _foreignKeysQuestionnaire = new HashSet<>(1);
                // These foreign-key entries must agree with the ON UPDATE NO ACTION ON DELETE
                // CASCADE clauses in the SQL. The same holds for Question and QuestionAnswer.
                _foreignKeysQuestionnaire.add(new y.s.r.d.b("Study", "CASCADE", "NO ACTION", Arrays.asList("study_id"), Arrays.asList("id")));
                HashSet<y.s.r.d.d_2> _indicesQuestionnaire = new HashSet<>(1);
                _indicesQuestionnaire.add(new y.s.r.d.d_2("index_Questionnaire_study_id", false, Arrays.asList("study_id")));
                y.s.r.d _infoQuestionnaire = new y.s.r.d("Questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
                y.s.r.d _existingQuestionnaire = y.s.r.d.a(_db, "Questionnaire");
                if (!_infoQuestionnaire.equals(_existingQuestionnaire)) {
                    return new j.b(false, "Questionnaire(de.solvonix.rate.data.model.QuestionnaireEntity).\n Expected:\n" + _infoQuestionnaire + "\n Found:\n" + _existingQuestionnaire);
                }
                HashMap<String, y.s.r.d.a_2> _columnsQuestion = new HashMap<>(4);
                _columnsQuestion.put("id", new y.s.r.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsQuestion.put("questionnaire_id", new y.s.r.d.a_2("questionnaire_id", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("question_type", new y.s.r.d.a_2("question_type", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("page_order", new y.s.r.d.a_2("page_order", "INTEGER", true, 0, null, 1));
                HashSet<y.s.r.d.b> _foreignKeysQuestion = new HashSet<>(1);
                _foreignKeysQuestion.add(new y.s.r.d.b("Questionnaire", "CASCADE", "NO ACTION", Arrays.asList("questionnaire_id"), Arrays.asList("id")));
                HashSet<y.s.r.d.d_2> _indicesQuestion = new HashSet<>(1);
                _indicesQuestion.add(new y.s.r.d.d_2("index_Question_questionnaire_id", false, Arrays.asList("questionnaire_id")));
                y.s.r.d _infoQuestion = new y.s.r.d("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                y.s.r.d _existingQuestion = y.s.r.d.a(_db, "Question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new j.b(false, "Question(de.solvonix.rate.data.db.model.QuestionEntity).\n Expected:\n" + _infoQuestion + "\n Found:\n" + _existingQuestion);
                }
                HashMap<String, y.s.r.d.a_2> _columnsQuestionAnswer = new HashMap<>(8);
                _columnsQuestionAnswer.put("id", new y.s.r.d.a_2("id", "TEXT", true, 0, null, 1));
                // Here question_id, not id, carries the 1 that the key column carries in every
                // other table, matching PRIMARY KEY(`question_id`) in the CREATE statement.
                _columnsQuestionAnswer.put("question_id", new y.s.r.d.a_2("question_id", "INTEGER", true, 1, null, 1));
                _columnsQuestionAnswer.put("page_id", new y.s.r.d.a_2("page_id", "INTEGER", true, 0, null, 1));
                _columnsQuestionAnswer.put("text", new y.s.r.d.a_2("text", "TEXT", true, 0, null, 1));
                _columnsQuestionAnswer.put("details", new y.s.r.d.a_2("details", "TEXT", false, 0, null, 1));
                _columnsQuestionAnswer.put("date", new y.s.r.d.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsQuestionAnswer.put("comments", new y.s.r.d.a_2("comments", "TEXT", false, 0, null, 1));
                _columnsQuestionAnswer.put("questionnaire_id", new y.s.r.d.a_2("questionnaire_id", "INTEGER", true, 0, null, 1));
                HashSet<y.s.r.d.b> _foreignKeysQuestionAnswer = new HashSet<>(1);
                _foreignKeysQuestionAnswer.add(new y.s.r.d.b("Questionnaire", "CASCADE", "NO ACTION", Arrays.asList("questionnaire_id"), Arrays.asList("id")));
                HashSet<y.s.r.d.d_2> _indicesQuestionAnswer = new HashSet<>(1);
                _indicesQuestionAnswer.add(new y.s.r.d.d_2("index_QuestionAnswer_questionnaire_id", false, Arrays.asList("questionnaire_id")));
                y.s.r.d _infoQuestionAnswer = new y.s.r.d("QuestionAnswer", _columnsQuestionAnswer, _foreignKeysQuestionAnswer, _indicesQuestionAnswer);
                y.s.r.d _existingQuestionAnswer = y.s.r.d.a(_db, "QuestionAnswer");
                if (!_infoQuestionAnswer.equals(_existingQuestionAnswer)) {
                    return new j.b(false, "QuestionAnswer(de.solvonix.rate.data.db.model.QuestionAnswer).\n Expected:\n" + _infoQuestionAnswer + "\n Found:\n" + _existingQuestionAnswer);
                }
                HashMap<String, y.s.r.d.a_2> _columnsAnswersToUpload = new HashMap<>(8);
                _columnsAnswersToUpload.put("id", new y.s.r.d.a_2("id", "TEXT", true, 1, null, 1));
                _columnsAnswersToUpload.put("batch_id", new y.s.r.d.a_2("batch_id", "TEXT", false, 0, null, 1));
                _columnsAnswersToUpload.put("study_id", new y.s.r.d.a_2("study_id", "INTEGER", true, 0, null, 1));
                _columnsAnswersToUpload.put("questionnaire_id", new y.s.r.d.a_2("questionnaire_id", "INTEGER", true, 0, null, 1));
                _columnsAnswersToUpload.put("gps", new y.s.r.d.a_2("gps", "TEXT", false, 0, null, 1));
                _columnsAnswersToUpload.put("metadata", new y.s.r.d.a_2("metadata", "TEXT", true, 0, null, 1));
                _columnsAnswersToUpload.put("answer_date", new y.s.r.d.a_2("answer_date", "INTEGER", true, 0, null, 1));
                _columnsAnswersToUpload.put("answers", new y.s.r.d.a_2("answers", "TEXT", true, 0, null, 1));
                // The empty set matches the absence of foreign keys on AnswersToUpload. Adding one
                // to the SQL needs an entry here too.
                HashSet<y.s.r.d.b> _foreignKeysAnswersToUpload = new HashSet<>(0);
                HashSet<y.s.r.d.d_2> _indicesAnswersToUpload = new HashSet<>(1);
                _indicesAnswersToUpload.add(new y.s.r.d.d_2("index_AnswersToUpload_questionnaire_id", false, Arrays.asList("questionnaire_id")));
                y.s.r.d _infoAnswersToUpload = new y.s.r.d("AnswersToUpload", _columnsAnswersToUpload, _foreignKeysAnswersToUpload, _indicesAnswersToUpload);
                y.s.r.d _existingAnswersToUpload = y.s.r.d.a(_db, "AnswersToUpload");
                if (!_infoAnswersToUpload.equals(_existingAnswersToUpload)) {
                    return new j.b(false, "AnswersToUpload(de.solvonix.rate.data.db.model.AnswersToUpload).\n Expected:\n" + _infoAnswersToUpload + "\n Found:\n" + _existingAnswersToUpload);
                }
                return new j.b(true, null);
            }
        }, "ecddac3c13a1aaed3cf60c65ab6064c7", "14d6295ffe910d9bc2680cea19d4fd18");
        // The context check runs after the open helper is built but before the helper
        // configuration. A null context therefore throws IllegalArgumentException before
        // configuration.a.a is reached.
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        y.u.a.c.b helperConfiguration = new y.u.a.c.b(context, name, openHelper);
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public y.s.g d() {
        // No shadow tables or views exist, so both maps stay empty. The six names must match the
        // tables created in a.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new y.s.g(this, _shadowTablesMap, _viewTables, "User", "Study", "Questionnaire", "Question", "QuestionAnswer", "AnswersToUpload");
    }

    /**
     * This uses double-checked locking. The volatile field lets the unlocked first read see a
     * fully built DAO, and the second check under the lock means concurrent callers share a single
     * instance. The other getters follow the same pattern.
     */
    @Override
    public UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    @Override
    public RateDao rateDao() {
        RateDao rateDao;
        if (this._studyDao != null) {
            return this._studyDao;
        }
        synchronized (this) {
            if (this._studyDao == null) {
                // The RateDao is a StudyQuestionnaireDao, built directly from this database.
                this._studyDao = new StudyQuestionnaireDao(this);
            }
            rateDao = this._studyDao;
        }
        return rateDao;
    }

    @Override
    public QuestionAnswerDao questionAnswerDao() {
        QuestionAnswerDao questionAnswerDao;
        if (this._questionnaireDao != null) {
            return this._questionnaireDao;
        }
        synchronized (this) {
            if (this._questionnaireDao == null) {
                this._questionnaireDao = new QuestionAnswerDaoImpl(this);
            }
            questionAnswerDao = this._questionnaireDao;
        }
        return questionAnswerDao;
    }

    @Override
    public AnswersDao answersDao() {
        AnswersDao answersDao;
        if (this._questionDao != null) {
            return this._questionDao;
        }
        synchronized (this) {
            if (this._questionDao == null) {
                this._questionDao = new AnswersDaoImpl(this);
            }
            answersDao = this._questionDao;
        }
        return answersDao;
    }

    @Override
    public ClearTablesDao clearTablesDao() {
        ClearTablesDao clearTablesDao;
        if (this._questionAnswerDao != null) {
            return this._questionAnswerDao;
        }
        synchronized (this) {
            if (this._questionAnswerDao == null) {
                this._questionAnswerDao = new ClearTablesDaoImpl(this);
            }
            clearTablesDao = this._questionAnswerDao;
        }
        return clearTablesDao;
    }
}
