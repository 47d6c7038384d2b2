package app.history;

import app.base.BasePresenter;
import app.rate.data.mapper.ListDomainMapper;
import app.data.remote.DataObjectMapper;
import app.data.remote.ReportsRemoteRepositoryImpl;
import app.data.repository.ReportsRepositoryImpl;
import app.domain.usecase.ReportsUseCase;

import a0.b.m;

import b0.r.c.i;
import b0.r.c.j;

import de.solvonix.rate.domain.model.QuestionnaireHistoryAnswer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerListMappers;

public final class AnswersHistoryPresenter extends BasePresenter<AnswersHistoryView> {

    public final int questionnaireId;

    public final ReportsUseCase reportsUseCase;

    public List<QuestionnaireHistoryAnswer> answers;

    public AnswersHistoryPresenter(int questionnaireId, ReportsUseCase reportsUseCase) {
        super();

        if (reportsUseCase == null) {
            i.a("reportsUseCase"); throw null;
        }

        this.questionnaireId = questionnaireId;
        this.reportsUseCase = reportsUseCase;

        answers = b0.n.i.e_3;
    }

    @Override
    public void onViewAttached() {
        // Fetches only while nothing is stored, so reattaching after a successful load does not
        // refetch. An empty result, or a failed load, triggers a new fetch on every attach.
        if (answers.isEmpty()) {
            // These casts require exactly these concrete repository classes. Any other
            // implementation fails here with ClassCastException.
            m remoteAnswers = ((ReportsRemoteRepositoryImpl) ((ReportsRepositoryImpl) reportsUseCase.reportsRepository).reportsRemoteRepo).authApi
                    .getAnswersForQuestionnaire(questionnaireId)
                    .c(DataObjectMapper.INSTANCE);
            m sortedAnswers = remoteAnswers.c(AnswerListMappers.TO_ANSWERS).c(AnswerListMappers.SORT_BY_DATE_DESCENDING);
            m domainAnswers = sortedAnswers.c(ListDomainMapper.INSTANCE);
            m answersRequest = z.i.a.a.r0.a_2.a(domainAnswers)
                    .b(a0.b.z.b.b())
                    .a(a0.b.r.a.a_2.a())
                    .b(new a0.b.u.b() {
                        @Override
                        public void a(Object disposable) {
                            AnswersHistoryPresenter.this.getView().showLoading();
                        }
                    }).a(new a0.b.u.a_2() {
                        @Override
                        public final void run() {
                            // Reads the field at the moment it runs, so it reports whatever list
                            // is stored by then.
                            AnswersHistoryPresenter.this.getView().setLoadingFinished(AnswersHistoryPresenter.this.answers.isEmpty());
                        }
                    });

            final class OnAnswersLoaded extends j implements b0.r.b.b {
                @Override
                public Object a(Object o) {
                    List list = (List) o;
                    AnswersHistoryPresenter answersHistoryPresenter = AnswersHistoryPresenter.this;
                    i.a(list, "it");
                    // Replaces the list wholesale. The adapter sees the new rows only after it is
                    // notified.
                    answersHistoryPresenter.answers = list;
                    // An empty result never updates the count, so any previously shown count
                    // remains.
                    if (!answersHistoryPresenter.answers.isEmpty()) {
                        answersHistoryPresenter.getView().showAnswerCount(answersHistoryPresenter.answers.size());
                    }
                    return b0.l.a;
                }

                public OnAnswersLoaded() {
                    super(1);
                }
            }
            OnAnswersLoaded onAnswersLoaded = new OnAnswersLoaded();

            final class OnAnswersError extends j implements b0.r.b.b {
                @Override
                public Object a(Object o) {
                    // Failures leave answers unchanged, so the next attach retries the load.
                    AnswersHistoryPresenter.this.getView().onError((Throwable) o);
                    return b0.l.a;
                }

                public OnAnswersError() {
                    super(1);
                }
            }
            addDisposable(a0.b.y.a_2.a(answersRequest, new OnAnswersError(), onAnswersLoaded));
        }
    }

    /**
     * Keeps list order and duplicates, and drops answers whose location is null or empty.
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
        getView().showLocations(locations);
    }

}
