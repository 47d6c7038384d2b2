package de.solvonix.rate.ui.questions.base

import app.audio.AnswerPageFragment

/** The base of the answer pages, as the questionnaire screen names it. */
typealias BaseQuestionFragment = AnswerPageFragment
