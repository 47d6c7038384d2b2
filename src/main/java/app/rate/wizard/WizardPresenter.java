/*
 * Drives the welcome wizard. pageIndex picks the current WizardPage, and onAnswer checks the
 * answer for that page, stores it in userData and advances. On the last page the collected data is
 * registered through the repository instead. A successful save schedules a network-bound
 * background upload and tells the view the save succeeded, while a failure asks the view to show
 * invalid input. A view must be attached before these methods run, since each of them calls
 * getView.
 */
package app.rate.wizard;

import app.base.BasePresenter;
import app.domain.repository.ExportRepository;
import app.rate.study.RegistrationRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import de.solvonix.rate.domain.model.SexType;
import de.solvonix.rate.domain.model.UserData;
import de.solvonix.rate.ui.upload.UploadUserDataWorker;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class WizardPresenter extends BasePresenter<WizardView> {

    /**
     * Its repository field is cast to RegistrationRepositoryImpl when saving, so the save path
     * depends on that implementation.
     */
    public final ExportRepository registrationUseCase;

    /**
     * Built once in the constructor with only the registration id; each page answer fills one more
     * field before the final save.
     */
    public final UserData userData;

    /**
     * Zero-based index matching WizardPage.value; it starts at 0, the message page, and only
     * goToNextPage changes it.
     */
    public int pageIndex;

    public WizardPresenter(ExportRepository registrationUseCase) {
        super();
        if (registrationUseCase != null) {
            this.registrationUseCase = registrationUseCase;
            String userId = this.registrationUseCase.getRegistrationId();
            // A missing registration id becomes an empty string; the other four fields stay null
            // until they are answered.
            userData = new UserData(
                    userId == null ? "" : userId,
                     null, null, null, null
            );
        } else {
            Intrinsics.checkNotNullParameter(registrationUseCase, "registrationUseCase");
            throw null;
        }
    }

    @Override
    public void initializeView() {
        // Only a view that is not yet initialized gets the current page shown here; an initialized
        // view is left as it is.
        if (!getView().isInitialized()) {
            showCurrentPage();
        }
    }

    public final void showCurrentPage() {
        WizardPage wizardPage = WizardPage.Companion.fromValue(pageIndex);
        if (wizardPage != null) {
            getView().showPage(wizardPage, false);
            // Progress counts the current page: with five pages, index 0 gives 1*100/5 = 20 and
            // index 4 gives 100; integer division truncates.
            getView().showProgress((pageIndex + 1) * 100 / WizardPage.values().length);
        }
    }

    public final void goToNextPage() {
        // With five pages the last index is 4; any lower index just advances and redraws.
        if (pageIndex == WizardPage.values().length - 1) {
            // Last page answered: store the collected data
            ExportRepository repository = this.registrationUseCase;
            UserData currentData = userData;
            if (currentData == null) {
                Intrinsics.checkNotNullParameter(null, "userData");
                throw null;
            }
            // Saving runs on the io scheduler, and doOnComplete schedules the upload only after a
            // successful save; observeOn then moves the completion or error to the main thread for
            // the view calls.
            Completable subscriber = ((RegistrationRepositoryImpl) repository.repository).registerUser(currentData)
                    .subscribeOn(Schedulers.io()).doOnComplete(new Action() {
                @Override
                public final void run() {
                    scheduleUserDataUpload();

                }
            }).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(subscriber, "registrationUseCase.save\u2026dSchedulers.mainThread())");

            class SaveSucceededAction extends Lambda<Object> implements Function0<Object> {

                @Override
                public Object invoke() {
                    getView().onSaveSucceeded();
                    return Unit.INSTANCE;
                }

                SaveSucceededAction() {
                    super(0);
                }
            }

            class SaveFailedAction extends Lambda<Object> implements Function1<Object, Object> {

                @Override
                public Object invoke(Object obj) {
                    if (obj == null) {
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                    getView().showInvalidInput();
                    return Unit.INSTANCE;
                }

                SaveFailedAction() {
                    super(1);
                }
            }

            // subscribeBy takes the error handler before the completion handler, so the argument
            // order here matters.
            addDisposable(SubscribersKt.subscribeBy(subscriber, (kotlin.jvm.functions.Function1) new SaveFailedAction(), (kotlin.jvm.functions.Function0) new SaveSucceededAction()));
        } else {
            ++pageIndex;
            showCurrentPage();
        }
    }

    public final void scheduleUserDataUpload() {
        // The upload worker runs once, and only when a network connection is available.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadUserDataWorker.class);
        Constraints.Builder constraintBuilder = new Constraints.Builder();
        constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintBuilder.build();
        builder.setConstraints(constraints);
        WorkRequest request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026d())\n            .build()");
        OneTimeWorkRequest requestInitialized = (OneTimeWorkRequest) request;
        // A null instance means WorkManager was never initialized. Nothing is enqueued, and
        // because this runs inside doOnComplete the exception reaches the subscriber as an error,
        // which shows invalid input.
        WorkManager manager = WorkManagerImpl.getInstance();
        if (manager == null) {
            throw new IllegalStateException(
                    "WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider."
            );
        } else {
            manager.enqueue(requestInitialized);
        }
    }

    /**
     * Routes an answer by the current page. The message page needs no answer. Each other page
     * checks the answer's type or blankness, stores the value in userData and advances. A rejected
     * answer asks the view to show invalid input and keeps the current page.
     */
    public final void onAnswer(final Object answer) {
        WizardPage wizardPage = WizardPage.Companion.fromValue(pageIndex);
        if (wizardPage != null) {
            switch (wizardPage) {
                case WIZARD_MESSAGE_PAGE: {
                    goToNextPage();
                    break;
                }
                case WIZARD_SEX_PAGE: {
                    if (answer != null && answer instanceof SexType) {
                        userData.setSexType((SexType) answer);
                        goToNextPage();
                    } else {
                        getView().showInvalidInput();
                    }
                    break;
                }
                case WIZARD_BIRTHDAY_PAGE: {
                    // The birthday must be a non-zero Long; 0L is rejected, and a boxed Integer
                    // fails the instanceof check.
                    if (answer != null && answer instanceof Long &&
                            !(Intrinsics.areEqual(answer, 0L))) {
                        userData.setBirthday((Long) answer);
                        goToNextPage();
                    } else {
                        getView().showInvalidInput();
                    }
                    break;
                }
                case WIZARD_COUNTRY_PAGE: {
                    // The country and zip answers are cast straight to String, so a non-String
                    // answer throws ClassCastException at the cast; null or whitespace-only text
                    // is rejected.
                    if (answer == null || StringsKt.isBlank((String) answer)) {
                        getView().showInvalidInput();
                    } else {
                        userData.setCountry((String) answer);
                        goToNextPage();
                    }
                    break;
                }

                case WIZARD_ZIP_CODE_PAGE: {
                    if (answer == null || StringsKt.isBlank((String) answer)) {
                        getView().showInvalidInput();
                    } else {
                        userData.setZipCode((String) answer);
                        goToNextPage();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }
}
