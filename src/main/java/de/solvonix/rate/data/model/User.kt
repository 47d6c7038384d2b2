/*
 * Maps a Gson-deserialized user record, whose birth date and zip code arrive under snake_case
 * keys, into domain UserData, choosing a SexType from the sex string and passing the other fields
 * through.
 */
package de.solvonix.rate.data.model

import app.rate.data.mapper.DomainConvertible
import com.google.gson.annotations.SerializedName
import de.solvonix.rate.domain.model.SexType
import de.solvonix.rate.domain.model.UserData

data class User(val email: String,
                val sex: String?,
                @SerializedName("birth_date") val birthDate: Long?,
                @SerializedName("zip_code") val zipCode: String?,
                val country: String?) : DomainConvertible<UserData> {

    /**
     * Convert to domain object.
     */
    override fun asDomain() =
            UserData(email = this.email,
                    sexType = when {
                        // Null or unmatched sex strings fall to the else branch and also become
                        // MALE; only a match with Sex.WOMAN gives FEMALE.
                        this.sex == Sex.WOMAN.sexType -> SexType.FEMALE.INSTANCE
                        this.sex == Sex.MAN.sexType -> SexType.MALE.INSTANCE
                        else -> { SexType.MALE.INSTANCE
                        }},
                    birthday = this.birthDate,
                    zipCode = this.zipCode,
                    country = this.country)

}
