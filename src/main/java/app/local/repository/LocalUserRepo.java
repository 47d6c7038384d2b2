/*
 * Saves a user on the device; callers subscribe to the returned Completable to learn whether the
 * save completed or failed.
 */
package app.local.repository;

import de.solvonix.rate.data.model.User;

import io.reactivex.Completable;

/**
 * The user stored on the device; UserRepositoryImpl implements it.
 */
public interface LocalUserRepo {

    Completable saveUser(User user);
}
