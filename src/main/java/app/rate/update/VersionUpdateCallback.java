package app.rate.update;

/**
 * Version Update Callback.
 */
public interface VersionUpdateCallback {
    /** The user skipped the offered update: the screen goes on as if none had been offered. */
    void onUpdateSkipped();
}
