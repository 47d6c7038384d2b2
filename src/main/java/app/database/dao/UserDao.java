package app.database.dao;

import a0.b.m;

import de.solvonix.rate.data.model.User;

/**
 * Declares user persistence operations; the query bodies live in subclasses.
 */
public abstract class UserDao {
  public abstract a0.b.b insertUser(User user);

  public abstract a0.b.g<User> getUser();

  public abstract m<Integer> getUserId();

  public abstract a0.b.b deleteUser(User user);
}
