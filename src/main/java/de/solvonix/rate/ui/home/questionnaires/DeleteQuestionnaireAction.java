/*
 * Deletes one questionnaire and its answers when invoked with a MaterialDialog, then removes the
 * row from the list. It reads the questionnaire at the stored position in the list presenter's
 * studyElements and loads that questionnaire's answers. It turns them into a Completable with
 * AnswerListMapper, and only after that completes does it delete the questionnaire by id. The work
 * runs on the computation scheduler with results on the main thread. Completion goes to
 * RemoveElementAction for the same position, and errors go to PresenterErrorAction.
 */
package de.solvonix.rate.ui.home.questionnaires;

import app.rate.study.AnswerListMapper;
import app.rate.study.StudyRepository;
import app.database.dao.StudyQuestionnaireDao;
import app.local.repository.QuestionnaireRepositoryImpl;
import app.domain.usecase.QuestionnaireListUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import de.solvonix.rate.domain.model.Questionnaire;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class DeleteQuestionnaireAction extends Lambda<Object> implements Function1<Object, Object> {
  public final QuestionnaireListFragment fragment;
  /**
   * Index into studyElements, read when invoke runs rather than when the action is built.
   */
  public final int position;

  @Override
  public Object invoke(Object o) {
    MaterialDialog
        dialog = (MaterialDialog) o;
    if (dialog == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      QuestionnaireListPresenter listPresenter = QuestionnaireListFragment.getPresenterOf(this.fragment);
      int itemPosition = position;
      QuestionnaireListUseCase useCase = listPresenter.questionnaireListUseCase;
      Questionnaire
          questionnaire = listPresenter.studyElements.get(itemPosition).questionnaire;
      // An element without a questionnaire throws here, before any deletion starts.
      if (questionnaire == null) {
        Intrinsics.throwNpe();
        throw null;
      }

      int id = questionnaire.getId();
      StudyRepository repository = (StudyRepository) useCase.studyRepository;
      // andThen chains the deletion after the answer work, so an error while handling answers
      // skips the questionnaire deletion and reaches the error handler instead.
      Completable deleteCompletable = ((QuestionnaireRepositoryImpl) repository.questionsLocalRepo).answersDao.getAnswers(id)
          .flatMapCompletable(new AnswerListMapper(repository))
          .andThen(((StudyQuestionnaireDao) ((app.local.repository.StudyRepository) repository.questionnaireLocalRepo).studyDao)
              .deleteQuestionnaireByID(id));
      Intrinsics.checkNotNullExpressionValue(deleteCompletable, "questionsLocalRepo.getAn\u2026eteQuestionnaireByID(id))");
      Completable scheduledDelete = deleteCompletable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkNotNullExpressionValue(scheduledDelete, "questionnaireListUseCase\u2026dSchedulers.mainThread())");
      RemoveElementAction onCompleteAction = new RemoveElementAction(listPresenter, itemPosition);
      // The subscription is held by the list presenter, not by this action.
      listPresenter.addDisposable(
          SubscribersKt.subscribeBy(scheduledDelete, new PresenterErrorAction(listPresenter), onCompleteAction));
      return Unit.INSTANCE;
    }
  }

  public DeleteQuestionnaireAction(QuestionnaireListFragment fragment, int position) {
    super(1);
    this.fragment = fragment;
    this.position = position;
  }
}
