/*
 * Hosts an IntroductionQuestionFragment and serves as its AnswerPageContract, giving it the
 * IntroductionQuestion read from the launching intent. The intent must carry that question before
 * onCreate runs, because getQuestion returns the lateinit field. Back, Up and previousQuestion all
 * finish the activity. Forward navigation and refresh do nothing, and no answer is ever supplied.
 */
package de.solvonix.rate.ui.questions.introduction

import android.os.Bundle
import android.view.MenuItem
import app.base.BaseActivity
import app.rate.page.answer.AnswerPageContract
import app.rate.page.back.IntroductionQuestionFragment
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.IntroductionQuestion

/**
 * Activity to show introduction screens without a backstack,
 * thus close upon back or exit pressed
 */
class IntroductionActivity : BaseActivity(), AnswerPageContract {

    private lateinit var introductionQuestion: IntroductionQuestion
    private lateinit var questionnaireName: String

    /**
     * Going back from the fragment just closes this screen; no answer is kept.
     */
    override fun previousQuestion(answer: Answer?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.introduction_activity)
        // The extra must be present and of this type: a missing or different value makes the cast
        // throw, so the activity cannot start.
        introductionQuestion = intent?.extras?.getSerializable("introductionQuestion") as IntroductionQuestion
        // Without a "questionnaireName" extra, the action bar title falls back to the app name.
        questionnaireName = intent?.extras?.getString("questionnaireName")
                ?: getString(R.string.app_name)

        supportActionBar?.title = questionnaireName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

        val fragment = IntroductionQuestionFragment()
        // The fragment reads its question from this activity and reports navigation back to it.
        fragment.questionPageCallbacks = this
        val arguments = Bundle()
        arguments.putBoolean("introductionBottomBar", false)
        fragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added without addToBackStack, so a back press closes the whole activity
        // rather than popping the fragment.
        transaction.add(R.id.fragment_container_fl, fragment)
        transaction.commit()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getQuestion(): IntroductionQuestion {
        return introductionQuestion
    }

    override fun nextQuestion(answer: Answer?) {
        //do nothing here
    }

    override fun refresh() {
        //do nothing here
    }

    override fun getAnswer(): Answer? {
        return null
    }

    override fun isDiary(): Boolean {
        return false
    }
}
