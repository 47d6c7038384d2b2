package app.rate.ui.numericslider

import app.audio.CommentsPresenter

/** An answer page's presenter, as NumericSliderFragment names it. */
typealias AnswerPresenter<V> = CommentsPresenter<V>
