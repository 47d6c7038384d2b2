/*
 * Shows the questionnaire list in a RecyclerViewWithEmptyState with its own empty and loading
 * views, plus pull-to-refresh and a speed-dial button offering a QR-code action and a keyboard
 * action for entering a study id. The presenter is injected by Koin and passed to the adapter, to
 * the base class through getPresenter and to Java callers through the companion, so all of them
 * use one instance. onViewCreated builds the views and receiver first and attaches the presenter
 * last. While resumed, the fragment listens for "refreshStudyList" broadcasts. The open* methods
 * start other activities and pass the questionnaire id under the "questionnaire_id" extra key.
 */
package de.solvonix.rate.ui.home.questionnaires

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ids.ViewIds
import app.base.ErrorHandler
import app.base.PresenterFragment
import app.ui.fragment.ScreenState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import de.solvonix.rate.R
import de.solvonix.rate.ui.barcodeScanner.BarcodeScannerActivity
import de.solvonix.rate.ui.history.AnswersHistoryActivity
import de.solvonix.rate.ui.questions.QuestionnaireActivity
import de.solvonix.rate.ui.utils.customViews.RecyclerViewWithEmptyState
import de.solvonix.rate.ui.wizard.WizardActivity
import org.koin.android.ext.android.inject

class QuestionnaireListFragment : PresenterFragment<QuestionnaireListPresenter>(), QuestionnaireListView {
    /**
     * Created in onViewCreated, so calling notifyItemRangeRemoved before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: QuestionnaireAdapter
    /**
     * Built in onViewCreated and registered in onResume, which the fragment lifecycle always runs
     * after view creation.
     */
    private lateinit var notificationReceiver: BroadcastReceiver
    /**
     * Koin's inject is lazy, so the presenter is resolved on first access and the same instance is
     * reused afterwards.
     */
    private val listPresenter: QuestionnaireListPresenter by inject()
    @JvmField var studyDialog: MaterialDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.questionnaire_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets the presenter so that row interactions go straight to it.
        adapter = QuestionnaireAdapter(listPresenter)

        view.findViewById<RecyclerViewWithEmptyState>(ViewIds.recycler_rv).apply {
            setHasFixedSize(true)
            // The list view switches between these two views and itself according to its state;
            // isLoading reads that state.
            emptyStateView = view.findViewById<LinearLayout>(ViewIds.emptyView_ll)
            loadingStateView = view.findViewById<LinearLayout>(ViewIds.loadingView_ll)
            layoutManager = LinearLayoutManager(activity as Activity, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The qualified this is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@QuestionnaireListFragment.adapter
        }

        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeToRefresh_sr).apply {
            setOnRefreshListener(RefreshListener(this@QuestionnaireListFragment))
        }


