/*
 * Drives the questionnaire list screen: initializeView loads the user's profile, checkUserProfile
 * then either shows a single wizard row for an incomplete profile or loads studies, and every
 * loaded result is flattened into header and questionnaire rows that updateAdapter copies into the
 * shared studyElements list before refreshing the fragment's adapter. A study id stored in the
 * preferences is loaded once through loadStudy, whose failures fall back to loadQuestionnaires.
 * Work starts on RxJava background schedulers, results are handled on the Android main thread, and
 * each subscription is registered with addDisposable. The casts require the view to be a
 * QuestionnaireListFragment and the preferences repository a PreferencesRepositoryImpl.
 */
package de.solvonix.rate.ui.home.questionnaires;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.ViewIds;
import app.database.dao.StudyQuestionnaireDao;
import app.data.remote.StudyRepository;
import app.data.remote.StudyRepositoryImpl;
import app.rate.study.FilterStudiesByRepoMapper;
import app.rate.study.PreferencesRepositoryImpl;
import app.rate.study.SaveStudiesMapper;
import app.rate.study.SortStudiesMapper;
import app.rate.data.mapper.ListDomainMapper;
import app.rate.study.UpdateErrorMapper;
import app.rate.repository.PreferencesRepository;
import app.domain.repository.ExportRepository;
import app.domain.usecase.QuestionnaireListUseCase;
import app.base.BasePresenter;
import app.ui.fragment.ScreenState;
import app.rate.wizard.WizardPage;
import app.network.ApiClients;
import app.ui.extensions.ViewHelpers;

