package app.rate.update;

/**
 * Version Update Callback.
 */
public interface VersionUpdateCallback {
}
