package de.solvonix.rate.ui.home.profile;

import app.ui.ids.ViewIds;
import app.core.rate.data.local.repository.UserLocalRepository;
import app.core.rate.data.remote.repository.RegistrationRemoteRepository;
import app.core.rate.data.usecase.DeleteAccountCleanupAction;
import app.core.rate.data.usecase.RegistrationUseCase;
import app.base.PresenterActivity;
import app.base.ErrorHandler;
import app.core.rate.ui.home.profile.DeleteAccountCompleteCallback;
import app.core.rate.ui.home.profile.DeleteAccountErrorCallback;
import app.profile.presenter.ProfileClickListener;
import app.profile.presenter.ProfilePresenter;
import app.profile.presenter.ProfileView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import b0.d;
import b0.h;
import b0.l;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.o;
import b0.r.c.r;
import b0.t.f;

import com.google.android.material.button.MaterialButton;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.SexType;
import de.solvonix.rate.domain.model.UserData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Profile screen that fills the account fields from UserData and runs the account deletion. The
 * presenter is created only when presenterDelegate is first read.
 */
public final class ProfileActivity extends PresenterActivity<ProfilePresenter> implements ProfileView {

    /**
     * Holds one entry; index 0 always describes the presenter property.
     */
    public static final f[] delegatedProperties;

    public HashMap viewCache;

    public final d presenterDelegate;

    static {
        o presenterProperty = new o(r.a(ProfileActivity.class), "profilePresenter",
                "getProfilePresenter()Lde/solvonix/rate/ui/home/profile/ProfilePresenter;");
        r.a.a(presenterProperty);
        delegatedProperties = new f[]{presenterProperty};
    }

    /**
     * Static access for the dialog callback, which needs the presenter of the enclosing activity.
     */
    public static final ProfilePresenter presenterOf(ProfileActivity activity) {
        d delegate = activity.presenterDelegate;
        f property = delegatedProperties[0];

        return (ProfilePresenter) ((h) delegate).a();
    }

    @Override
    public ProfilePresenter getPresenter() {
        d delegate = this.presenterDelegate;
        f property = delegatedProperties[0];

        return (ProfilePresenter) ((h) delegate).a();
    }

