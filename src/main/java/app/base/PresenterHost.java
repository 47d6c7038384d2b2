/*
 * Lets the base activity and fragment reach their presenter generically.
 */
package app.base;

public interface PresenterHost<T> {
    T getPresenter();
}
