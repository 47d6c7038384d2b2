/*
 * Shows the signed-in user's profile and deletes the account after a confirm dialog. A
 * ProfilePresenter, fetched lazily through Koin on first use, works with the ProfileView methods
 * here: showProfile fills the text fields, onError shows failures, and restartApp relaunches the
 * app's entry task. The delete button gets a DeleteAccountClickListener. showDeleteAccountDialog
 * wires its positive button to a chain that deletes the account remotely, then removes local data,
 * then clears the session. The chain runs on a background thread and the presenter holds its
 * subscription. View lookups are cached in viewCache.
 */
package de.solvonix.rate.ui.home.profile;

import app.ui.ids.ViewIds;
import app.local.repository.UserRepositoryImpl;
import app.data.remote.SurveyRepositoryImpl;
import app.rate.study.ClearSessionTask;
import app.rate.study.RegistrationRepositoryImpl;
import app.base.PresenterActivity;
import app.base.ErrorHandler;
import app.profile.presenter.ProfileLoadingAction;
import app.profile.presenter.ProfileLoadErrorAction;
import app.profile.presenter.DeleteAccountClickListener;
import app.profile.presenter.ProfilePresenter;
import app.profile.presenter.ProfileView;
import app.network.ApiClients;
import app.ui.extensions.ViewHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.SexType;
import de.solvonix.rate.domain.model.UserData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class ProfileActivity extends PresenterActivity<ProfilePresenter> implements ProfileView {

    /**
     * Holds the one property reference for the presenter delegate. presenterOf and getPresenter
     * read index 0 of it next to presenterDelegate.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Maps view IDs to views already found by findCachedView. It is created on the first lookup
     * and never cleared in this class, so a non-null view is fetched from the layout only once per
     * ID.
     */
    public HashMap viewCache;

    /**
     * Wraps ProfilePresenterProvider, so the presenter is fetched from Koin on the first getValue
     * call. That same instance is returned afterwards, whichever of getPresenter or presenterOf
     * asks first.
     */
    public final Lazy presenterDelegate;

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileActivity.class), "profilePresenter",
                "getProfilePresenter()Lde/solvonix/rate/ui/home/profile/ProfilePresenter;");
        delegatedProperties = new KProperty[]{presenterProperty};
    }

    /**
     * The dialog's positive-button callback uses this static accessor to reach the presenter. It
     * reads the same Lazy as getPresenter, so both see one presenter.
     */
    public static final ProfilePresenter presenterOf(ProfileActivity activity) {
        Lazy delegate = activity.presenterDelegate;
        KProperty property = delegatedProperties[0];

        return (ProfilePresenter) delegate.getValue();
    }

    @Override
    public ProfilePresenter getPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = delegatedProperties[0];

        return (ProfilePresenter) delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, or the toolbar and button lookups
        // find nothing.
        this.setContentView(R.layout.profile_activity);
        this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
        // getSupportActionBar can return null, so each flag is set only when a bar exists. The up
        // arrow enabled here reaches onSupportNavigateUp below.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        ((MaterialButton) this.findCachedView(ViewIds.deleteAccount_btn)).setOnClickListener(new DeleteAccountClickListener(this));
    }

    @Override
    public void showProfile(UserData userData) {
        // A null userData does not return quietly: the else branch ends in an exception. Sex,
        // birthday, country and zip are each written only when present, so a missing one leaves
        // whatever the view showed before.
        if (userData != null) {

            TextView textView = (TextView) this.findCachedView(ViewIds.email_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "email_tv");
            textView.setText((CharSequence) userData.getEmail());

            textView = (TextView) this.findCachedView(ViewIds.password_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "password_tv");
            // The real password is never displayed; eight fixed asterisks appear whatever its
            // length.
            textView.setText("********");

            SexType sexType = userData.getSexType();
            if (sexType != null) {
                textView = (TextView) this.findCachedView(ViewIds.gender_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "gender_tv");
                CharSequence genderText;
                // Only MALE picks the male label; any other non-null SexType shows the female
                // label.
                if (Intrinsics.areEqual(sexType, SexType.MALE.INSTANCE)) {
                    genderText = (CharSequence) this.getString(R.string.wizard_sex_male_btn);
                } else {
                    genderText = (CharSequence) this.getString(R.string.wizard_sex_female_btn);
                }

                textView.setText(genderText);
            }

            Number birthday = (Number) userData.getBirthday();
            if (birthday != null) {
                long birthdayLong = birthday.longValue();
                TextView birthdayView = (TextView) this.findCachedView(ViewIds.birthday_tv);
                Intrinsics.checkNotNullExpressionValue(birthdayView, "birthday_tv");
                // The birthday is in seconds and Date wants milliseconds. For example, 86400
                // becomes 86400000 ms, which formats as 02.01.1970 in a UTC time zone. The
                // formatter uses the device's default time zone, so the shown day can shift near
                // midnight.
                Date date = new Date(birthdayLong * 1000);
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                String birthdayText;
                try {
                    // If formatting throws, the error is logged at debug level and the field gets
                    // an empty string, so the screen does not fail.
                    birthdayText = df.format(date);
                    Intrinsics.checkNotNullExpressionValue(birthdayText, "df.format(date)");
                } catch (Exception e) {
                    Timber.d(e);
                    birthdayText = "";
                }

                birthdayView.setText((CharSequence) birthdayText);
            }

            String country = userData.getCountry();
            if (country != null) {
                textView = (TextView) this.findCachedView(ViewIds.country_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "country_tv");
                // The country code becomes a name in the default locale. For example, "FR" shows
                // as France with an English default locale. A code with no known name is shown as
                // the code itself.
                textView.setText((CharSequence) (new Locale("", country)).getDisplayCountry());
            }

            String zipCode = userData.getZipCode();
            if (zipCode != null) {
                textView = (TextView) this.findCachedView(ViewIds.zip_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "zip_tv");
                textView.setText((CharSequence) zipCode);
                CardView detailsContainer = (CardView) this.findCachedView(ViewIds.userDetailsContainer_cv);
                Intrinsics.checkNotNullExpressionValue(detailsContainer, "userDetailsContainer_cv");
                // The details card is made visible only in this branch, so this method never
                // reveals it for a user without a zip code.
                ViewHelpers.setVisible(detailsContainer, true);
            }
        } else {
            Intrinsics.checkNotNullParameter(userData, "userData");
            throw null;
        }
    }


    @Override
    public void showDeleteAccountDialog() {
        // The delete chain is attached to the positive-button callback, and the negative button
        // gets no callback.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.title(R.string.home_delete_account_dialog_title, null);
        dialog.message(R.string.home_delete_account_dialog_message, null, false, 1f);
        dialog.negativeButton(R.string.home_delete_account_dialog_negative_btn, null, null);
        final class PositiveButtonAction extends Lambda<Object> implements Function1<Object, Object> {

            @Override
            public Object invoke(Object it) {
                // The callback receives the dialog as its argument; a null argument ends in an
                // exception below instead of starting deletion.
                if ((MaterialDialog) it != null) {
                    ProfilePresenter presenter = ProfileActivity.presenterOf(ProfileActivity.this);
                    // Reaches through the presenter's use case to its repository and the remote
                    // and local repositories behind it. The chain therefore depends on these
                    // concrete types, and any other implementation fails the casts.
                    RegistrationRepositoryImpl registrationUseCase = (RegistrationRepositoryImpl) presenter.registrationUseCase.repository;
                    // Remote account deletion, followed by the local cleanup steps
                    Completable deleteCompletable = ((SurveyRepositoryImpl) registrationUseCase.remoteRepo).authApi.deleteUser()
                            .andThen(((UserRepositoryImpl) registrationUseCase.localRepo).deleteUserData())
                            .andThen(Completable.fromCallable(new ClearSessionTask(registrationUseCase)));
                    // andThen subscribes to each step only after the previous one completes. A
                    // failing remote delete therefore leaves local data and the session untouched,
                    // and its error goes straight to the error callback.
                    Intrinsics.checkNotNullExpressionValue(deleteCompletable, "registrationRemoteRepo.d\u2026tionData()\n            })");
                    // withAppErrors wraps the chain. The work runs on the IO scheduler, and
                    // completion and errors are delivered on the main thread.
                    Completable scheduledCompletable = ApiClients.withAppErrors(deleteCompletable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Intrinsics.checkNotNullExpressionValue(scheduledCompletable, "registrationUseCase.dele\u2026dSchedulers.mainThread())");
                    ProfileLoadingAction onComplete = new ProfileLoadingAction(presenter);
                    // The presenter holds the subscription among its disposables. Failure goes to
                    // ProfileLoadErrorAction and success to ProfileLoadingAction.
                    presenter.addDisposable(SubscribersKt.subscribeBy(scheduledCompletable, (Function1) new ProfileLoadErrorAction(presenter), (Function0) onComplete));
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(it, "it");
                throw null;
            }

            /**
             * Arity 1 matches Function1: the dialog passes itself as the only argument.
             */
            PositiveButtonAction() {
                super(1);
            }
        }

        // Nothing is deleted until the user taps the positive button. Dismissing the dialog or
        // tapping the negative button runs no chain.
        dialog.positiveButton(R.string.home_delete_account_dialog_positive_btn, null, (Function1) new PositiveButtonAction());
        dialog.show();
    }

    @Override
    public void onError(Throwable throwable) {
        // A non-null error goes to ErrorHandler for display; a null throwable ends in an exception
        // instead.
        if (throwable != null) {
            ErrorHandler.showError(this, throwable, false);
        } else {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            throw null;
        }
    }

    @Override
    public void restartApp() {
        // Builds a restart intent for this package's launcher activity, which starts its task
        // afresh. If the package has no launch intent, a null component is passed.
        String packageName = this.getPackageName();
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(packageName);
        Intent restartIntent = Intent.makeRestartActivityTask(launchIntent != null ? launchIntent.getComponent() : null);
        Intrinsics.checkNotNullExpressionValue(restartIntent, "Intent.makeRestartActivi…(packageName)?.component)");
        this.startActivity(restartIntent);
    }

    // Toolbar up navigation
    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button, and returning true marks the event as handled.
        this.onBackPressed();
        return true;
    }

    /**
     * Asks findViewById only when the map holds no non-null view for the ID. A null result is
     * stored, but get then returns null, so the next call looks the ID up again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public ProfileActivity() {
        // Koin lookup is deferred until the presenter is first read. The null qualifier and
        // parameters ask for the default ProfilePresenter definition.
        this.presenterDelegate = LazyKt.lazy(new ProfilePresenterProvider(this, null, null));
    }

}
