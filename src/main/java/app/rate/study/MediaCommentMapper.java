package app.rate.study;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.db.model.Comment;

public final class MediaCommentMapper<T, R> implements Function {
    @Override
    public Object apply(Object o) {
        Comment comment = (Comment) o;
        if (comment == null) {
            Intrinsics.checkNotNullParameter(comment, "comment");
            throw null;
        } else {
            Object result;
            // Only comments with media get a task that deletes their file; others map to
            // Completable.complete(). The deletion runs when the task is invoked, not here.
            if (comment.getHasMedia()) {
                result = Completable.fromCallable(new SaveCommentMediaTask(this, comment));
            } else {
                result = Completable.complete();
            }

            return result;
        }
    }

    public MediaCommentMapper(AnswerCommentsMapper commentsMapper) {
        super();
        this.commentsMapper = commentsMapper;

    }

    public final AnswerCommentsMapper commentsMapper;
}
