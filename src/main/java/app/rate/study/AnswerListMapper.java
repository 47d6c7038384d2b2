/*
 * Turns a list of answers into one Completable that applies AnswerCommentsMapper to each element,
 * so every media comment's file gets deleted. It completes when all inner work has completed, and
 * an empty list completes at once. The StudyRepository it holds is where SaveCommentMediaTask
 * looks up the file repository.
 */
package app.rate.study;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AnswerListMapper<T, R> implements Function {
    @Override
    public Object apply(Object questionAnswerList) {
        if (questionAnswerList == null) {
            Intrinsics.checkNotNullParameter(questionAnswerList, "questionAnswerList");
            throw null;
        } else {
            return Observable.fromIterable((List) questionAnswerList).flatMapCompletable(new AnswerCommentsMapper(this));
        }
    }

    public AnswerListMapper(StudyRepository answerMapper) {
        super();
        this.answerMapper = answerMapper;

    }

    public final StudyRepository answerMapper;
}
