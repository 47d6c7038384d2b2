/*
 * Maps one QuestionAnswer to a Completable that runs MediaCommentMapper on each of its comments
 * and completes once all of them have. The back-reference to AnswerListMapper is what lets
 * SaveCommentMediaTask reach the repository that deletes files.
 */
package app.rate.study;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.db.model.QuestionAnswer;

public final class AnswerCommentsMapper<T, R> implements Function {
    @Override
    public Object apply(Object o) {
        QuestionAnswer answer = (QuestionAnswer) o;
        if (answer == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            // An answer with an empty comments list completes at once. A null comments list makes
            // fromIterable fail inside apply, which errors the stream.
            Object result = Observable.fromIterable(answer.getComments()).flatMapCompletable(new MediaCommentMapper(this));
            return result;
        }
    }

    public AnswerCommentsMapper(AnswerListMapper answerListMapper) {
        super();
        this.answerListMapper = answerListMapper;
    }

    public final AnswerListMapper answerListMapper;
}
