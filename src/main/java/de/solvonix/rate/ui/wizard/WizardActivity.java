/*
 * Hosts a multi-page input wizard whose WizardPresenter is resolved lazily through Koin. The
 * presenter drives it through the WizardView and WizardHost methods. showPage swaps one page
 * fragment into the container, showProgress animates the progress bar and showInvalidInput shows a
 * required-field dialog. Back and the toolbar close button both ask for confirmation before
 * leaving. onSaveSucceeded moves on to LocationPermissionActivity.
 */
package de.solvonix.rate.ui.wizard;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

import de.solvonix.rate.R;
import app.base.PresenterActivity;
import de.solvonix.rate.ui.locationPermission.LocationPermissionActivity;
import app.rate.wizard.page.BirthdayFragment;
import app.rate.wizard.page.CountryFragment;
import app.rate.wizard.page.SexFragment;
import app.rate.wizard.page.WelcomeFragment;
import app.rate.wizard.page.ZipCodeFragment;
import app.rate.wizard.WizardHost;
import app.rate.wizard.WizardPage;
import app.rate.wizard.WizardPresenter;
import app.rate.wizard.WizardView;
import app.ui.extensions.ViewHelpers;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class WizardActivity extends PresenterActivity<WizardPresenter> implements WizardView, WizardHost {
        public final Lazy wizardPresenter;

        public WizardActivity() {
            // Passing this as the ComponentCallbacks lets the lookup find Koin through the
            // activity; both presenter getters read this one lazy, so they return the same
            // instance.
            this.wizardPresenter = LazyKt.lazy(new PresenterLookup(this, null, null));
        }

        @Override
        public WizardPresenter getWizardPresenter() {
            Lazy lazy = this.wizardPresenter;
            return (WizardPresenter) lazy.getValue();
        }

        @Override
        public void showInvalidInput() {
            MaterialDialog dialog = new MaterialDialog(this);

            dialog.title(Integer.valueOf(R.string.wizard_required_field_dialog_title), null);
            dialog.message(Integer.valueOf(R.string.wizard_required_field_dialog_message), null, false, 1f);

            dialog.positiveButton(Integer.valueOf(R.string.wizard_required_field_dialog_button), null, null);

            dialog.show();
        }

        @Override
        public boolean isInitialized() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Returns false while no fragment is attached, e.g. before the first page transaction
            // from showPage has executed.
            return fragmentManager.getFragments().size() >= 1;
        }

        @Override
        public WizardPresenter getPresenter() {
            Lazy lazy = this.wizardPresenter;
            return (WizardPresenter) lazy.getValue();
        }

        @Override
        public void onBackPressed() {
            MaterialDialog dialog = new MaterialDialog(this);

            dialog.title(Integer.valueOf(R.string.questions_exit_dialog_title), null);
            dialog.message(Integer.valueOf(R.string.questions_exit_dialog_message), null, false, 1f);

            // Leaves the wizard once the user confirms.
            final class ExitConfirmedCallback extends Lambda implements Function1 {
                public ExitConfirmedCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object it) {
                    // Calls the superclass back handling directly, skipping this override, so
                    // confirming does not open the dialog again.
                    WizardActivity.super.onBackPressed();
                    return Unit.INSTANCE;
                }
            }
            // Only the positive button leaves the wizard; the negative one runs a callback that
            // does nothing.
            dialog.positiveButton(Integer.valueOf(R.string.questions_exit_dialog_positive_btn), null, new ExitConfirmedCallback());
            dialog.negativeButton(null, null, NoOpDialogCallback.INSTANCE);

            dialog.show();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before any findCachedView call, or the lookups find no views.
            setContentView(R.layout.wizard_activity);

            ActionBar actionBar;

            // Each setting re-reads the action bar and is skipped when the theme provides none.
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.wizard_toolbar_title));
            }
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The close icon replaces the up arrow; pressing it reaches onOptionsItemSelected
                // and so the exit confirmation.
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            }

            // No elevation shadow on the toolbar
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0.0f);
            }
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int i = item.getItemId();
            // Only the home/up item is handled here; every other item goes to the superclass.
            if (i != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
            // Up behaves like back, so leaving through the toolbar also needs confirmation.
            onBackPressed();
            return true;
        }

        @Override
        public void showPage(WizardPage page, boolean goingForward) {
            Fragment fragment;

            // Each call builds a new fragment, so returning to an earlier page shows a fresh
            // instance, not the one shown before.
            switch (page) {
                case WIZARD_MESSAGE_PAGE:
                    fragment = new WelcomeFragment();
                    break;
                case WIZARD_SEX_PAGE:
                    fragment = new SexFragment();
                    break;
                case WIZARD_BIRTHDAY_PAGE:
                    fragment = new BirthdayFragment();
                    break;
                case WIZARD_COUNTRY_PAGE:
                    fragment = new CountryFragment();
                    break;
                case WIZARD_ZIP_CODE_PAGE:
                    fragment = new ZipCodeFragment();
                    break;
                default:
                    // Reached only if WizardPage has a value not handled by the cases above.
                    throw new NoWhenBranchMatchedException();
            }

            // Forward pages slide from the bottom, backward pages from the end edge.
            if (goingForward) {
                fragment.setEnterTransition(new Slide(Gravity.BOTTOM));
            } else {
                fragment.setEnterTransition(new Slide(Gravity.END));
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes the fragment currently in the container, so one page is shown at a
            // time.
            transaction.replace(R.id.fragment_container_fl, fragment);
            // commit schedules the transaction rather than running it at once, so isInitialized
            // can still report false right after the first showPage.
            transaction.commit();

            ViewHelpers.hideKeyboard(this);
        }

        @Override
        public void showProgress(int percent) {
            // With a single target value the animator starts from the bar's current progress, e.g.
            // at 40 a call with 60 animates from 40 to 60 instead of jumping.
            ObjectAnimator.ofInt((ProgressBar) findCachedView(R.id.questionnaire_progress_pb),
                                 "progress",
                                 new int[]{percent})
                          .start();
        }

        @Override
        public void onSaveSucceeded() {
            // With FLAG_ACTIVITY_CLEAR_TOP, if a LocationPermissionActivity is already in the
            // task, the activities above it are cleared; this activity calls no finish here.
            Intent intent = new Intent(this, LocationPermissionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        /**
         * Created on first use; maps view ids to whatever findViewById returned.
         */
        public HashMap viewCache;

        public View findCachedView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // A missing entry and a cached null both lead to a new findViewById, so an id absent
            // from the layout is searched on every call.
            View view = (View) this.viewCache.get(id);
            if (view == null) {
                view = findViewById(id);
                this.viewCache.put(id, view);
            }
            return view;
        }
    }
