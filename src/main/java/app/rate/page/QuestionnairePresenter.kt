/*
 * Drives one questionnaire screen: loads its questions off the main thread, shows them one at a
 * time on the view, and collects answers in a list that holds one entry per question ID.
 * questionnaireQuestions, currentIndex, answers and location are shared by navigation, saving and
 * QuestionnaireLoadedHandler, which runs before (kind 0) and after (kind 1) the load's success
 * callback. Navigation and saving need a finished load first. onPause stores progress so it can be
 * resumed, until saveAnswers sets finished. saveAnswers writes an upload record and queues
 * compression and upload work.
 */
package app.rate.page

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.base.BasePresenter
import app.domain.usecase.CacheDataSource
import app.domain.usecase.QuestionnaireListUseCase
import app.database.dao.StudyQuestionnaireDao
import app.local.repository.QuestionnaireRepositoryImpl
import io.reactivex.disposables.Disposable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.rate.data.mapper.DomainMapper
import app.rate.page.answer.AnswerPageContract
import app.rate.study.EmptyQuestionsCheckMapper
import app.rate.study.QuestionRepository
import app.local.repository.QuestionnaireRepository
import app.rate.study.QuestionnaireRetryHandler
import de.solvonix.rate.data.db.model.AnswerMetadata
import de.solvonix.rate.data.db.model.AnswersToUpload
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.QuestionnaireAnswers
import de.solvonix.rate.domain.model.QuestionnaireQuestions
import de.solvonix.rate.domain.model.QuestionnaireType
import de.solvonix.rate.domain.model.questions.IntroductionQuestion
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.domain.model.questions.QuestionTypeAdapter
import de.solvonix.rate.ui.upload.UploadAnswerWorker
import de.solvonix.rate.ui.videoCompression.VideoCompressionWorker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.network.ApiClients

