package app.audio

/** The page fragment hosting an answer's comments, as CommentsPresenter names it. */
typealias CommentsFragment = AnswerPageFragment
