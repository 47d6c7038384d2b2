package app.video.presenter;

import app.data.remote.AttachmentUploaderImpl;
import app.rate.study.MediaUrlMapper;
import app.rate.study.QuestionRepository;
import app.domain.usecase.CacheDataSource;
import app.base.BasePresenter;

import a0.b.m;

import b0.r.c.i;

import de.solvonix.rate.domain.model.questions.MediaType;
import de.solvonix.rate.domain.model.questions.Question;

/**
 * Resolves the media of one question for VideoStimuliView. The photo URL is handed over at once,
 * while the video URL comes from a request.
 */
public final class VideoStimuliPresenter extends BasePresenter<VideoStimuliView> {
    public final Question question;
    public final CacheDataSource questionsListUseCase;
    /**
     * Written by VideoUrlHandler whenever a video URL is delivered.
     */
    public String videoUrl;

    public VideoStimuliPresenter(Question question, CacheDataSource questionsListUseCase) {
        // Both dependencies are required. A null for either never returns normally.
        if (question == null) {
            i.a("question");
            throw null;
        } else if (questionsListUseCase != null) {
            this.question = question;
            this.questionsListUseCase = questionsListUseCase;
        } else {
            i.a("questionsListUseCase");
            throw null;
        }
    }

    /**
     * Lets the handler classes in this package reach the attached view.
     */
    public static final VideoStimuliView access$getView(VideoStimuliPresenter videoStimuliPresenter) {
        return videoStimuliPresenter.getView();
    }

    @Override
    public void onViewAttached() {
        // Questions without a media type, or with a type other than PHOTO or VIDEO, leave the view
        // untouched.
        if (this.question.getMediaType() != null) {
            MediaType mediaType = this.question.getMediaType();
            if (mediaType instanceof MediaType.PHOTO) {
                // Photos resolve to their URL directly
                VideoStimuliView view = getView();
                CacheDataSource cacheDataSource = this.questionsListUseCase;
                int id = this.question.getId();
                view.showPhoto(((AttachmentUploaderImpl) ((QuestionRepository) cacheDataSource.repository).questionsRemoteRepo).getPhotoUrl(id));
            } else if (mediaType instanceof MediaType.VIDEO) {
                // Videos are fetched asynchronously while a loading indicator is shown
                CacheDataSource cacheDataSource2 = this.questionsListUseCase;
                int id2 = this.question.getId();
                m urlSource = ((AttachmentUploaderImpl) ((QuestionRepository) cacheDataSource2.repository).questionsRemoteRepo).authApi.getQuestionMedia(id2).c(MediaUrlMapper.INSTANCE);
                i.a(urlSource, "questionsRemoteRepo.getQ\u2026          .map { it.url }");
                // Turning the loading indicator on and off is part of the request chain itself, so
                // every video request shows it.
                m videoUrlSource = z.i.a.a.r0.a_2.a(urlSource).b(a0.b.z.b.b()).a(a0.b.r.a.a_2.a()).b(new ShowLoadingAction(this)).a(new HideLoadingAction(this));
                i.a(videoUrlSource, "questionsListUseCase.get\u2026showVideoLoading(false) }");
                VideoUrlHandler videoUrlHandler = new VideoUrlHandler(this);
                // Errors go to the view's onError. A delivered URL is stored and shown by
                // VideoUrlHandler.
                a0.b.y.a_2.a(videoUrlSource, new ErrorHandler(this), videoUrlHandler);
            }
        }
    }
}
