package app.rate.study;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import app.data.remote.NotificationRemoteRepo;
import app.data.remote.AuthApiHolder;
import app.rate.repository.NotificationRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards notification updates to the remote repository.
 */
public final class NotificationRepositoryImpl implements NotificationRepository {
    public NotificationRepositoryImpl(NotificationRemoteRepo notificationRemoteRepo) {
        if (notificationRemoteRepo == null) {
            Intrinsics.checkNotNullParameter(notificationRemoteRepo, "notificationRemoteRepo");
            throw null;
        }
        this.notificationRemoteRepo = notificationRemoteRepo;
    }

    /**
     * Sends a notification update through the remote repository.
     *
     * @return a Completable that completes once the request has returned; errors are logged
     * and ignored
     */
    @Override
    public Completable updateNotification(String notifyId) {
        // ErrorSwallower replaces any error from the request, so a notification failure never
        // reaches callers that chain after this.
        Completable completable =
                ((AuthApiHolder) this.notificationRemoteRepo).authApi.updateToken(notifyId).onErrorResumeNext(ErrorSwallower.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(completable, "notificationRemoteRepo.u….complete()\n            }");
        return completable;
    }

    /**
     * Stateless, so one shared INSTANCE serves every call.
     */
    public static final class ErrorSwallower<T, R> implements Function {
        ErrorSwallower() {
        }

        @Override
        public Object apply(Object o) {
            Throwable error = (Throwable) o;
            if (error == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            } else {
                // The error is logged and replaced by Completable.complete(), the same value
                // MediaCommentMapper returns when there is nothing to delete.
                timber.log.Timber.e(error);
                return Completable.complete();
            }
        }

        public static final ErrorSwallower INSTANCE;

        static {
            ErrorSwallower instance = new ErrorSwallower();
            INSTANCE = instance;
        }
    }

    public final NotificationRemoteRepo notificationRemoteRepo;
}
