/*
 * updateNotification takes the token as notifyId, and callers learn the outcome from the returned
 * Completable.
 */
package app.rate.repository;

import io.reactivex.Completable;

/**
 * The device's push token on the server.
 */
public interface NotificationRepository {
    Completable updateNotification(String notifyId);
}
