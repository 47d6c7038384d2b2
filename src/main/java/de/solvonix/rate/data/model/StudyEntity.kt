/*
 * Holds a study with its questionnaire records and converts it into the domain Study. The
 * questionnaires pass through ListDomainMapper, and the result is cast to List<Questionnaire>.
 * Equality and hashing use only id and name.
 */
package de.solvonix.rate.data.model

import app.rate.data.mapper.ListDomainMapper
import app.rate.data.mapper.DomainConvertible
import de.solvonix.rate.domain.model.Questionnaire
import de.solvonix.rate.domain.model.Study
import java.util.Objects

data class StudyEntity(

    var id: Int = 0,

    var name: String = "",

    var isManuallyInserted: Boolean = false,

    var questionnaires: List<QuestionnaireEntity> = listOf()

) : DomainConvertible<Study> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StudyEntity

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int =
        Objects.hash(id, name)

    /**
     * id and isManuallyInserted are not passed to Study.
     */
    override fun asDomain() =
        Study(
            name = name,
            questionnaireList = ListDomainMapper.INSTANCE.apply(questionnaires) as List<Questionnaire>
        )
}
