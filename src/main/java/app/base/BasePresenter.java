/*
 * Holds a view reference between attachView and detachView and gathers Rx subscriptions in one
 * CompositeDisposable. attachView stores the view before it calls initializeView, so subclasses
 * can use getView there.
 */
package app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter bound to its view while the view exists; its subscriptions end when the view goes.
 */
public abstract class BasePresenter<V> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final V getView() {
        return view;
    }

    public void attachView(V view) {
        this.view = view;
        initializeView();
    }

    public void detachView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // attachView can add new ones.
        disposables.clear();
        view = null;
    }

    /** Called once the view is attached. */
    public void initializeView() {
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
