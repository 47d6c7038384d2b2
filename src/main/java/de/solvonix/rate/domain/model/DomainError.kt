/*
 * Carries an optional error title and message and can be thrown, since it extends Throwable.
 */
package de.solvonix.rate.domain.model

data class DomainError(
    val errorTitle: String?,
    val errorMessage: String?
) : Throwable()
