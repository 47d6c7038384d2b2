/*
 * Hosts the home screen, where a navigation drawer's menu items set the toolbar title and the
 * checked item, then run one action each. A network callback is created in onCreate. It is
 * registered on each resume and unregistered on each pause, so it listens only while the activity
 * is in the foreground. Every resume also re-selects the first menu item, which re-runs that
 * item's action. Logout chains a remote logout with clearing the stored access token on an IO
 * thread. It reports the outcome through presenter actions on the main thread.
 */
package de.solvonix.rate.ui.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import de.solvonix.rate.R
import app.data.remote.SurveyRepositoryImpl
import app.rate.study.RegistrationRepositoryImpl
import app.rate.study.ResetAccessTokenTask
import app.base.ErrorHandler
import app.base.PresenterActivity
import de.solvonix.rate.ui.home.profile.ProfileActivity
import de.solvonix.rate.ui.home.questionnaires.QuestionnaireListFragment
import de.solvonix.rate.ui.login.LoginActivity
import app.rate.update.VersionUpdateDialog
import app.rate.update.VersionUpdateModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.home.presenter.HomeErrorAction
import app.home.presenter.HomeNetworkCallback
import app.home.presenter.HomePresenter
import app.home.presenter.LogoutCompletedAction
import app.home.presenter.HomeView
import app.network.ApiClients

/**
 * Entry page with navigation drawer for switching between functions like the
 * study list start page, rating the app and the profile activity.
 *
 * @see             HomePresenter
 */
