/*
 * Handles every text change of the free-text row. Non-blank text adds the row's position to the
 * shared set and blank text removes it, whether or not the container is marked selected. It then
 * saves with the new text, so answerDetails follows the typing. For example, typing "a" chooses
 * the row, and deleting it again unchooses the row.
 */
package app.rate.page.choice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChoiceTextChangeHandler extends Lambda<Object> implements Function1<Object, Object> {

  public final ChoiceAdapter adapter;
  public final int position;

  public ChoiceTextChangeHandler(ChoiceAdapter adapter, int position) {
    super(1);
    this.adapter = adapter;
    this.position = position;
  }

  public Object invoke(String insertedText) {
    if (insertedText == null) {
      Intrinsics.checkNotNullParameter(insertedText, "insertedText");
      throw null;
    } else if (!StringsKt.isBlank(insertedText)) {
      adapter.selectedPositions.add(position);
    } else {
      adapter.selectedPositions.remove(position);
    }
    ChoiceAdapter.updateAnswer(adapter, insertedText);
    return Unit.INSTANCE;
  }

  /** Function1's call: the text is a String. */
  @Override
  public Object invoke(Object text) {
    return invoke((String) text);
  }
}
