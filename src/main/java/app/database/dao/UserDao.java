/*
 * Declares user storage as RxJava streams: saveUser and updateUser complete, getUser may be empty,
 * and the count emits one Integer.
 */
package app.database.dao;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import de.solvonix.rate.data.model.User;

public abstract class UserDao {
  public abstract Completable saveUser(User user);

  public abstract Maybe<User> getUser();

  public abstract Single<Integer> getNumberOfRegisteredUsers();

  public abstract Completable updateUser(User user);
}
