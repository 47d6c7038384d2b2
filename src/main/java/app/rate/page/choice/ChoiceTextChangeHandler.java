package app.rate.page.choice;

import b0.l;
import b0.r.b.b;
import b0.r.c.i;
import b0.r.c.j;
import b0.v.f;

public final class ChoiceTextChangeHandler extends j implements b {

  public final ChoiceAdapter adapter;
  public final int position;

  public ChoiceTextChangeHandler(ChoiceAdapter adapter, int position) {
    super(1);
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Adds or removes this row's position depending on f.b for the typed text, then saves the answer
   * with that text.
   */
  public Object a(String insertedText) {
    if (insertedText == null) {
      i.a("insertedText");
      throw null;
    } else if (!f.b(insertedText)) {
      adapter.selectedPositions.add(position);
    } else {
      adapter.selectedPositions.remove(position);
    }
    ChoiceAdapter.updateAnswer(adapter, insertedText);
    return l.a;
  }

  /** Function1's call: the text is a String. */
  @Override
  public Object a(Object text) {
    return a((String) text);
  }
}
