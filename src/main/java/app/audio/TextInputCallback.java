package app.audio;

import de.solvonix.rate.domain.model.CommentType;

public final class TextInputCallback extends b0.r.c.j implements b0.r.b.c {
    public final AnswerPageFragment fragment;

    public TextInputCallback(AnswerPageFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    /**
     * Adds the entered text as a TEXT comment, and empty input is added as well. A null dialog or
     * null text stops before addComment.
     */
    @Override
    public Object a(Object obj, Object obj2) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
        CharSequence charSequence = (CharSequence) obj2;
        if (dialog == null) {
            b0.r.c.i.a("<anonymous parameter 0>");
            throw null;
        } else if (charSequence != null) {
            ((CommentsPresenter) this.fragment.getPresenter()).addComment(CommentType.TEXT.INSTANCE, charSequence.toString());
            return b0.l.a;
        } else {
            b0.r.c.i.a("text");
            throw null;
        }
    }
}
