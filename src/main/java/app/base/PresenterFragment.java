/*
 * Ties the presenter to the fragment's view lifecycle. It attaches once the view exists and
 * detaches in onDestroyView before super runs, so the presenter does not keep the torn-down view.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class PresenterFragment<T extends BasePresenter> extends Fragment implements PresenterHost<T> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getPresenter().attachView(this);
    }

    @Override
    public void onDestroyView() {
        getPresenter().detachView();
        super.onDestroyView();
    }
}