class QuestionnairePresenter constructor(
    val questionnaireId: Int,
    private val studyId: Int,
    private val cacheDataSource: CacheDataSource,
    val questionnaireListUseCase: QuestionnaireListUseCase
) : BasePresenter<QuestionPageView>(),
    AnswerPageContract {



    /**
     * Set only by a successful load. Reading question or isDiary, or navigating, before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var questionnaireQuestions: QuestionnaireQuestions
    /**
     * The cast throws ClassCastException if the current entry is not a QuestionTypeAdapter.
     */
    override fun getQuestion(): QuestionTypeAdapter
        = questionnaireQuestions.questionsList[currentIndex] as QuestionTypeAdapter

    /**
     * Index into questionsList. A load starts it at lastSeenQuestionIndex. goToNextQuestion can
     * move it one past the last question before it saves or steps back.
     */
    private var currentIndex = 0
    /**
     * Written by QuestionnaireLoadedHandler, setLocation, setNote and onLocationPermissionResult,
     * and saved as the answers' gps value.
     */
    @JvmField var location: String? = null
    private var answers = mutableListOf<Answer>()
    /**
     * Scans for the first answer whose questionID equals the current question's id. It returns
     * null if that question has no answer yet.
     */
    override fun getAnswer(): Answer?
        {
            for (item in answers) {
                if (item.questionID == (question as Question).id) {
                    return item
                }
            }
            return null
        }

    override fun refresh() {
        view.requestLocationPermission()
    }

    override fun isDiary(): Boolean
        = questionnaireQuestions.type is QuestionnaireType.DAIRY

    /**
     * Set when a DAIRY questionnaire ends without a location. The next loadQuestions call then
     * saves instead of reloading.
     */
    private var submitPending = false

    /**
     * There are three cases: a pending diary save is finished, a load starts when the view is not
     * already showing a page, and otherwise the current state is kept as it is.
     */
    override fun initializeView() {
        if (submitPending) {
            saveAnswers()
        } else if (!view.isShowingPage) {
            // Errors from the local read or from the empty-questions check go to
            // QuestionnaireRetryHandler, which supplies the replacement source. Its result is then
            // mapped by DomainMapper.INSTANCE.
            val repository = cacheDataSource.questionRepository as QuestionRepository
            val questions = (repository.questionLocalRepo as QuestionnaireRepositoryImpl)
                .getQuestions(questionnaireId)
                .flatMap(EmptyQuestionsCheckMapper<Any, Any>(repository, questionnaireId) as Function<Any, SingleSource<Any>>)
                .onErrorResumeNext(QuestionnaireRetryHandler<Any, Any>(repository, studyId, questionnaireId) as Function<Throwable, SingleSource<Any>>)
                .map(DomainMapper.INSTANCE as Function<Any, QuestionnaireQuestions>)
            // Work runs on io and results come back on main. The kind 0 handler runs before
            // onSuccess, so the location is settled before questionnaireQuestions is set. The kind
            // 1 handler runs after it. doFinally clears the loading state on success, on error and
            // on disposal.
            ApiClients.withAppErrors(questions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(QuestionnaireLoadedHandler<Any>(0, this))
                .doAfterSuccess(QuestionnaireLoadedHandler<Any>(1, this))
                .doOnSubscribe {
                    view.setLoading(true)
                }
                .doFinally {
                    view.setLoading(false)

                }
                .subscribeBy(onError = {
                    view.onError(it)
                }, onSuccess = {
                    questionnaireQuestions = it
                    answers = questionnaireQuestions.questionsAnswersList.toMutableList()
                    currentIndex = it.lastSeenQuestionIndex
                    view.setTitle(it.name)
                    if(it.questionsList.isNotEmpty()) {
                        // This resumes at the last seen question, for example showing the fourth
                        // question when lastSeenQuestionIndex is 3. An empty list shows only the
                        // title.
                        showCurrentQuestion(false)
                        // The flags come from the first question and the type, not from the
                        // question currently shown.
                        view.setButtons(
                            it.questionsList[0] is IntroductionQuestion,
                            it.type is QuestionnaireType.DAIRY
                        )

                    }
                }).add()
        }

    }

    /**
     * The location as "latitude;longitude". Null or empty text keeps the earlier location. Blank
     * but non-empty text replaces it.
     */
    fun setLocation(text: String?) {
        text?.let {
            if (text.isNotEmpty())
                location = text
        }
        // If a diary is waiting for a location, a usable one here finishes the questionnaire.
        saveIfLocated()


    }

    /**
     * A null answer leaves any stored answer for the current question unchanged.
     */
    override fun nextQuestion(answer: Answer?) {
        view.closeKeyboard()
        answer?.let {
            updateAnswer(it)
        }
        goToNextQuestion()
    }

    override fun previousQuestion(answer: Answer?) {
        view.closeKeyboard()
        answer?.let {
            updateAnswer(it)
        }
        // At the first question, back opens the exit dialog and the index does not move.
        if(currentIndex - 1 < 0) exitQuestionnaire() else{
            currentIndex--
            showCurrentQuestion(true)
        }
    }

    /**
     * Example: with 5 questions at index 4, the index becomes 5 and the questionnaire ends.
     */
    fun goToNextQuestion() {
        currentIndex++
        if (currentIndex < questionnaireQuestions.questionsList.size) {
            showCurrentQuestion(false)
        } else {
            // The non-diary case, or a diary that already has a location, saves at once.
            when {
                // A DAIRY questionnaire needs a location before saving. The save is deferred to the
                // next loadQuestions call.
                questionnaireQuestions.type is QuestionnaireType.DAIRY && location.isNullOrBlank() -> {
                    view.requestLocationPermission()
                    submitPending = true
                    // The last page stays on screen, so the index stays on its question: a further
                    // next asks again, back shows the question before.
                    currentIndex--

                }
                else -> saveAnswers()
            }

        }
    }

    /**
     * A read introduction is never shown. Going forward it is skipped. Going back it opens the
     * exit dialog. Example: with [read intro, q1, q2], back at index 1 reaches index 0, which is
     * then set back to 1 and the exit dialog opens.
     */
    fun showCurrentQuestion(isBackward: Boolean) {
        val question = questionnaireQuestions.questionsList[currentIndex] as Question
        when {
            question is IntroductionQuestion -> {
                if (questionnaireQuestions.isRead) {
                    if (isBackward) {
                        // Puts back the step taken by previousQuestion, so the read introduction
                        // is never left as current.
                        currentIndex++
                        exitQuestionnaire()
                    } else {
                        goToNextQuestion()
                    }
                } else {
                    showQuestion(question, isBackward)
                }}
            else -> {
                showQuestion(question, isBackward)
            }
        }
    }

    fun showQuestion(question: Question, isBackward: Boolean) {
        view.showQuestion(question, isBackward)
        // Integer percentage of the position. With 3 questions, index 0 gives 33 and index 2 gives
        // 100.
        view.setQuestionnaireProgress(((currentIndex + 1) * 100) / questionnaireQuestions.questionsList.size)
    }

    fun exitQuestionnaire() {
        view.showExitDialog()
    }

    /**
     * The match uses the current question's id, not the questionID of the passed answer. An
     * existing answer is replaced at its position found by indexOf. Otherwise the answer is
     * appended.
     */
    fun updateAnswer(answer: Answer) {
        this.answer?.let {
            answers[answers.indexOf(it)] = answer
        } ?: run {
            answers.add(answer)
        }
    }

    /**
     * A denied permission still runs saveIfLocated. Without a location a pending diary stays
     * pending.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        if (granted)
            location = view.requestLocation(questionnaireQuestions.type is QuestionnaireType.DAIRY)
        saveIfLocated()
    }

    /** A diary waiting for its location at the end (submitPending) is saved once it has one. */
    private fun saveIfLocated() {
        if (submitPending && !location.isNullOrBlank()) saveAnswers()
    }

    /** The location comment button: the host picks the answers' location on a map. */
    override fun pickLocation() = view.openLocationPicker()

    /** Set once the answers are being saved: nothing is left to resume. */
    private var finished = false

    /**
     * Keeps the question the user is at and the answers given so far, so that reopening the
     * questionnaire resumes there (see the load in initializeView).
     */
    fun onPause() {
        // It returns when saving has started or nothing has loaded, because the lateinit property
        // would throw. The stored answers are deleted and reinserted before the index is written.
        // Errors are only logged.
        if (finished || !::questionnaireQuestions.isInitialized) return
        val repository = cacheDataSource.questionRepository as QuestionRepository
        val questionLocalRepo = repository.questionLocalRepo as QuestionnaireRepositoryImpl
        questionLocalRepo.questionsDao.deleteAnswersByQuestionnaire(questionnaireId)
            .andThen(questionLocalRepo.questionsDao.insertAnswers(repository.toQuestionAnswers(answers, questionnaireId)))
            .andThen(questionLocalRepo.studyDao.setLastSeenQuestionIndex(questionnaireId, currentIndex))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorLogger)
    }

    private fun Disposable.add() = addDisposable(this)

    /**
     * finished stops onPause from storing progress again. With no answers, home opens and nothing
     * is stored.
     */
    fun saveAnswers() {
        submitPending = false
        finished = true
        if (answers.isEmpty()) {
            view.openHome()
            return
        }
        // The location travels in the gps field.
        val questionnaire = QuestionnaireAnswers(
            studyID = questionnaireQuestions.studyID,
            questionnaireID = questionnaireId,
            gps = location,
            answers = answers,
            deviceInfo = view.deviceInfo
        )

        val repository = cacheDataSource.questionRepository as QuestionRepository
        val questionLocalRepo = repository.questionLocalRepo as QuestionnaireRepositoryImpl
        // deviceInfo fields become the upload record's AnswerMetadata.
        val deviceInfo = questionnaire.deviceInfo
        // The last answer in list order supplies the record's date. That is the most recently
        // appended one, not necessarily the latest date.
        val answersToUpload = AnswersToUpload(
            questionnaire.id,
            null,
            questionnaire.studyID,
            questionnaire.questionnaireID,
            questionnaire.gps,
            AnswerMetadata(deviceInfo.platform, deviceInfo.deviceModel, deviceInfo.systemVersion, deviceInfo.appVersion),
            questionnaire.answers.last().date,
            repository.toQuestionAnswers(questionnaire.answers, questionnaire.questionnaireID)
        )

        // The upload record is inserted first, then the kept answers are deleted, then the last
        // answer date is written. A failure stops the later steps and is reported through
        // view.onError.
        questionLocalRepo.answersDao.insertAnswerForUpload(answersToUpload)
            // The answers kept for resuming (onPause) are done with.
            .andThen(questionLocalRepo.questionsDao.deleteAnswersByQuestionnaire(answersToUpload.questionnaireID))
            .andThen(
                questionLocalRepo.studyDao
                    .saveLastAnswerDate(questionnaire.questionnaireID, questionnaire.answers.last().date)
            )
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                // This runs on the io thread before the switch to main, so the work is queued
                // before home opens.
                enqueueUploadWork(questionnaire.id)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                view.onError(it)
            },
                onComplete = {
                    view.openHome()
                }).add()

    }

    /**
     * Same rules as setLocation, without saving: null or empty text is ignored.
     */
    fun setNote(text: String?) {
        text?.let {
            if (text.isNotEmpty())
                location = text
        }

    }

    /**
     * The parameter shadows the property. Its isRead decides whether the read flag is written on
     * the computation scheduler, and errors are only logged.
     */
    fun markQuestionnaireRead(questionnaireQuestions: QuestionnaireQuestions) {
        if (!questionnaireQuestions.isRead) {
            ((questionnaireListUseCase.studyRepository as app.rate.study.StudyRepository)
                .questionnaireLocalRepo as app.local.repository.StudyRepository).studyDao
                .markAsRead(questionnaireId)
                .subscribeOn(Schedulers.computation())
                .subscribeBy(onError = ErrorLogger).add()
        }
    }

    /**
     * Both requests carry the same questionnaireAnswerID input. Only the upload requires a
     * connected network. Compression has no constraints.
     */
    fun enqueueUploadWork(questionnaireAnswerID: String) {

        val videoCompressionParams = OneTimeWorkRequestBuilder<VideoCompressionWorker>()
            .setInputData(workDataOf("questionnaireAnswerID" to questionnaireAnswerID))
            .build()
        val uploadWork = OneTimeWorkRequestBuilder<UploadAnswerWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(workDataOf("questionnaireAnswerID" to questionnaireAnswerID))
            .build()

        // video compression runs first, the upload follows once a network is available
        WorkManager.getInstance()
            .beginWith(videoCompressionParams)
            .then(uploadWork).enqueue()
    }

}
