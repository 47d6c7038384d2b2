/*
 * Groups a questionnaire's header fields with its question and answer rows and converts them into
 * the domain QuestionnaireQuestions. Equality compares all eight properties, and hashCode mixes
 * the same eight in the same order, so equal objects hash alike. Both lists are compared element
 * by element through their elements' own equals. The conversion orders questions by pageOrder and
 * keeps answers in their stored order.
 */
package de.solvonix.rate.data.model

import app.rate.data.mapper.DomainConvertible
import de.solvonix.rate.data.db.model.QuestionAnswer
import de.solvonix.rate.data.db.model.QuestionEntity
import de.solvonix.rate.domain.model.QuestionnaireType

data class QuestionnaireQuestions(

    val id: Int,

    var studyId: Int,

    val name: String,

    var isRead: Boolean,

    val type: String, //questionnaire type

    val lastSeenQuestionIndex: Int,

    val questions: List<QuestionEntity>,

    val questionsAnswers: List<QuestionAnswer>
) : DomainConvertible<de.solvonix.rate.domain.model.QuestionnaireQuestions> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The is-check accepts any instance of this type, and null fails it.
        if (other is QuestionnaireQuestions) {

            val same = (id == other.id && studyId == other.studyId && name == other.name
                    && isRead == other.isRead && type == other.type && lastSeenQuestionIndex == other.lastSeenQuestionIndex
                    && questions == other.questions && questionsAnswers == other.questionsAnswers)

            if (!same) return false
        } else
            return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field; for example, id 1 and
     * studyId 2 give 1 * 31 + 2 = 33 before name is mixed in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + studyId
        result = 31 * result + name.hashCode()
        // isRead adds 1 when true and 0 when false.
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + lastSeenQuestionIndex
        result = 31 * result + questions.hashCode()
        result = 31 * result + questionsAnswers.hashCode()
        return result
    }

    /**
     * The type string maps as in QuestionnaireEntity: only "diary" and "wizard" match, and
     * anything else becomes SURVEY.
     */
    override fun asDomain(): de.solvonix.rate.domain.model.QuestionnaireQuestions =
        de.solvonix.rate.domain.model.QuestionnaireQuestions(
            id = id,
            name = name,
            studyID = studyId,
            questionsList = questions.sortedBy { it.pageOrder }.map { it.asDomain() },
            type = when (type) {
                "diary" -> QuestionnaireType.DAIRY.INSTANCE
                "wizard" -> QuestionnaireType.WIZARD.INSTANCE
                else -> QuestionnaireType.SURVEY.INSTANCE
            },
            questionsAnswersList = questionsAnswers.map {
                it.asDomain()
            }.toList(),
            isRead = isRead,
            lastSeenQuestionIndex = lastSeenQuestionIndex,
        )

}