    /**
     * Views are looked up only after setContentView, because findCachedView keeps whatever the
     * first lookup returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.profile_activity);
        this.a((Toolbar) this.findCachedView(ViewIds.toolbar));
        y.b.k.a_2 actionBar = this.d0();
        // Each action-bar call is skipped when no action bar is attached.
        if (actionBar != null) {
            actionBar.c(true);
        }

        actionBar = this.d0();
        if (actionBar != null) {
            actionBar.d(true);
        }

        ((MaterialButton) this.findCachedView(ViewIds.deleteAccount_btn)).setOnClickListener(new ProfileClickListener(this));
    }

    @Override
    public void showProfile(UserData userData) {
        // A null userData is rejected, not ignored, because throwing a null reference raises
        // NullPointerException.
        if (userData != null) {

            TextView textView = (TextView) this.findCachedView(ViewIds.email_tv);
            i.a(textView, "email_tv");
            textView.setText((CharSequence) userData.getEmail());

            textView = (TextView) this.findCachedView(ViewIds.password_tv);
            i.a(textView, "password_tv");
            textView.setText((CharSequence) userData.getEmail());

            // Each field is filled only when its value is non-null. A missing value leaves that
            // view as the layout set it.
            SexType sexType = userData.getSexType();
            if (sexType != null) {
                textView = (TextView) this.findCachedView(ViewIds.gender_tv);
                i.a(textView, "gender_tv");
                CharSequence genderText;
                // Any value other than MALE, not only FEMALE, gets the female label.
                if (i.a(sexType, SexType.MALE.INSTANCE)) {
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
                i.a(birthdayView, "birthday_tv");
                // The birthday is in seconds and Date wants milliseconds. For example, 86400
                // becomes 86400000, which formats as 02.01.1970 in a UTC zone.
                Date date = new Date(birthdayLong * 1000);
                // Locale.US keeps the digits ASCII whatever the device language. The time zone is
                // still the device default.
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                String birthdayText;
                try {
                    birthdayText = df.format(date);
                    i.a(birthdayText, "df.format(date)");
                } catch (Exception e) {
                    h0.a.a_2.a(e);
                    birthdayText = "";
                }

                birthdayView.setText((CharSequence) birthdayText);
            }

            String country = userData.getCountry();
            if (country != null) {
                textView = (TextView) this.findCachedView(ViewIds.country_tv);
                i.a(textView, "country_tv");
                // The stored value is used as a country code. For "DE" this shows the country name
                // in the device's default language.
                textView.setText((CharSequence) (new Locale("", country)).getDisplayCountry());
            }

            String zipCode = userData.getZipCode();
            if (zipCode != null) {
                textView = (TextView) this.findCachedView(ViewIds.zip_tv);
                i.a(textView, "zip_tv");
                textView.setText((CharSequence) zipCode);
                // The details card reaches this call only when a zip code exists. Country or
                // birthday alone never reach it.
                CardView detailsContainer = (CardView) this.findCachedView(ViewIds.userDetailsContainer_cv);
                i.a(detailsContainer, "userDetailsContainer_cv");
                z.i.a.a.r0.a_2.a(detailsContainer, true);
            }
        } else {
            i.a("userData");
            throw (RuntimeException) null;
        }
    }


    @Override
    public void showDeleteAccountDialog() {
        // The delete chain is attached to the negative-button callback, and the positive button
        // gets no callback.
        z.a.a.b dialog = new z.a.a.b(this);
        z.a.a.b.a(dialog, Integer.valueOf(R.string.home_delete_account_dialog_title), (CharSequence) null, 2);
        z.a.a.b.a(dialog, Integer.valueOf(R.string.home_delete_account_dialog_message), (CharSequence) null, false, 0.0F, 14);
        z.a.a.b.b(dialog, Integer.valueOf(R.string.home_delete_account_dialog_positive_btn), (CharSequence) null, (b0.r.b.b) null, 6);
        final class NegativeButtonAction extends j implements b0.r.b.b {

            @Override
            public Object a(Object it) {
                if ((z.a.a.b) it != null) {
                    ProfilePresenter presenter = ProfileActivity.presenterOf(ProfileActivity.this);
                    RegistrationUseCase registrationUseCase = (RegistrationUseCase) presenter.useCases.registrationUseCase;
                    // Remote account deletion, followed by the local cleanup steps
                    a0.b.b deleteCompletable = ((RegistrationRemoteRepository) registrationUseCase.registrationRemoteRepo).api.deleteAccount()
                            .a(((UserLocalRepository) registrationUseCase.userLocalRepo).clearUserData())
                            .a(a0.b.b.a(new DeleteAccountCleanupAction(registrationUseCase)));
                    i.a(deleteCompletable, "registrationRemoteRepo.d\u2026tionData()\n            })");
                    // Only this scheduled chain is subscribed below. The message beside it names
                    // the main thread for results.
                    a0.b.b scheduledCompletable = z.i.a.a.r0.a_2.a(deleteCompletable).b(a0.b.z.b.b()).a(a0.b.r.a.a_2.a());
                    i.a(scheduledCompletable, "registrationUseCase.dele\u2026dSchedulers.mainThread())");
                    DeleteAccountCompleteCallback onComplete = new DeleteAccountCompleteCallback(presenter);
                    // The presenter holds the subscription among its disposables. Failure goes to
                    // DeleteAccountErrorCallback and success to DeleteAccountCompleteCallback.
                    presenter.addDisposable(a0.b.y.a_2.a(scheduledCompletable, new DeleteAccountErrorCallback(presenter), onComplete));
                    return l.a;
                }
                i.a("it");
                throw (RuntimeException) null;
            }

            NegativeButtonAction() {
                super(1);
            }
        }

        z.a.a.b.a(dialog, Integer.valueOf(R.string.home_delete_account_dialog_negative_btn), (CharSequence) null, (b0.r.b.b) (new NegativeButtonAction()), 2);
        dialog.show();
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            ErrorHandler.showError(this, throwable, false);
        } else {
            i.a("throwable");
            throw (RuntimeException) null;
        }
    }

    @Override
    public void restartApp() {
        String packageName = this.getPackageName();
        // The launch intent can be null, and its null component is then passed on unchanged.
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(packageName);
        // makeRestartActivityTask clears the current task and makes the launcher activity its
        // root, so no screen from the old session stays on the back stack.
        Intent restartIntent = Intent.makeRestartActivityTask(launchIntent != null ? launchIntent.getComponent() : null);
        i.a(restartIntent, "Intent.makeRestartActivi…(packageName)?.component)");
        this.startActivity(restartIntent);
    }

    // Toolbar up navigation
    @Override
    public boolean h0() {
        this.onBackPressed();
        // Returning true marks the up event as handled.
        return true;
    }

    public View findCachedView(int viewId) {
        // The cache is created on first use. A null lookup is stored too, but get then returns
        // null, so that id is looked up again on every call.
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
        // The presenter is resolved with this activity as ComponentCallbacks and with no qualifier
        // or parameters.
        this.presenterDelegate = a0.b.x.a_2.a(new ProfilePresenterProvider(this, null, null));
    }

}
