/*
 * One listener class serves an edit choice row. The id picks the branch, and every accepted branch
 * calls the adapter's toggleEditChoice with the stored holder and position.
 */
package app.rate.page.choice;

import android.view.View;

public final class EditChoiceToggleListener implements View.OnClickListener {
    public final int id;
    public final int position;
    /**
     * Stored as Object and cast only at click time, so a wrong adapter or holder type fails with
     * ClassCastException on the click, not at construction.
     */
    public final Object adapter;
    public final Object holder;

    public EditChoiceToggleListener(int id, int position, Object adapter, Object holder) {
        this.id = id;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Ids 0 and 1 both call toggleEditChoice. Any other id throws. The position is fixed at
     * construction and is not read again at click time.
     */
    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((ChoiceAdapter) this.adapter).toggleEditChoice((ChoiceEditViewHolder) this.holder, this.position);
            } else {
                throw null;
            }
        } else {
            ((ChoiceAdapter) this.adapter).toggleEditChoice((ChoiceEditViewHolder) this.holder, this.position);
        }
    }
}