        // FAB
        context?.run {
            // Inside run, this is the Context that ContextCompat needs; if the fragment has no
            // context, neither action is added. The action ids are what the selection listener
            // receives.
            view.findViewById<SpeedDialView>(ViewIds.speedDial).addActionItem(SpeedDialActionItem.Builder(R.id.fab_qrCode, R.drawable.ic_qrcode)
                    .setLabel(R.string.questionnaire_fab_icon_qr_text)
                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.purple))
                    .setFabImageTintColor(ContextCompat.getColor(this, R.color.white))
                    .setLabelColor(ContextCompat.getColor(this, R.color.purple))
                    .create()
            )
            view.findViewById<SpeedDialView>(ViewIds.speedDial).addActionItem(SpeedDialActionItem.Builder(R.id.fab_id, R.drawable.ic_keyboard)
                    .setLabel(R.string.questionnaire_fab_icon_id_text)
                    .setFabImageTintColor(ContextCompat.getColor(this, R.color.white))
                    .setFabBackgroundColor(ContextCompat.getColor(this, R.color.purple))
                    .setLabelColor(ContextCompat.getColor(this, R.color.purple))
                    .create()
            )
        }
        // The listener is set outside the context block, so it is installed even when no actions
        // were added.
        with(view.findViewById<SpeedDialView>(ViewIds.speedDial)) {
            setOnActionSelectedListener(SpeedDialListener(this@QuestionnaireListFragment))
        }

        // receiver for "refreshStudyList" broadcasts, registered while the fragment is resumed
        notificationReceiver = SyncReceiver(this)

        // Attached last so the adapter, views and receiver already exist when the presenter first
        // calls back into the view.
        presenter.attachView(this)
    }

    /**
     * requireView throws IllegalStateException when there is no view, so read this only between
     * onViewCreated and onDestroyView.
     */
    val isLoading: Boolean
        get() = requireView().findViewById<RecyclerViewWithEmptyState>(ViewIds.recycler_rv).stateView == ScreenState.LoadingState

    fun openBarcodeScanner() = startActivity(Intent(activity, BarcodeScannerActivity::class.java))

    fun openWizard() = startActivity(Intent(activity, WizardActivity::class.java))

    // START QUESTIONNAIRE
    fun openQuestionnaire(id: Int) {
        startActivity(Intent(activity, QuestionnaireActivity::class.java).putExtra("questionnaire_id", id))
        // Called straight after startActivity so that the slide animation replaces the default
        // transition.
        activity?.overridePendingTransition(R.anim.slide_from_down, R.anim.slide_to_up)
    }

    fun openAnswersHistory(id: Int, questionnaireName: String) {
        // FLAG_ACTIVITY_NO_HISTORY keeps the history screen off the back stack once the user
        // leaves it; setFlags replaces any other flags on the intent.
        startActivity(
                Intent(activity, AnswersHistoryActivity::class.java)
                        .putExtra("questionnaire_id", id)
                        .putExtra("questionnaireName", questionnaireName)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
    }

    fun notifyItemRangeRemoved(startPosition: Int, itemCount: Int) = adapter.notifyItemRangeRemoved(startPosition, itemCount)

    override fun getPresenter() = listPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Unregistering here mirrors the registration in onResume, so the receiver only runs while
        // the fragment is resumed; the study dialog is closed so it is not left showing after
        // pause.
        activity?.unregisterReceiver(notificationReceiver)
        studyDialog?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only broadcasts whose action is exactly this string reach the receiver.
        activity?.registerReceiver(notificationReceiver, IntentFilter("refreshStudyList"))
    }

    override fun onError(throwable: Throwable) {
        // With no attached activity, the error is dropped silently.
        activity?.let {
            ErrorHandler.showError(it, throwable, false)
        }
    }

    fun showGetStudyByIdDialog() {
        activity?.let {
            // Each call builds a new dialog and overwrites studyDialog, so onPause dismisses only
            // the latest one.
            studyDialog = MaterialDialog(it).apply {
                title(R.string.questionnaire_get_study_by_id_dialog_title)

                // TYPE_CLASS_PHONE brings up a numeric phone-style keypad; the handler is given
                // the activity and this fragment and is invoked with the dialog and the entered
                // text.
                input(hintRes = R.string.questionnaire_get_study_by_id_dialog_message, inputType = InputType.TYPE_CLASS_PHONE,
                        callback = StudyIdInputHandler(it, this@QuestionnaireListFragment) as (MaterialDialog, CharSequence) -> Unit)
            }
            studyDialog?.show()
        }
    }

    /** Looks a view of this fragment's layout up; null before onCreateView or after onDestroyView. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Delegates to openAnswersHistory with the same arguments.
     */
    fun showQuestionnaireDetails(id: Int, questionnaireName: String) = openAnswersHistory(id, questionnaireName)

    companion object {
        @JvmStatic
        fun getPresenterOf(fragment: QuestionnaireListFragment) = fragment.listPresenter

        @JvmStatic
        fun showGetStudyByIdDialog(fragment: QuestionnaireListFragment) = fragment.showGetStudyByIdDialog()
    }

}
