/*
 * Hosts one questionnaire as a screen whose pages the presenter drives through the
 * QuestionPageView calls. The activity reads the questionnaire and study ids from the launching
 * intent, and the presenter is built from those ids. It then shows each question as a fragment
 * chosen by question type, moves the progress bar, and shows or hides the info and history action
 * bar buttons. For location, the presenter asks for permission, a one-off reading or the picker
 * screen, and fixes, permission results and picker results are handed back to the presenter.
 * Dialogs guard leaving the questionnaire and replacing it with a newly requested one.
 */
package de.solvonix.rate.ui.questions

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.core.view.GravityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import com.afollestad.materialdialogs.MaterialDialog
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.DeviceInfo
import de.solvonix.rate.domain.model.questions.IntroductionQuestion
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.domain.model.questions.QuestionType
import app.base.PresenterActivity
import app.base.ErrorHandler
import app.permission.PermissionHelper
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setVisible
import de.solvonix.rate.ui.history.AnswersHistoryActivity
import de.solvonix.rate.ui.home.HomeActivity
import app.audio.AnswerPageFragment
import de.solvonix.rate.ui.questions.comments.LocationPicker
import de.solvonix.rate.ui.questions.introduction.IntroductionActivity
import de.solvonix.rate.ui.questions.location.LocationTracker
import app.rate.page.explain.FeedbackQuestionFragment
import app.rate.page.next.QuestionFragment
import app.rate.page.back.IntroductionQuestionFragment
import app.rate.page.choice.MultipleChoiceFragment
import app.rate.ui.numericslider.NumericSliderFragment
import app.rating.ordered.detail.OpenEndedFragment
import app.rating.ordered.adapter.OrderedChoicesFragment
import app.rating.single.adapter.RatingAnswerFragment
import app.choice.listener.RatingMatrixFragment
import app.question.view.RatingShapesFragment
import app.question.ratingsmiles.RatingSmilesFragment
import app.question.option.SemanticSliderFragment
import app.choice.adapter.SingleChoiceFragment
import app.rate.page.submit.TextMessageQuestionFragment
import app.question.click.QuestionPageFragment
import app.rate.page.intro.YesNoAnswerFragment
import org.koin.android.ext.android.inject
import app.rate.page.QuestionPageView
import app.rate.page.QuestionnairePresenter
import org.koin.core.parameter.parametersOf

