/*
 * Startup screen that works with MainPresenter through MainView. The presenter decides the route
 * and calls back into navigateToHome, navigateToOnboarding, navigateToLogin, showUpdateDialog,
 * onError or handleDynamicLink. handleDynamicLink reads a Firebase Dynamic Link from the launch
 * intent, may store an id from it in app preferences, and ends every path by calling
 * continueLaunch so startup goes on. Each navigation clears the task, so the user cannot go back
 * to this screen.
 */
package de.solvonix.rate.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.rate.study.PreferencesRepositoryImpl
import app.base.ErrorHandler
import app.base.PresenterActivity
import app.ui.main.MainPresenter
import app.ui.main.MainView
import app.rate.update.VersionUpdateCallback
import app.rate.update.VersionUpdateDialog
import app.rate.update.VersionUpdateModel
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import de.solvonix.rate.R
import de.solvonix.rate.ui.home.HomeActivity
import de.solvonix.rate.ui.login.LoginActivity
import de.solvonix.rate.ui.onboarding.OnboardingActivity
import org.koin.android.ext.android.inject
import timber.log.Timber

class SplashActivity : PresenterActivity<MainPresenter>(), MainView {

    private val splashPresenter: MainPresenter by inject()

    override fun getPresenter(): MainPresenter = splashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)

        // If the app already has a task and the launcher starts this activity again, finishing
        // here returns the user to the existing task instead of running startup on top of it.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null
                    && action == Intent.ACTION_MAIN) {

                finish()
            }
        }
    }

    override fun navigateToHome() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Home becomes
        // the new root.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ))
    }

    override fun navigateToOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ))
    }

    override fun handleDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    if (pendingDynamicLinkData != null) {
                        // Get deep link from result (may be null if no link is found)
                        val deepLink: Uri? = pendingDynamicLinkData.link
                        try {
                            val url = deepLink.toString()
                            // the id follows "id=" in the deep link
                            val regex = Regex("id=")
                            val returnArr = url.split(regex).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val id = returnArr[1]
                            val presenter = getPresenter()
                            (presenter.preferencesRepository as PreferencesRepositoryImpl).appPreferences.dynamicLinkId = id.toInt()
                            presenter.continueLaunch()
                        } catch (e: Exception) {
                            Timber.e(e)
                            getPresenter().continueLaunch()
                        }
                    } else {
                        getPresenter().continueLaunch()
                    }
                }
                .addOnFailureListener(this) { e ->
                    getPresenter().continueLaunch()
                    Timber.e(e)
                }
    }

    override fun navigateToLogin() {
        startActivity(Intent(this, LoginActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ))
    }

    override fun onError(throwable: Throwable) {
        ErrorHandler.showError(this, throwable, false)
    }

    override fun showUpdateDialog(versionUpdateModel: VersionUpdateModel) {
        VersionUpdateDialog.showUpdateDialog(versionUpdateModel, this, object : VersionUpdateCallback {
            // Skipping the update goes back into the normal startup path through the dynamic link
            // check.
            override fun onUpdateSkipped() = handleDynamicLink()
        })
    }
}
