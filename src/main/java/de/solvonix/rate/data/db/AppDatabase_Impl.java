/*
 * Implements the app's Room database at schema version 4 over six tables: User, Study,
 * Questionnaire, Question, QuestionAnswer and AnswersToUpload. createOpenHelper wires a
 * RoomOpenHelper delegate into the SQLite helper factory. Through that delegate the tables are
 * created on a fresh file, validated against the expected schema, or dropped on a destructive
 * migration, and each open turns on foreign keys and starts the invalidation tracker. The tracker
 * from createInvalidationTracker watches the same six tables, so observers hear of writes to them.
 * Five DAO getters each lazily build one DAO bound to this instance, and clearAllTables empties
 * every table inside one transaction.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Holds one lazily created instance per DAO. The fields are volatile, so a DAO built under the
 * lock in one thread is seen fully built by the unlocked null check in another thread.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile UserDao _userDao;
    public volatile RateDao _studyDao;
    public volatile QuestionAnswerDao _questionnaireDao;
    public volatile AnswersDao _questionDao;
    public volatile ClearTablesDao _questionAnswerDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 4 and the callbacks below. The first string after it
        // is the identity hash that createAllTables also writes into room_master_table, so the two
        // must change together whenever the schema changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running this on a file that already has
                // some of the tables leaves those untouched. User is keyed by email, so inserting
                // a second row with the same email conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`email` TEXT NOT NULL, `sex` TEXT, `birth_date` INTEGER, `zip_code` TEXT, `country` TEXT, PRIMARY KEY(`email`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_email` ON `User` (`email`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Study` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_manually_inserted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Study_id` ON `Study` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Questionnaire` (`id` INTEGER NOT NULL, `study_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `questions_count` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `type` TEXT NOT NULL, `time_delay_in_hours` INTEGER, `is_time_delay` INTEGER NOT NULL, `allowed_nr_of_answers` INTEGER, `are_answers_limited` INTEGER NOT NULL, `nr_of_answers` INTEGER NOT NULL, `last_answer_date` INTEGER NOT NULL, `is_manually_deleted` INTEGER NOT NULL, `last_seen_question_index` INTEGER NOT NULL, `received_date` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`study_id`) REFERENCES `Study`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing study_id lets SQLite find a study's questionnaires, as a cascade needs,
                // without scanning the whole table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Questionnaire_study_id` ON `Questionnaire` (`study_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `questionnaire_id` INTEGER NOT NULL, `question_type` TEXT NOT NULL, `page_order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`questionnaire_id`) REFERENCES `Questionnaire`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Question_questionnaire_id` ON `Question` (`questionnaire_id`)");
                // QuestionAnswer is keyed by question_id, not by its text id column, so at most
                // one row can exist per question. A second insert for question 12 conflicts with
                // the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswer` (`id` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `page_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `details` TEXT, `date` INTEGER NOT NULL, `comments` TEXT, `questionnaire_id` INTEGER NOT NULL, PRIMARY KEY(`question_id`), FOREIGN KEY(`questionnaire_id`) REFERENCES `Questionnaire`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswer_questionnaire_id` ON `QuestionAnswer` (`questionnaire_id`)");
                // AnswersToUpload has no foreign key, so its rows stay when the questionnaire or
                // study they name is deleted. Only its questionnaire_id is indexed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AnswersToUpload` (`id` TEXT NOT NULL, `batch_id` TEXT, `study_id` INTEGER NOT NULL, `questionnaire_id` INTEGER NOT NULL, `gps` TEXT, `metadata` TEXT NOT NULL, `answer_date` INTEGER NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnswersToUpload_questionnaire_id` ON `AnswersToUpload` (`questionnaire_id`)");
                // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites
                // that row rather than adding another, and its hash must equal the identity hash
                // passed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecddac3c13a1aaed3cf60c65ab6064c7')");
            }

            // Drops the six data tables but leaves room_master_table. The callbacks get onDestructiveMigration only
            // after every drop, and a null list skips them.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drops run on a file where some of these tables are absent.
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `Study`");
                _db.execSQL("DROP TABLE IF EXISTS `Questionnaire`");
                _db.execSQL("DROP TABLE IF EXISTS `Question`");
                _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswer`");
                _db.execSQL("DROP TABLE IF EXISTS `AnswersToUpload`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs no SQL. It only calls onCreate on each callback and does nothing when the list is
            // null.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The order is: store the handle in mDatabase, enable foreign keys, start the
                // invalidation tracker, then call onOpen on each callback. A null list skips only the last step.
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite enforces foreign keys per connection and leaves them off by default, so
                // this is set on every open. Without it, the ON DELETE CASCADE clauses would not
                // remove child rows.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // This runs after mDatabase is set and foreign keys are on, so the tracker starts
                // on the same opened handle before any callback's onOpen runs.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Nothing runs after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Drops leftover FTS content sync triggers.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                List<String> _dropSql = new ArrayList<>();
                // All names are collected and the cursor is closed before any DROP runs, so
                // sqlite_master is not changed while it is still being read.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        // Column 0 is name, the only column selected.
                        _dropSql.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _drop : _dropSql) {
                    // Only triggers with this prefix are dropped; any other trigger in the file
                    // stays.
                    if (_drop.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _drop);
                    }
                }
            }

            // Checks that every table on disk matches the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, not-null flag, primary key position (0 when not
                // part of the key), default and origin. For User, email is not null at key
                // position 1, and the other four columns may be null.
                HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(5);
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                _columnsUser.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, 1));
                _columnsUser.put("birth_date", new TableInfo.Column("birth_date", "INTEGER", false, 0, null, 1));
                _columnsUser.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, 1));
                _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUser = new HashSet<>(1);
                _indicesUser.add(new TableInfo.Index("index_User_email", true, Arrays.asList("email")));
                TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                // TableInfo.read loads the columns, foreign keys and indices actually on disk, and
                // equals compares them with the expected set.
                TableInfo _existingUser = TableInfo.read(_db, "User");
                // The first table that differs ends the check with a false result whose message
                // holds both forms, so the tables after it are never read.
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(de.solvonix.rate.data.model.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                HashMap<String, TableInfo.Column> _columnsStudy = new HashMap<>(3);
                _columnsStudy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStudy.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStudy.put("is_manually_inserted", new TableInfo.Column("is_manually_inserted", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysStudy = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesStudy = new HashSet<>(1);
                _indicesStudy.add(new TableInfo.Index("index_Study_id", true, Arrays.asList("id")));
                TableInfo _infoStudy = new TableInfo("Study", _columnsStudy, _foreignKeysStudy, _indicesStudy);
                TableInfo _existingStudy = TableInfo.read(_db, "Study");
                if (!_infoStudy.equals(_existingStudy)) {
                    return new RoomOpenHelper.ValidationResult(false, "Study(de.solvonix.rate.data.model.StudyEntity).\n Expected:\n" + _infoStudy + "\n Found:\n" + _existingStudy);
                }
                // The nullable columns here (start_date, end_date, time_delay_in_hours,
                // allowed_nr_of_answers) match those without NOT NULL in the CREATE statement. A
                // differing flag on any one of the seventeen columns fails the check.
                HashMap<String, TableInfo.Column> _columnsQuestionnaire = new HashMap<>(17);
                _columnsQuestionnaire.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuestionnaire.put("study_id", new TableInfo.Column("study_id", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsQuestionnaire.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("questions_count", new TableInfo.Column("questions_count", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsQuestionnaire.put("time_delay_in_hours", new TableInfo.Column("time_delay_in_hours", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("is_time_delay", new TableInfo.Column("is_time_delay", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("allowed_nr_of_answers", new TableInfo.Column("allowed_nr_of_answers", "INTEGER", false, 0, null, 1));
                _columnsQuestionnaire.put("are_answers_limited", new TableInfo.Column("are_answers_limited", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("nr_of_answers", new TableInfo.Column("nr_of_answers", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("last_answer_date", new TableInfo.Column("last_answer_date", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("is_manually_deleted", new TableInfo.Column("is_manually_deleted", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("last_seen_question_index", new TableInfo.Column("last_seen_question_index", "INTEGER", true, 0, null, 1));
                _columnsQuestionnaire.put("received_date", new TableInfo.Column("received_date", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaire = new HashSet<>(1);
                // The arguments are parent table, on-delete action, on-update action, child
                // columns and parent columns, matching the CASCADE and NO ACTION clauses in
                // createAllTables.
                _foreignKeysQuestionnaire.add(new TableInfo.ForeignKey("Study", "CASCADE", "NO ACTION", Arrays.asList("study_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesQuestionnaire = new HashSet<>(1);
                // false marks this index as not unique, unlike index_User_email and
                // index_Study_id.
                _indicesQuestionnaire.add(new TableInfo.Index("index_Questionnaire_study_id", false, Arrays.asList("study_id")));
                TableInfo _infoQuestionnaire = new TableInfo("Questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
                TableInfo _existingQuestionnaire = TableInfo.read(_db, "Questionnaire");
                if (!_infoQuestionnaire.equals(_existingQuestionnaire)) {
                    return new RoomOpenHelper.ValidationResult(false, "Questionnaire(de.solvonix.rate.data.model.QuestionnaireEntity).\n Expected:\n" + _infoQuestionnaire + "\n Found:\n" + _existingQuestionnaire);
                }
                HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<>(4);
                _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuestion.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", true, 0, null, 1));
                _columnsQuestion.put("question_type", new TableInfo.Column("question_type", "TEXT", true, 0, null, 1));
                _columnsQuestion.put("page_order", new TableInfo.Column("page_order", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<>(1);
                _foreignKeysQuestion.add(new TableInfo.ForeignKey("Questionnaire", "CASCADE", "NO ACTION", Arrays.asList("questionnaire_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesQuestion = new HashSet<>(1);
                _indicesQuestion.add(new TableInfo.Index("index_Question_questionnaire_id", false, Arrays.asList("questionnaire_id")));
                TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                TableInfo _existingQuestion = TableInfo.read(_db, "Question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Question(de.solvonix.rate.data.db.model.QuestionEntity).\n Expected:\n" + _infoQuestion + "\n Found:\n" + _existingQuestion);
                }
                HashMap<String, TableInfo.Column> _columnsQuestionAnswer = new HashMap<>(8);
                _columnsQuestionAnswer.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                // question_id, not id, has primary key position 1 here, matching PRIMARY
                // KEY(question_id). id is not null but is not part of the key.
                _columnsQuestionAnswer.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
                _columnsQuestionAnswer.put("page_id", new TableInfo.Column("page_id", "INTEGER", true, 0, null, 1));
                _columnsQuestionAnswer.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsQuestionAnswer.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
                _columnsQuestionAnswer.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsQuestionAnswer.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
                _columnsQuestionAnswer.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswer = new HashSet<>(1);
                _foreignKeysQuestionAnswer.add(new TableInfo.ForeignKey("Questionnaire", "CASCADE", "NO ACTION", Arrays.asList("questionnaire_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesQuestionAnswer = new HashSet<>(1);
                _indicesQuestionAnswer.add(new TableInfo.Index("index_QuestionAnswer_questionnaire_id", false, Arrays.asList("questionnaire_id")));
                TableInfo _infoQuestionAnswer = new TableInfo("QuestionAnswer", _columnsQuestionAnswer, _foreignKeysQuestionAnswer, _indicesQuestionAnswer);
                TableInfo _existingQuestionAnswer = TableInfo.read(_db, "QuestionAnswer");
                if (!_infoQuestionAnswer.equals(_existingQuestionAnswer)) {
                    return new RoomOpenHelper.ValidationResult(false, "QuestionAnswer(de.solvonix.rate.data.db.model.QuestionAnswer).\n Expected:\n" + _infoQuestionAnswer + "\n Found:\n" + _existingQuestionAnswer);
                }
                HashMap<String, TableInfo.Column> _columnsAnswersToUpload = new HashMap<>(8);
                // Here id itself is the key at position 1, unlike in QuestionAnswer.
                _columnsAnswersToUpload.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAnswersToUpload.put("batch_id", new TableInfo.Column("batch_id", "TEXT", false, 0, null, 1));
                _columnsAnswersToUpload.put("study_id", new TableInfo.Column("study_id", "INTEGER", true, 0, null, 1));
                _columnsAnswersToUpload.put("questionnaire_id", new TableInfo.Column("questionnaire_id", "INTEGER", true, 0, null, 1));
                _columnsAnswersToUpload.put("gps", new TableInfo.Column("gps", "TEXT", false, 0, null, 1));
                _columnsAnswersToUpload.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, 1));
                _columnsAnswersToUpload.put("answer_date", new TableInfo.Column("answer_date", "INTEGER", true, 0, null, 1));
                _columnsAnswersToUpload.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAnswersToUpload = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAnswersToUpload = new HashSet<>(1);
                _indicesAnswersToUpload.add(new TableInfo.Index("index_AnswersToUpload_questionnaire_id", false, Arrays.asList("questionnaire_id")));
                TableInfo _infoAnswersToUpload = new TableInfo("AnswersToUpload", _columnsAnswersToUpload, _foreignKeysAnswersToUpload, _indicesAnswersToUpload);
                TableInfo _existingAnswersToUpload = TableInfo.read(_db, "AnswersToUpload");
                if (!_infoAnswersToUpload.equals(_existingAnswersToUpload)) {
                    return new RoomOpenHelper.ValidationResult(false, "AnswersToUpload(de.solvonix.rate.data.db.model.AnswersToUpload).\n Expected:\n" + _infoAnswersToUpload + "\n Found:\n" + _existingAnswersToUpload);
                }
                // Reached only when all six tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ecddac3c13a1aaed3cf60c65ab6064c7", "14d6295ffe910d9bc2680cea19d4fd18");
        // The context is checked before the helper configuration is built; a null context throws,
        // and no helper is created.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // openHelper is the callback, so the helper the factory returns calls into the delegate
        // above when the file is created, opened or migrated. The name is passed through as given.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has shadow tables, and no views are declared.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only these six tables are watched, so writes to room_master_table do not notify
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "Study", "Questionnaire", "Question", "QuestionAnswer", "AnswersToUpload");
    }

    /**
     * Empties the six tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Room's check throws when this runs on the main thread, unless main-thread queries were
        // allowed, because the deletes block until they finish.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back. No table is then left cleared while others keep their rows.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `User`");
            // With foreign keys on, the Study delete already cascades through Questionnaire to
            // Question and QuestionAnswer. The deletes after it then act only on rows outside that
            // chain, and User and AnswersToUpload are cleared by their own statements.
            _db.execSQL("DELETE FROM `Study`");
            _db.execSQL("DELETE FROM `Questionnaire`");
            _db.execSQL("DELETE FROM `Question`");
            _db.execSQL("DELETE FROM `QuestionAnswer`");
            _db.execSQL("DELETE FROM `AnswersToUpload`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public UserDao userDao() {
        UserDao userDao;
        // Double-checked locking: this unlocked read returns an already built DAO without taking
        // the lock.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            // The null check repeats inside the lock, so two threads that both saw null still
            // create only one UserDaoImpl.
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            // Reading the field inside the lock returns whichever instance was stored, whether
            // this thread built it or another one did.
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * Same lazy pattern: the instance is a StudyQuestionnaireDao, cached in _studyDao and returned
     * as RateDao.
     */
    @Override
    public RateDao rateDao() {
        RateDao rateDao;
        if (this._studyDao != null) {
            return this._studyDao;
        }
        synchronized (this) {
            if (this._studyDao == null) {
                this._studyDao = new StudyQuestionnaireDao(this);
            }
            rateDao = this._studyDao;
        }
        return rateDao;
    }

    /**
     * Same pattern, caching a QuestionAnswerDaoImpl in _questionnaireDao.
     */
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

    /**
     * Same pattern, caching an AnswersDaoImpl in _questionDao.
     */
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

    /**
     * Same pattern, caching a ClearTablesDaoImpl in _questionAnswerDao. Each DAO is built with
     * this database and reused for as long as the instance lives.
     */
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