class QuestionnaireActivity : PresenterActivity<QuestionnairePresenter>(), QuestionPageView,
    LocationTracker.LocationCallback {
    /**
     * Stays -1 when the intent has no "questionnaire_id" extra. onCreate sets it, and the
     * presenter is built with it.
     */
    private var questionnaireId = -1
    private var studyId = -1
    /**
     * These two flags are read only by onCreateOptionsMenu, so a change shows only after
     * setButtons invalidates the menu.
     */
    private var infoButtonVisible = false
    private var historyButtonVisible = false

    /**
     * Created in onCreate, so onStop and requestLocation depend on onCreate having run first.
     */
    private lateinit var locationTracker: LocationTracker

    /**
     * Koin's inject is lazy, so the presenter is built on first access with the ids current at
     * that moment. Any access before onCreate reads the extras would pass -1 for both.
     */
    val questionnairePresenter: QuestionnairePresenter by inject { parametersOf(questionnaireId, studyId) }

    override fun getPresenter(): QuestionnairePresenter
        = questionnairePresenter

    /**
     * Each handled item returns true to consume the click, and unknown ids fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.questionnaireInfo_btn -> {
            val questionnairePresenter = presenter
            // The info button takes questionsList[0] as the introduction, so the cast throws if
            // the first question is of another type.
            questionnairePresenter.view.showIntroduction(
                questionnairePresenter.questionnaireQuestions.questionsList[0] as IntroductionQuestion,
                questionnairePresenter.questionnaireQuestions.name
            )
            true
        }
        R.id.questionnaireHistory_btn -> {
            val questionnairePresenter = presenter
            questionnairePresenter.view.showHistory(
                questionnairePresenter.questionnaireId,
                questionnairePresenter.questionnaireQuestions.name
            )
            true
        }
        // The close icon in the up position does not finish the activity directly. The presenter
        // decides, for example by calling showExitDialog.
        android.R.id.home -> {
            presenter.exitQuestionnaire()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Runs again after every invalidateOptionsMenu, so the button visibility always reflects the
     * last setButtons call.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.questionnaire_menu, menu)
        menu.findItem(R.id.questionnaireInfo_btn).isVisible = infoButtonVisible
        menu.findItem(R.id.questionnaireHistory_btn).isVisible = historyButtonVisible
        return true
    }

    override fun onStop() {
        // The listener is cleared before updates are removed, so a late fix does not reach a
        // stopped activity. Updates restart on the next requestLocation call.
        locationTracker.listener = null
        locationTracker.locationManager?.removeUpdates(locationTracker)
        super.onStop()
    }

    override fun onPause() {
        // The presenter is notified before the framework's own pause handling runs.
        presenter.onPause()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.questions_activity)
        // Fragments already present here were restored from a previous instance, so the activity
        // relaunches itself from its intent instead of keeping stale pages.
        if (supportFragmentManager.fragments.count() >= 1) restart()

        // Going through toString accepts the id as either an Int or a String extra: 7 and "7" both
        // give 7. A non-numeric string throws NumberFormatException.
        questionnaireId = intent?.extras?.get("questionnaire_id")?.toString()?.toInt() ?: -1
        studyId = intent?.extras?.get("study_id")?.toString()?.toInt() ?: -1

        supportActionBar?.title = getString(R.string.app_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        supportActionBar?.elevation = 0f

        // The activity is passed as the LocationCallback, so fixes come back through
        // onLocationFound.
        locationTracker = LocationTracker(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the "new_questionnaire" action is handled, and other intents delivered to the
        // running instance are ignored. Cancelling the dialog keeps the current questionnaire
        // open.
        if (intent?.action == "new_questionnaire") {
            val materialDialog = MaterialDialog(this)
            materialDialog.title(R.string.questions_start_new_survey_dialog_title)
            materialDialog.message(R.string.questions_start_new_survey_dialog_message)
            materialDialog.positiveButton(R.string.general_ok_btn) {
                finish() // finish current iteration of this activity
                startActivity(intent)    // start the new one again
            }
            materialDialog.negativeButton(R.string.general_cancel_button)
            materialDialog.show()
        }
    }

    override fun requestLocation(showActivationHint: Boolean): String? {
        // The returned string is the last known location at call time and may be null. Fixes that
        // arrive later reach the presenter through onLocationFound.
        locationTracker.startLocationUpdates(this, showActivationHint)
        return locationTracker.lastLocation.toLocationString()
    }

    // "latitude;longitude", or null without a location
    fun Location?.toLocationString(): String? = this?.let { it.latitude.toString() + ";" + it.longitude }

    override fun setLoading(loading: Boolean) {
        // Calling this toggles only the loading bar's visibility and leaves any page that is shown
        // in place.
        findViewById<ContentLoadingProgressBar>(R.id.loading_pb).setVisible(loading)
    }

    override fun setButtons(showInfoButton: Boolean, showHistoryButton: Boolean) {
        infoButtonVisible = showInfoButton
        historyButtonVisible = showHistoryButton
        // The menu is rebuilt so the new flags take effect.
        invalidateOptionsMenu() // recreate the options menu to update the action bar buttons
    }

    override fun openHome() {
        // Clearing the task removes this questionnaire from the back stack, so Back from Home does
        // not return to it.
        startActivity((Intent(this, HomeActivity::class.java)).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ))
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /** Asks before leaving the questionnaire; leaving goes Home (openHome). */
    override fun showExitDialog() {
        MaterialDialog(this).show {
            title(R.string.questions_exit_dialog_title)
            message(R.string.questions_exit_dialog_message)
            positiveButton(R.string.questions_exit_dialog_positive_btn) { openHome() }
            negativeButton(R.string.questions_exit_dialog_negative_btn)
        }
    }

    override fun requestLocationPermission() {
        // Request code 102 is the one checked in onRequestPermissionsResult, so the two values
        // must stay equal.
        PermissionHelper.requestLocationPermission(this, 102)
    }

    override fun closeKeyboard() {
        hideKeyboard()
    }

    private fun restart() {
        // The activity finishes and starts again with the same intent, so the ids are read afresh.
        // The zero transitions make the swap invisible.
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * The presenter uses this to decide whether to call requestLocation or
     * requestLocationPermission.
     */
    override fun hasLocationPermission() = PermissionHelper.hasLocationPermission(this)

    override fun openLocationPicker() {
        // location is expected in the "latitude;longitude" form written by toLocationString. For
        // example, "52.5;13.4" presets the picker to 52.5 and 13.4. A blank first part opens it
        // without a preset. A value with no ";" has no strings[1].
        val strings = presenter.location?.split(";")
        val intent = Intent(this, LocationPicker::class.java)
        if (!strings.isNullOrEmpty() && !strings[0].isBlank()) {
            intent.putExtra("locationLatitude", strings[0].toDouble())
            intent.putExtra("locationLongitude", strings[1].toDouble())
        }
        // request code 1: result of the location picker
        startActivityForResult(intent, 1)
    }

    override fun onError(error: Throwable) {
        // Every error reported by the presenter goes to ErrorHandler, with this activity as the
        // context.
        ErrorHandler.showError(this, error, true)
    }

    override fun showHistory(questionnaireId: Int, questionnaireName: String) {
        // FLAG_ACTIVITY_NO_HISTORY drops the history screen from the back stack once the user
        // leaves it, so Back then returns here.
        val intent = Intent(this, AnswersHistoryActivity::class.java)
            .putExtra("questionnaire_id", questionnaireId)
            .putExtra("questionnaireName", questionnaireName)
            .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one used in openLocationPicker(). A result without data passes null
        // to setLocation.
        if (requestCode == 1) {
            presenter.setLocation(data?.getStringExtra("locationResult"))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // Permission counts as granted only when no entry is denied. An empty grantResults
            // (an interrupted request) is not granted.
            val index = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
            presenter.onLocationPermissionResult(grantResults.isNotEmpty() && index == -1)
        }
    }

    override fun onLocationFound(location: Location) {
        // A fix at latitude 52.5 and longitude 13.4 reaches the presenter as "52.5;13.4", the same
        // form openLocationPicker later splits.
        presenter.setLocation(location.toLocationString())
    }

    override fun showQuestion(question: Question, isBackward: Boolean) {
        // Each QuestionType case gets its own fragment class. A type that is not listed throws
        // IllegalArgumentException, which stops the page from being shown.
        val fragment: Fragment = when (question.questionType) {
            is QuestionType.SingleChoiceQuestion -> SingleChoiceFragment()
            is QuestionType.RatingQuestion -> RatingAnswerFragment()
            is QuestionType.RatingSmilesQuestion -> RatingSmilesFragment()
            is QuestionType.RatingMatrixQuestion -> RatingMatrixFragment()
            is QuestionType.MultipleChoicesQuestion -> MultipleChoiceFragment()
            is QuestionType.IntroductionQuestion -> IntroductionQuestionFragment()
            is QuestionType.TextMessageQuestion -> TextMessageQuestionFragment()
            is QuestionType.OrderedChoicesQuestion -> OrderedChoicesFragment()
            is QuestionType.YesNoChoiceQuestion -> YesNoAnswerFragment()
            is QuestionType.OpenEndedQuestion -> OpenEndedFragment()
            is QuestionType.FeedbackQuestion -> FeedbackQuestionFragment()
            is QuestionType.SemanticSliderQuestion -> SemanticSliderFragment()
            is QuestionType.NumericSliderQuestion -> NumericSliderFragment()
            is QuestionType.RatingShapesQuestion -> RatingShapesFragment()
            is QuestionType.ImageStimuliQuestion -> QuestionFragment()
            is QuestionType.VideoQuestion -> QuestionPageFragment()
            else -> throw IllegalArgumentException("No page for " + question.questionType)
        }
        // Only these fragment classes get the presenter as questionPageCallbacks, and the first
        // matching branch wins. The callbacks are set before the commit, so the fragment has them
        // by the time it is attached.
        when (fragment) {
            is IntroductionQuestionFragment -> fragment.questionPageCallbacks = presenter
            is TextMessageQuestionFragment -> fragment.questionPageCallbacks = presenter
            is QuestionPageFragment -> fragment.questionPageCallbacks = presenter
            is QuestionFragment -> fragment.questionPageCallbacks = presenter
            is AnswerPageFragment -> fragment.questionPageCallbacks = presenter
        }
        // Going back slides the page in from the start edge, going forward from the end edge.
        if (isBackward) {
            fragment.enterTransition = Slide(GravityCompat.START)
        } else {
            fragment.enterTransition = Slide(GravityCompat.END)
        }
        // The replace removes the previous page, and nothing is added to the back stack, so the
        // system Back button does not step back through pages.
        supportFragmentManager.beginTransaction().let { transaction ->
            transaction.replace(R.id.fragment_container_fl, fragment)
            transaction.commit()
        }
    }

    override fun setTitle(questionnaireName: String) {
        // This overrides the app name that onCreate set as the initial title.
        supportActionBar?.title = questionnaireName
    }

    override fun showIntroduction(introductionQuestion: IntroductionQuestion,
                                  questionnaireName: String?) {
        // The introduction is passed as an intent extra, so IntroductionQuestion must be storable
        // in an Intent, as Parcelable or Serializable.
        val intent = Intent(this, IntroductionActivity::class.java)
            .putExtra("introductionQuestion", introductionQuestion)
            .putExtra("questionnaireName", questionnaireName)
        startActivity(intent)
    }

    override fun setQuestionnaireProgress(progress: Int) {
        val progressBar = findViewById<ProgressBar>(R.id.questionnaire_progress_pb)
        // The bar animates from its current value to the new one with the default duration. For
        // example, moving from 40 to 60 fills in gradually rather than jumping.
        val animation = ObjectAnimator.ofInt(progressBar, "progress", progress)
        animation.start()
    }

    /**
     * This is true as soon as any fragment is attached, so it also counts a page restored before
     * restart runs.
     */
    override fun isShowingPage(): Boolean
        = supportFragmentManager.fragments.count() >= 1

    override fun getDeviceInfo(): DeviceInfo {
        // The manufacturer and model are joined by a single space into one device name, and the OS
        // release string is sent unchanged.
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL

        val osVersion = Build.VERSION.RELEASE

        return DeviceInfo(deviceModel = deviceName, systemVersion = osVersion)
    }
}
