/*
 * Tracks a single-choice answer as a list of choice labels, with an optional trailing "other"
 * entry, plus a parallel list of "0"/"1" flags. The flags are stored in Answer.text joined by
 * spaces. initializeView restores the flags, details and next button state from any saved answer.
 * selectChoice and clearSelection edit the flags, and buildAnswer serializes them.
 */
package app.choice.adapter

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.SingleChoiceQuestion

public class SingleChoicePresenter(
    val questionPageCallbacks: AnswerPageContract
) : CommentsPresenter<SingleChoiceView>(questionPageCallbacks) {


    lateinit var question: SingleChoiceQuestion

    /**
     * Holds one flag per entry of choices, in the same order; selectChoice leaves exactly one "1".
     */
    lateinit var answerIndexArray : MutableList<String>
    @JvmField var details: String? = null
    lateinit var choices : MutableList<String>

    override fun initializeView() {
        super.initializeView()
        question = questionPageCallbacks.question as SingleChoiceQuestion



        view.onQuestionSet(question)
        choices = question.choices.toMutableList()

        if(question.isOtherChoiceUsed) {
            //add "other" as last choice if activated
            if (question.otherChoiceName.isNullOrBlank()) {
                // The cast reaches getString on the fragment and throws if the view is any other
                // SingleChoiceView.
                choices.add((view as SingleChoiceFragment).getString(R.string.question_other_option))
            } else {
                choices.add(question.otherChoiceName!!)
            }
        }

        // Saved text is split back into flags, e.g. "0 1 0" gives ["0","1","0"]. indexOf("1") then
        // finds the selected index, or -1 when there is none.
        questionPageCallbacks.answer?.let{ answer->
            answerIndexArray = answer.text.split(" ").toMutableList()

            details = answer.details
            val selectedOption= answerIndexArray.indexOf("1")

            if(selectedOption!=-1){

                // With choices A, B and Other and saved text "0 0 1", index 2 is the last choice.
                // Non-empty details enable next, while empty details fall through to isSkippable
                // below.
                if(question.addOtherChoiceInput && !answer.details.isNullOrEmpty() && selectedOption == choices.size-1){
                    view
                        .onEnabledChanged(true)
                }else{
                    if(question.addOtherChoiceInput){
                        if (selectedOption == choices.size-1){
                            view.onEnabledChanged(question.isSkippable)
                        }else{
                            view.onEnabledChanged(true)
                        }
                    }else{
                        view.onEnabledChanged(true)
                    }
                }
            }else{
                view.onEnabledChanged(question.isSkippable)
            }


        } ?: run{
            // Without a saved answer every choice starts unselected, e.g. three choices give "0 0
            // 0".
            answerIndexArray = ArrayList<String>(choices.size).apply{
                choices.forEach{add("0")}
            }
        }

        view.onChanged()
    }


    fun buildAnswer() : Answer {

        return Answer(
            questionID = question.id,
            pageId = question.pageId,
            text = answerIndexArray.joinToString(separator = " "),
            details = details,
            date =  System.currentTimeMillis()/1000,
            comments = comments)
    }

    /**
     * Resets the last "1"; with one selected choice that clears the selection, and next then
     * depends on isSkippable.
     */
    fun clearSelection(){
        details = null
        view.onEnabledChanged(question.isSkippable
        )

        val newIndex = answerIndexArray.lastIndexOf("1")
        if (newIndex != -1)
            answerIndexArray[newIndex] = "0"

    }

    /**
     * position must lie within answerIndexArray, otherwise the assignment throws; details is
     * replaced even when null.
     */
    fun selectChoice(position : Int, details: String?){
        this.details = details

        answerIndexArray.forEachIndexed{i, answerIndex ->

            answerIndexArray[i] = "0"
        }

        answerIndexArray[position] = "1"

        view.onEnabledChanged(true)
    }


}