class HomeActivity : PresenterActivity<HomePresenter>(), HomeView,
    NavigationView.OnNavigationItemSelectedListener {
  /**
   * Injected lazily by Koin on first access; getPresenter and presenterOf hand out this same
   * instance.
   */
  private val homePresenter by inject<HomePresenter>()
  private lateinit var connectivityManager: ConnectivityManager
  private lateinit var networkCallback: ConnectivityManager.NetworkCallback
  /**
   * These getters look the view up again on every access, and the !! throws if the layout set in
   * onCreate has no view with that id.
   */
  private val drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)!!
  private val toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
  private val nav_view: NavigationView get() = findViewById(R.id.nav_view)!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.main_activity)

    connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Created once here, but registered only between onResume and onPause.
    networkCallback = HomeNetworkCallback(this)

    // initialize navigation drawer
    val toggle = ActionBarDrawerToggle(
        this, drawer_layout, toolbar, R.string.main_navigation_drawer_open,
        R.string.main_navigation_drawer_close
    )
    drawer_layout.addDrawerListener(toggle)
    toggle.syncState()
    nav_view.setNavigationItemSelectedListener(this)
  }

  override fun onPause() {
    // Unregistering before super pairs with the registration in onResume, so the same callback
    // object is never registered twice across pause and resume.
    connectivityManager.unregisterNetworkCallback(networkCallback)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    // No capabilities or transports are added, so the request carries only the builder's defaults.
    val builder = NetworkRequest.Builder()
    val networkRequest = builder.build()
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

    // Re-selecting the first item on each resume resets the title, the checked item and the
    // content, for example after coming back from the profile screen that nav_profile opened.
    onNavigationItemSelected(nav_view.menu.getItem(0))
  }

  override fun onBackPressed() {
    // Back closes an open drawer first; only when the drawer is closed does the activity handle
    // back itself.
    if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
      drawer_layout.closeDrawer(GravityCompat.START)
    } else {
      super.onBackPressed()
    }
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    toolbar.title = item.title
    nav_view.setCheckedItem(item)

    when (item.itemId) {
      R.id.nav_rate -> homePresenter.view.openStoreListing()
      R.id.nav_profile -> homePresenter.view.openProfile()
      R.id.nav_survey_list -> homePresenter.view.showQuestionnaireList()
      R.id.nav_logout -> {
        val presenter = homePresenter
        // unregister remotely, then clear the stored access token
        val registrationRepository =
            presenter.registrationUseCase.repository as RegistrationRepositoryImpl
        // andThen resets the token only after the remote logout completes; if logout fails, the
        // reset is skipped and the error reaches onError.
        val unregisterCompletable =
            (registrationRepository.remoteRepo as SurveyRepositoryImpl).authApi.logout()
                .andThen(Completable.fromCallable(ResetAccessTokenTask<Any>(registrationRepository)))
        // The network work runs on the IO scheduler, and the completion or error actions run on
        // the main thread.
        val logoutCompletable = ApiClients.withAppErrors(unregisterCompletable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Adding the subscription to the presenter lets the presenter dispose a logout still in
        // flight along with its other subscriptions.
        presenter.addDisposable(
            logoutCompletable.subscribeBy(
                onError = { HomeErrorAction(presenter).invoke(it) },
                onComplete = { LogoutCompletedAction(presenter).invoke() }
            )
        )
      }
      R.id.nav_help -> homePresenter.view.sendSupportEmail()
      R.id.nav_terms -> homePresenter.view.openUrl("https://www.rating-app.example/legalnotice/")
    }

    // Runs for every item, including ids not matched above; returning true marks the item as
    // handled.
    drawer_layout.closeDrawer(GravityCompat.START)
    return true
  }

  override fun showUserEmail(email: String) {
    // If the header or its text view is missing, the chain yields null and nothing is set;
    // otherwise the email fills the header's format string.
    val headerView = nav_view?.getHeaderView(0)
    val nameText = headerView?.findViewById<TextView>(R.id.navHeaderUserEmail_tv)
    nameText?.text = String.format(getString(R.string.main_nav_header_title), email)
  }

  override fun openStoreListing() {
    // Opens the store page for this app's package; without an app that handles market links,
    // resolveActivity returns null and nothing happens.
    val browserIntent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.solvonix.rate"))
    if (browserIntent.resolveActivity(packageManager) != null) startActivity(browserIntent)
  }

  override fun sendSupportEmail() {
    // The mailto: data limits the handlers to email apps; the recipient, subject and body travel
    // as extras.
    val intent = Intent(Intent.ACTION_SENDTO); intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@rating-app.example"))
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.home_send_email_subject))
    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.home_send_email_body))

    if (intent.resolveActivity(packageManager) != null) {
      startActivity(intent)
    } else {
      // When no email app exists, a dialog that cannot be cancelled explains this, and its OK
      // button re-selects the first menu item.
      MaterialDialog(this).apply {
        setCancelable(false)
        title(R.string.error_dialog_title)
        message(R.string.home_send_email_no_app_found_error)

        positiveButton(R.string.general_ok_btn) { onNavigationItemSelected(nav_view.menu.getItem(0)) }
      }.show()
    }
  }

  override fun openUrl(url: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // If no app can open the link, nothing happens.
    if (browserIntent.resolveActivity(packageManager) != null) startActivity(browserIntent)
  }

  override fun openProfile() {
    val intent = Intent(this@HomeActivity, ProfileActivity::class.java)
    startActivity(intent)
  }

  override fun showQuestionnaireList() {
    // replace swaps a fresh list fragment into the content container on each call instead of
    // stacking fragments.
    val fragmentManager = supportFragmentManager
    fragmentManager
        .beginTransaction()
        .replace(R.id.nav_content, QuestionnaireListFragment())
        .commit()
  }

  override fun showUpdate(versionUpdateModel: VersionUpdateModel) {
    VersionUpdateDialog.showUpdateDialog(versionUpdateModel, this@HomeActivity, null)
  }

  override fun refreshStudyList() {
    // An implicit broadcast carrying only an action string; the messaging service sends the same
    // action when a push message arrives.
    val intent = Intent().apply { action = "refreshStudyList" }
    sendBroadcast(intent)
  }

  override fun openLogin() {
    // Clearing the task removes this activity from the back stack, so pressing back on the login
    // screen cannot return here.
    startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  override fun onError(throwable: Throwable) {
    ErrorHandler.showError(this, throwable, false)
  }

  override fun getPresenter() = homePresenter

  companion object {
    /** The activity's presenter, for HomeNetworkCallback. */
    @JvmStatic
    fun presenterOf(activity: HomeActivity) = activity.homePresenter
  }
}