import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.AppErrors;
import de.solvonix.rate.domain.model.Questionnaire;
import de.solvonix.rate.domain.model.QuestionnaireType;
import de.solvonix.rate.domain.model.Study;
import de.solvonix.rate.domain.model.UserData;
import de.solvonix.rate.ui.utils.customViews.RecyclerViewWithEmptyState;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class QuestionnaireListPresenter extends BasePresenter<QuestionnaireListView> implements ItemMarker {
    public final QuestionnaireListUseCase questionnaireListUseCase;
    public final ExportRepository registrationUseCase;
    public final PreferencesRepository preferencesRepository;
    /**
     * Rows on screen, study headers followed by their questionnaire rows; in this code the list
     * object is only assigned in the constructor, updateAdapter refills it and RemoveElementAction
     * edits it in place.
     */
    public List<StudyElement> studyElements;

    public QuestionnaireListPresenter(QuestionnaireListUseCase questionnaireListUseCase, ExportRepository registrationUseCase, PreferencesRepository preferencesRepository) {
        // Each dependency is checked before any field is set, so a null argument throws and no
        // field is assigned.
        if (questionnaireListUseCase == null) {
            Intrinsics.checkNotNullParameter(questionnaireListUseCase, "questionnaireListUseCase");
            throw null;
        }
        if (registrationUseCase == null) {
            Intrinsics.checkNotNullParameter(registrationUseCase, "registrationUseCase");
            throw null;
        }
        if (preferencesRepository == null) {
            Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
            throw null;
        }
        this.questionnaireListUseCase = questionnaireListUseCase;
        this.registrationUseCase = registrationUseCase;
        this.preferencesRepository = preferencesRepository;
        this.studyElements = new ArrayList();
    }

    @Override
    public void initializeView() {
        // Only the profile is requested here; which list appears is decided in checkUserProfile
        // once the profile arrives.
        loadUserData();
    }

    /**
     * Does nothing while the list shows its loading state; a loaded profile goes to
     * checkUserProfile and an error to the view's onError.
     */
    public final void loadUserData() {
        if (((QuestionnaireListFragment) getView()).isLoading()) {
            return;
        }
        // The profile is read on the io scheduler and delivered on the main thread, because
        // checkUserProfile goes on to change views.
        Maybe<UserData> request = this.registrationUseCase.getUserData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(request, "registrationUseCase.getR\u2026dSchedulers.mainThread())");
        final class UserDataLoadedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                UserData data = (UserData) o1;
                QuestionnaireListPresenter presenter = QuestionnaireListPresenter.this;
                Intrinsics.checkNotNullExpressionValue(data, "it");
                presenter.checkUserProfile(data);
                return Unit.INSTANCE;
            }

            public UserDataLoadedHandler() {
                super(1);
            }
        }
        UserDataLoadedHandler loadedHandler = new UserDataLoadedHandler();
        final class UserDataErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                Throwable error = (Throwable) o1;
                if (error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                getView().onError(error);
                return Unit.INSTANCE;
            }

            public UserDataErrorHandler() {
                super(1);
            }
        }
        // The arguments are the error handler, a completion that does nothing, and the success
        // handler, so a Maybe that completes without a profile loads no list at all.
        addDisposable(SubscribersKt.subscribeBy(request, new UserDataErrorHandler(), () -> Unit.INSTANCE, loadedHandler));
    }

    /**
     * A null sex type, country, birthday or zip code makes the profile incomplete, as do email,
     * country or zip code that is blank.
     */
    public final void checkUserProfile(UserData data) {
        // The non-short-circuit | evaluates every getter even after one check has failed; for
        // example a set email and sex type with country "  " still ends as incomplete.
        boolean missingData = StringsKt.isBlank(data.getEmail()) | data.getSexType() == null;
        String country = data.getCountry();
        boolean incomplete = missingData | (country == null || StringsKt.isBlank(country)) | data.getBirthday() == null;
        String zipCode = data.getZipCode();
        if ((zipCode == null || StringsKt.isBlank(zipCode)) | incomplete) {
            // incomplete profile: only the wizard entry is listed
            List<StudyElement> stringList = new ArrayList<>();
            String title = ((QuestionnaireListFragment) getView()).getString(R.string.wizard_toolbar_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.wizard_toolbar_title)");
            // The count of WizardPage constants becomes the fourth Questionnaire argument, so
            // adding a wizard page changes this value.
            int length = WizardPage.values().length;
            QuestionnaireType.WIZARD wizard = QuestionnaireType.WIZARD.INSTANCE;
            Questionnaire questionnaire = new Questionnaire(0, 0, title, length, null, null, wizard, false, 0);
            String name = questionnaire.getName();
            stringList.add(new StudyElement(false, name, questionnaire));
            // The wizard row replaces whatever list was shown, and the speed dial stays hidden
            // while the profile is incomplete.
            updateAdapter(stringList);
            setSpeedDialVisible(false);
        } else {
            // A stored id other than -1 names a pending study to open; -1 means there is none.
            int pendingStudyId = ((PreferencesRepositoryImpl) this.preferencesRepository).appPreferences.getDynamicLinkId();
            if (pendingStudyId != -1) {
                // The id is reset to -1 right after the load starts, not after it succeeds, so the
                // pending study is tried once and its failures are left to handleError.
                loadStudy(pendingStudyId);
                ((PreferencesRepositoryImpl) this.preferencesRepository).appPreferences.setDynamicLinkId(-1);
            } else {
                loadQuestionnaires();
            }
            // The speed dial is shown for a complete profile whichever load path ran.
            setSpeedDialVisible(true);
        }
    }

    /**
     * Copies the list rather than keeping the caller's reference, so later in-place removals leave
     * the caller's list alone, then redraws every row with notifyDataSetChanged.
     */
    public final void updateAdapter(List<StudyElement> list) {
        this.studyElements.clear();
        this.studyElements.addAll(CollectionsKt.toMutableList((Collection) list));
        RecyclerView.Adapter adapter = ((QuestionnaireListFragment) getView()).adapter;
        // The adapter is a late-initialized property; calling this before it is set throws
        // UninitializedPropertyAccessException after studyElements has already been replaced.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void loadQuestionnaires() {
        app.rate.study.StudyRepository repository = (app.rate.study.StudyRepository) this.questionnaireListUseCase.studyRepository;
        // Cached studies from the local database, read on the computation scheduler.
        Single localStudies = ((app.local.repository.StudyRepository) repository.questionnaireLocalRepo).getStudyList().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        StudyRepository remoteRepo = repository.questionnaireRemoteRepo;
        // blockingGet holds the calling thread until the stored study ids are read; those ids are
        // sent with the remote getStudies request.
        List<Integer> studyIds = (List) ((StudyQuestionnaireDao) ((app.local.repository.StudyRepository) repository.questionnaireLocalRepo).studyDao).getStudyIds().subscribeOn(Schedulers.computation()).blockingGet();
        // The remote result is mapped and saved through SaveStudiesMapper; on error the chain
        // continues with the Single that UpdateErrorMapper returns instead of failing.
        Single remoteStudies = ((StudyRepositoryImpl) remoteRepo).getStudies(studyIds).map(StudyMappers.REMOTE).flatMap(new SaveStudiesMapper(repository)).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(UpdateErrorMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(remoteStudies, "questionnaireRemoteRepo.\u2026  }\n                    }");
        // concatWith subscribes to the remote Single only after the local one succeeds, so the
        // Flowable emits up to two lists, cached first and refreshed second, each filtered, sorted
        // and mapped to domain studies.
        Flowable studies = localStudies.concatWith(ApiClients.withAppErrors(remoteStudies)).map(new FilterStudiesByRepoMapper(repository)).map(SortStudiesMapper.INSTANCE).map(ListDomainMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(studies, "questionnaireLocalRepo.g\u2026istEntity.mapToDomain() }");
        // subscribes the combined studies on the background scheduler
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The combined sources are subscribed on the io scheduler, and prepareListForView turns
        // each emitted study list into rows.
        Disposable disposable = RxJavaPlugins.onAssembly(new FlowableSubscribeOn(studies, scheduler, true)).map(new Function() {
            @Override
            public Object apply(Object o1) {
                List list = (List) o1;
                if (list == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                return prepareListForView(list);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            // The loading state is shown as soon as the subscription starts, before any list
            // arrives.
            @Override
            public void accept(Object o1) {
                ((RecyclerViewWithEmptyState) ((QuestionnaireListFragment) getView()).findCachedView(ViewIds.recycler_rv))
                        .setStateView(ScreenState.LoadingState.INSTANCE);
            }
        }).doOnTerminate(new Action() {
            @Override
            public final void run() {
                QuestionnaireListView view = getView();
                // Runs on completion or error, before the final handler: zero rows in
                // studyElements selects ErrorState, any rows select EmptyState.
                boolean empty = QuestionnaireListPresenter.this.studyElements.isEmpty();
                QuestionnaireListFragment fragment = (QuestionnaireListFragment) view;
                if (empty) {
                    ((RecyclerViewWithEmptyState) fragment.findCachedView(ViewIds.recycler_rv))
                            .setStateView(ScreenState.ErrorState.INSTANCE);
                } else {
                    ((RecyclerViewWithEmptyState) fragment.findCachedView(ViewIds.recycler_rv))
                            .setStateView(ScreenState.EmptyState.INSTANCE);
                }
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o1) {
                List list = (List) o1;
                QuestionnaireListPresenter presenter = QuestionnaireListPresenter.this;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Each emission replaces the whole list, so the remote result overwrites the
                // cached rows shown just before it.
                presenter.updateAdapter(list);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o1) {
                Throwable error = (Throwable) o1;
                QuestionnaireListView view = getView();
                Intrinsics.checkNotNullExpressionValue(error, "error");
                // Errors reach the view after doOnTerminate has already set the state view.
                view.onError(error);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "questionnaireListUseCase\u2026rror) }\n                )");
        addDisposable(disposable);
    }

    public final void setSpeedDialVisible(boolean visible) {
        SpeedDialView speedDialView = (SpeedDialView) ((QuestionnaireListFragment) getView()).findCachedView(ViewIds.speedDial);
        // The speed dial must be among the fragment's cached views; a null lookup fails this
        // check.
        Intrinsics.checkNotNullExpressionValue(speedDialView, "speedDial");
        ViewHelpers.setVisible(speedDialView, visible);
    }

    /**
     * Flattens studies into rows, one header with a null questionnaire per study followed by its
     * questionnaires; studies with 2 and 1 questionnaires give 5 rows (header, q, q, header, q),
     * an empty study still gets its header, and an empty list gives no rows.
     */
    public final List<StudyElement> prepareListForView(List<Study> list) {
        List<StudyElement> rows = new ArrayList();
        for (Study study : list) {
            rows.add(new StudyElement(true, study.getName(), null));
            for (Questionnaire questionnaire : study.getQuestionnaireList()) {
                rows.add(new StudyElement(false, questionnaire.getName(), questionnaire));
            }
        }
        return rows;
    }

    public final void loadStudy(int i) {
        // Study i is fetched on io; map comes after observeOn, so its rows are built on the main
        // thread.
        Single studies = ((app.rate.study.StudyRepository) this.questionnaireListUseCase.studyRepository).getStudies(i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function() {
            @Override
            public Object apply(Object o1) {
                List list = (List) o1;
                if (list == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                return prepareListForView(list);
            }
        });
        Intrinsics.checkNotNullExpressionValue(studies, "questionnaireListUseCase\u2026 prepareListForView(it) }");
        final class StudyLoadedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                List list = (List) o1;
                QuestionnaireListPresenter presenter = QuestionnaireListPresenter.this;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                presenter.updateAdapter(list);
                return Unit.INSTANCE;
            }

            public StudyLoadedHandler() {
                super(1);
            }
        }
        StudyLoadedHandler loadedHandler = new StudyLoadedHandler();
        final class StudyErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                Throwable error = (Throwable) o1;
                if (error == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                QuestionnaireListPresenter.this.handleError(error);
                return Unit.INSTANCE;
            }

            public StudyErrorHandler() {
                super(1);
            }
        }
        // Success replaces the list with this study's rows, and any error goes to handleError.
        addDisposable(SubscribersKt.subscribeBy(studies, new StudyErrorHandler(), loadedHandler));
    }

    public final void handleError(Throwable th) {
        // Only InvalidStudyID is shown to the user, yet every error falls back to loading the full
        // list so the screen still fills.
        if (th instanceof AppErrors.InvalidStudyID) {
            getView().onError(th);
        }
        loadQuestionnaires();
    }
}
