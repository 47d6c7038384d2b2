/*
 * Opens ProfileActivity the way a user would: it signs in with a complete profile, selects the
 * drawer's profile item, builds the activity from the started intent and waits until the email
 * shows. The tests then read the profile's views, or delete the account through the confirmation
 * dialog and check both the server and the local store.
 */
package de.solvonix.rate.ui.home.profile;

import static de.solvonix.rate.ui.home.HomeActivityTest.EMAIL;
import static de.solvonix.rate.ui.home.HomeActivityTest.idle;
import static de.solvonix.rate.ui.home.HomeActivityTest.select;
import static de.solvonix.rate.ui.home.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.domain.repository.ExportRepository;
import app.ui.ids.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.ui.splash.SplashActivity;
import io.reactivex.schedulers.Schedulers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile opened from home's drawer after a login through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private ProfileActivity open() {
        // The complete profile is required because the assertions below read the sex, birth date,
        // zip code and country that signIn adds.
        Intent intent = select(signIn(app, true), R.id.nav_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The email appearing marks the loaded user, and the other field checks rely on that load
        // having finished.
        AppTestRule.waitFor(() -> EMAIL.equals(text(profile, ViewIds.email_tv)));
        return profile;
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredUser() {
        ProfileActivity profile = open();
        assertEquals(EMAIL, text(profile, ViewIds.email_tv));
        // The server's "Woman" must show as the wizard's female label.
        assertEquals(profile.getString(R.string.wizard_sex_female_btn), text(profile, ViewIds.gender_tv));
        assertEquals("01.01.1990", text(profile, ViewIds.birthday_tv));
        // The country code "DE" stored at sign-in must show as the country's name.
        assertEquals("Germany", text(profile, ViewIds.country_tv));
        assertEquals("10115", text(profile, ViewIds.zip_tv));
        assertEquals(View.VISIBLE, profile.findViewById(ViewIds.userDetailsContainer_cv).getVisibility());
    }

    @Test
    public void deleteAccountRemovesTheUserOnTheServerAndLocally() {
        ProfileActivity profile = open();
        profile.findViewById(ViewIds.deleteAccount_btn).performClick();
        // Idling shows the confirmation dialog before it is taken as the latest one.
        idle();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        AppTestRule.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // After the deletion, the app must move on to the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.server.users().containsKey(EMAIL));
        ExportRepository users = (ExportRepository) GlobalContext.get().getKoin()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ExportRepository.class), null, null);
        // Counts the app's local user data through ExportRepository from Koin, subscribed on the
        // io scheduler off the test's thread, and expects none left.
        assertEquals(Long.valueOf(0), users.getUserData().count().subscribeOn(Schedulers.io()).blockingGet());
    }
}
