/*
 * Holds a user's email plus optional, mutable profile fields that may be unset.
 */
package de.solvonix.rate.domain.model

data class UserData(
    val email: String,
    var sexType: SexType?,
    var birthday: Long?,
    var zipCode: String?,
    var country: String?
)
