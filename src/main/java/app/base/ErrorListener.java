/*
 * Callback through which presenters hand a failure to their view for display.
 */
package app.base;

public interface ErrorListener {
    void onError(Throwable throwable);
}
