/*
 * Local user repository that saves and reads the user through UserDao and clears user, study and
 * pending-answer data through ClearTablesDao.
 */
package app.local.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import app.database.dao.ClearTablesDao;
import app.database.dao.UserDao;

import de.solvonix.rate.data.model.User;

public final class UserRepositoryImpl implements LocalUserRepo {
    public final UserDao userDao;

    public final ClearTablesDao deleteDao;

    public Completable saveUser(User user) {
        // A null user throws at call time, before any Completable is built.
        if(user==null) {
            throw new IllegalArgumentException("user");
        }

        return this.userDao.saveUser(user);
    }

    public Completable deleteUserData() {
        // andThen runs the three deletions one after another on subscription; each starts only
        // after the previous one completes, and an error stops the rest.
        Completable completable = this.deleteDao.deleteUser().andThen(this.deleteDao.deleteStudies()).andThen(this.deleteDao.deleteAnswersToUpload());
        return completable;
    }

    public Maybe<User> getUsers() {
        return this.userDao.getUser();
    }

    public UserRepositoryImpl(UserDao userDao, ClearTablesDao deleteDao) {
        if (userDao == null) {
            throw new IllegalArgumentException("userDao");
        } else if (deleteDao == null) {
            throw new IllegalArgumentException("deleteDao");
        } else {
            this.userDao = userDao;
            this.deleteDao = deleteDao;
        }
    }
}
