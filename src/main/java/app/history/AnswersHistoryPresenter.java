/*
 * Loads the answer history of one questionnaire for its view and for AnswersAdapter.
 * initializeView fetches only while answers is empty. It maps the remote response, passes it
 * through SORT_BY_DATE_DESCENDING and then ListDomainMapper, runs the request on the IO scheduler
 * and delivers on the main thread. The view's loading state is toggled around the request. The
 * result replaces answers, which the adapter reads directly, and showLocations later draws the
 * non-empty locations from that same list.
 */
package app.history;

import app.base.BasePresenter;
import app.rate.data.mapper.ListDomainMapper;
import app.data.remote.DataObjectMapper;
import app.data.remote.ProfileRepositoryImpl;
import app.rate.study.ReportsRepository;
import app.domain.usecase.ReportsUseCase;
import app.network.ApiClients;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import de.solvonix.rate.domain.model.QuestionnaireHistoryAnswer;

import java.util.ArrayList;
import java.util.List;

public final class AnswersHistoryPresenter extends BasePresenter<AnswersHistoryView> {

    /**
     * Fixed for the presenter's lifetime and sent as the remote query parameter.
     */
    public final int questionnaireId;

    public final ReportsUseCase reportsUseCase;

    /**
     * Replaced as a whole, never changed in place. It starts as an immutable empty list, so adding
     * to it before a load would throw.
     */
    public List<QuestionnaireHistoryAnswer> answers;

    public AnswersHistoryPresenter(int questionnaireId, ReportsUseCase reportsUseCase) {
        super();

        if (reportsUseCase == null) {
            Intrinsics.checkNotNullParameter(reportsUseCase, "reportsUseCase"); throw null;
        }

        this.questionnaireId = questionnaireId;
        this.reportsUseCase = reportsUseCase;

        answers = java.util.Collections.emptyList();
    }

    @Override
    public void initializeView() {
        // A loaded, non-empty list suppresses refetching when the view is reattached. An empty
        // result leaves this true, so the next call fetches again.
        if (answers.isEmpty()) {
            // Reaches authApi through casts. If reportsRepository is not a ReportsRepository, or
            // its reportsRemoteRepo is not a ProfileRepositoryImpl, this throws ClassCastException
            // before any request starts.
            Single remoteAnswers = ((ProfileRepositoryImpl) ((ReportsRepository) reportsUseCase.reportsRepository).reportsRemoteRepo).authApi
                    .getQuestionnaireAnswers(questionnaireId)
                    .map(DataObjectMapper.INSTANCE);
            Single sortedAnswers = remoteAnswers.map(AnswerListMappers.SORT_BY_DATE_DESCENDING);
            Single domainAnswers = sortedAnswers.map(ListDomainMapper.INSTANCE);
            Single answersRequest = ApiClients.withAppErrors(domainAnswers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            // Runs on subscription, so the spinner appears before the network call
                            // begins.
                            AnswersHistoryPresenter.this.getView().showLoading();
                        }
                    }).doFinally(new Action() {
                        @Override
                        public final void run() {
                            // Runs after success, error or disposal, and after the success
                            // callback, so answers is already updated. For example, three loaded
                            // answers pass false. An error leaves the list empty and passes true.
                            AnswersHistoryPresenter.this.getView().setLoadingFinished(AnswersHistoryPresenter.this.answers.isEmpty());
                        }
                    });

            final class OnAnswersLoaded extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public Object invoke(Object o) {
                    List list = (List) o;
                    AnswersHistoryPresenter answersHistoryPresenter = AnswersHistoryPresenter.this;
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Hands the adapter its data by swapping the field. The adapter only sees it
                    // once it is told to refresh.
                    answersHistoryPresenter.answers = list;
                    // An empty result sends no count. The view learns about the empty case through
                    // setLoadingFinished(true).
                    if (!answersHistoryPresenter.answers.isEmpty()) {
                        answersHistoryPresenter.getView().showAnswerCount(answersHistoryPresenter.answers.size());
                    }
                    return Unit.INSTANCE;
                }

                public OnAnswersLoaded() {
                    super(1);
                }
            }
            OnAnswersLoaded onAnswersLoaded = new OnAnswersLoaded();

            final class OnAnswersError extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public Object invoke(Object o) {
                    // Failures go straight to the view's ErrorListener callback.
                    AnswersHistoryPresenter.this.getView().onError((Throwable) o);
                    return Unit.INSTANCE;
                }

                public OnAnswersError() {
                    super(1);
                }
            }
            // rxkotlin's subscribeBy takes onError first, then onSuccess. The subscription is
            // handed to addDisposable from the base presenter.
            addDisposable(SubscribersKt.subscribeBy(answersRequest, (kotlin.jvm.functions.Function1) new OnAnswersError(), (kotlin.jvm.functions.Function1) onAnswersLoaded));
        }
    }

    /**
     * Collects locations in answer order, skipping null or empty ones but keeping duplicates. For
     * example, locations "A", "", null, "A" give ["A", "A"].
     */
    public final void showLocations() {
        ArrayList<String> locations = new ArrayList<>();
        for (QuestionnaireHistoryAnswer questionnaireHistoryAnswer : answers) {
            CharSequence location = questionnaireHistoryAnswer.getLocation();
            boolean hasLocation = true;
            if (location == null || location.length() == 0) {
                hasLocation = false;
            }
            if (hasLocation) {
                locations.add(questionnaireHistoryAnswer.getLocation());
            }
        }
        // Called even when no location is found, so the view may receive an empty list.
        getView().showLocations(locations);
    }

}
