/*
 * Takes the dialog and the text entered in it and hands the text, as a string, to the fragment's
 * presenter as a new text-type comment.
 */
package app.audio;

import de.solvonix.rate.domain.model.CommentType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class TextInputCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final AnswerPageFragment fragment;

    /**
     * The arity of 2 matches the two arguments invoke expects.
     */
    public TextInputCallback(AnswerPageFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
        CharSequence charSequence = (CharSequence) obj2;
        // A null dialog or null text throws before the presenter is called, so no comment is
        // added.
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (charSequence != null) {
            ((CommentsPresenter) this.fragment.getPresenter()).addComment(CommentType.TEXT.INSTANCE, charSequence.toString());
            // Non-null empty text still reaches addComment as an empty string.
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
    }
}
