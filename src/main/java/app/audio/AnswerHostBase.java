package app.audio;

/**
 * The view of an answer page's presenter (CommentsPresenter): the page fragment hosting the
 * answer's comments, AnswerPageFragment.
 */
public interface AnswerHostBase {
}
