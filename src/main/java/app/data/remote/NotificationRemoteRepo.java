package app.data.remote;

/**
 * The remote side of push notifications; AuthApiHolder implements it with the RateApi.
 */
public interface NotificationRemoteRepo {
}
