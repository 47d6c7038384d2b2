/*
 * Binds the presenter to this activity while it is visible. It is attached in onStart and detached
 * in onStop, before the superclass stops.
 */
package app.base;

public abstract class PresenterActivity<T extends BasePresenter> extends BaseActivity implements PresenterHost<T> {

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().attachView(this);
    }

    @Override
    public void onStop() {
        getPresenter().detachView();
        super.onStop();
    }
}
