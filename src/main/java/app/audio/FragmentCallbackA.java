package app.audio;

/**
 * Keeps a reference to the fragment it was created for.
 */
public final class FragmentCallbackA implements z.g.a.g {
    public final QuestionMediaFragment2 fragment;

    public FragmentCallbackA(QuestionMediaFragment2 fragment) {
        this.fragment = fragment;
    }
}
