package app.database.dao;

import a0.b.b;

/**
 * Each method empties one whole table and takes no filter.
 */
public abstract class ClearTablesDao {

    public abstract b deleteUsers();

    public abstract b deleteStudies();

    public abstract b deleteAnswers();

}
