package app.audio;

/**
 * Keeps a reference to the fragment it was created for.
 */
public final class FragmentCallbackB implements z.g.a.e {
    public final QuestionMediaFragment2 fragment;

    public FragmentCallbackB(QuestionMediaFragment2 fragment) {
        this.fragment = fragment;
    }
}
