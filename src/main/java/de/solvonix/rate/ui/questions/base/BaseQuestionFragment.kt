package de.solvonix.rate.ui.questions.base

import app.audio.QuestionMediaFragment2

/** The base of the answer pages, as the questionnaire screen names it. */
typealias BaseQuestionFragment = QuestionMediaFragment2
