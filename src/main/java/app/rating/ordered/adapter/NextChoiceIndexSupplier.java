/*
 * Yields successive indexes from a shared counter and stops once they pass the question's choice
 * count.
 */
package app.rating.ordered.adapter;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.q;

public final class NextChoiceIndexSupplier extends j implements a_2 {
    public final OrderedChoicesPresenter presenter;
    public final q                       counter;

    public NextChoiceIndexSupplier(final OrderedChoicesPresenter presenter, final q counter) {
        super(0);
        this.presenter = presenter;
        this.counter = counter;
    }

    @Override
    public Object a() {
        // The counter grows on every call, even after the bound is passed. With 3 choices, counter
        // values 0 to 3 are returned, and from 4 on the result is null.
        final int index = counter.e++;
        if (index <= presenter.question.getChoices().size()) {
            return index;
        }
        return null;
    }
}
