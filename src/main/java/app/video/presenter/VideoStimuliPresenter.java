/*
 * Loads the media shown with a question into a VideoStimuliView. initializeView checks the
 * question's media type: a photo URL is read synchronously and shown at once, while a video URL is
 * requested from the API off the main thread and delivered back on it. ShowLoadingAction,
 * HideLoadingAction, ErrorHandler and VideoUrlHandler are the callbacks of that request, and the
 * handler also stores the URL in the presenter's videoUrl field. A question with no media type, or
 * one that is neither photo nor video, leaves the view untouched.
 */
package app.video.presenter;

import app.data.remote.AttachmentUploaderImpl;
import app.rate.study.MediaUrlMapper;
import app.rate.study.QuestionRepository;
import app.domain.usecase.CacheDataSource;
import app.base.BasePresenter;
import app.common.core.main.ui.media.QuestionMediaPresenter;
import app.network.ApiClients;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.domain.model.questions.MediaType;
import de.solvonix.rate.domain.model.questions.Question;

public final class VideoStimuliPresenter extends QuestionMediaPresenter {
    public final Question question;
    public final CacheDataSource cacheDataSource;

    public VideoStimuliPresenter(Question question, CacheDataSource cacheDataSource) {
        // Both arguments are required; a null one fails with its parameter name.
        if (question == null) {
            Intrinsics.checkNotNullParameter(question, "question");
            throw null;
        } else if (cacheDataSource != null) {
            this.question = question;
            this.cacheDataSource = cacheDataSource;
        } else {
            Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
            throw null;
        }
    }

    @Override
    public void initializeView() {
        if (this.question.getMediaType() != null) {
            MediaType mediaType = this.question.getMediaType();
            if (mediaType instanceof MediaType.PHOTO) {
                // Photos resolve to their URL directly
                VideoStimuliView view = getView();
                int id = this.question.getId();
                view.showPhoto(((AttachmentUploaderImpl) ((QuestionRepository) cacheDataSource.questionRepository).questionsRemoteRepo).getLabel(id));
            } else if (mediaType instanceof MediaType.VIDEO) {
                // Videos are fetched asynchronously while a loading indicator is shown
                int id = this.question.getId();
                Single urlSource = ((AttachmentUploaderImpl) ((QuestionRepository) cacheDataSource.questionRepository).questionsRemoteRepo).authApi.getMediaUrl(id).map(MediaUrlMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(urlSource, "questionsRemoteRepo.getQ\u2026          .map { it.url }");
                // subscribeOn moves the request to the io scheduler and observeOn brings results
                // to the main thread. On success or error, doFinally therefore clears the loading
                // flag there.
                Single videoUrlSource = ApiClients.withAppErrors(urlSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowLoadingAction(this)).doFinally(new HideLoadingAction(this));
                Intrinsics.checkNotNullExpressionValue(videoUrlSource, "cacheDataSource.get\u2026showVideoLoading(false) }");
                VideoUrlHandler videoUrlHandler = new VideoUrlHandler(this);
                // subscribeBy takes the error callback first and the success callback second. The
                // disposable is added to the base presenter, which holds the subscription.
                addDisposable(SubscribersKt.subscribeBy(videoUrlSource, (Function1) new ErrorHandler(this), (Function1) videoUrlHandler));
            }
        }
    }
}
