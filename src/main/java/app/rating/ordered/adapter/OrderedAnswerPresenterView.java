package app.rating.ordered.adapter;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface OrderedAnswerPresenterView extends AnswerCallbacks, AnswerHostBase {
}
