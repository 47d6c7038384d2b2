package app.question.click;

import app.rate.page.answer.AnswerPageContract;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final public class QuestionPageClickListener implements View.OnClickListener {

    public final QuestionPageFragment owner;



    public QuestionPageClickListener(QuestionPageFragment questionPageFragment) {
        this.owner = questionPageFragment;
    }

    /**
     * Goes on to the next question without an answer. Throws if the owner's questionPageCallbacks has
     * not been set yet.
     */
    @Override
    public final void onClick(View view) {
        AnswerPageContract callbacks = this.owner.questionPageCallbacks;
        if (callbacks != null) {
            callbacks.nextQuestion(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("questionPageCallbacks");
            throw null;
        }
    }
}
