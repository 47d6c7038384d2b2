/*
 * Declares three Completable delete operations for users, studies and answers to upload.
 */
package app.database.dao;

import io.reactivex.Completable;

public abstract class ClearTablesDao {

    public abstract Completable deleteUser();

    public abstract Completable deleteStudies();

    public abstract Completable deleteAnswersToUpload();

}
