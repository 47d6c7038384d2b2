/*
 * Holds a questionnaire record that Gson reads from JSON and turns into the domain Questionnaire
 * through asDomain. The annotated fields take their values from differently named JSON keys.
 * Equality and hashing use only id and studyId, so two records with that same pair count as one in
 * sets and maps even when other fields differ. The conversion passes on identity, name, question
 * count, dates, type, read state and last seen index.
 */
package de.solvonix.rate.data.model

import app.rate.data.mapper.DomainConvertible
import com.google.gson.annotations.SerializedName
import de.solvonix.rate.domain.model.Questionnaire
import de.solvonix.rate.domain.model.QuestionnaireType
import java.util.Objects

/**
 * nrOfAnswers, lastAnswerDate, isManuallyDeleted and lastSeenQuestionIndex have defaults and may
 * be left out of a constructor call, but receivedDate has no default and must always be given.
 */
data class QuestionnaireEntity(

    val id: Int,

    var studyId: Int,

    val name: String,

    var isRead: Boolean,

    val questionCount: Int,

    val startDate: Long?,

    val endDate: Long?,

    val type: String, //questionnaire type

    @SerializedName(value = "timeDelayInHours")
    val answerDelayInHours: Int?,

    @SerializedName(value = "isTimeDelayHours")
    val isTimeDelay: Boolean,

    @SerializedName(value = "allowedNumberOfAnswersPerParticipant")
    val maxNrOfAnswers: Int?,

    @SerializedName(value = "isAllowedNumberOfAnswersPerParticipant")
    val areAnswersLimited: Boolean,

    val nrOfAnswers: Int = 0,

    val lastAnswerDate: Long = 0,

    var isManuallyDeleted: Boolean = false,

    val lastSeenQuestionIndex: Int = 0,

    var receivedDate: Long,

    ) : DomainConvertible<Questionnaire> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means that null or an object of any other class is never equal.
        if (javaClass != other?.javaClass) return false

        other as QuestionnaireEntity

        if (id != other.id) return false
        if (studyId != other.studyId) return false

        return true
    }

    override fun hashCode(): Int =
        Objects.hash(id, studyId)

    /**
     * The delay, answer limit, answer count, deletion and received date fields are not passed to
     * Questionnaire.
     */
    override fun asDomain(): Questionnaire =
        Questionnaire(
            id = id,
            studyId = studyId,
            name = name,
            questionsCount = questionCount,
            startDate = startDate,
            endDate = endDate,
            type = when (type) {
                "diary" -> QuestionnaireType.DAIRY.INSTANCE
                "wizard" -> QuestionnaireType.WIZARD.INSTANCE
                else -> QuestionnaireType.SURVEY.INSTANCE
            },
            isRead = isRead,
            lastSeenQuestionIndex = lastSeenQuestionIndex,
        )

}
