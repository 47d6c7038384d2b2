/*
 * Room database declaration. Each abstract method returns the DAO that Room implements for one
 * group of tables, and the repositories are built from these DAOs, as LocalRepositoryTest does.
 */
package de.solvonix.rate.data.db;

import androidx.room.RoomDatabase;

import app.database.dao.AnswersDao;
import app.database.dao.ClearTablesDao;
import app.database.dao.QuestionAnswerDao;
import app.database.dao.RateDao;
import app.database.dao.UserDao;

/**
 * The app's local database, schema version 4; Room opens AppDatabase_Impl for it.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract RateDao rateDao();

    public abstract QuestionAnswerDao questionAnswerDao();

    public abstract AnswersDao answersDao();

    public abstract ClearTablesDao clearTablesDao();
}
