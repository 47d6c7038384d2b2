/*
 * Takes a user returned by the server, saves it locally through the DAO, and then sends a
 * notification update using the email given at construction as its id. andThen makes the update
 * wait for the save and skips it if the save fails. NotificationRepositoryImpl logs and completes
 * on an error from the update request, so that request does not fail the chain.
 */
package app.rate.study;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.model.User;

import app.local.repository.UserRepositoryImpl;
import app.rate.repository.NotificationRepository;

public final class UpdateUserFlow<T, R> implements Function {
    @Override
    public Object apply(Object updatedServerUser) {
        if (updatedServerUser == null) {
            Intrinsics.checkNotNullParameter(updatedServerUser, "updatedServerUser");
            throw null;
        } else {
            Completable completable = ((UserRepositoryImpl) RegistrationRepositoryImpl.getLocalRepo(this.repository)).userDao.saveUser((User) updatedServerUser);
            NotificationRepository notificationRepo = this.repository.notificationRepo;
            String email = this.email;
            return completable.andThen(((NotificationRepositoryImpl) notificationRepo).updateNotification(email));
        }
    }

    public UpdateUserFlow(RegistrationRepositoryImpl repository, String email) {
        super();
        this.repository = repository;
        this.email = email;

    }

    public final RegistrationRepositoryImpl repository;
    public final String email;
}
