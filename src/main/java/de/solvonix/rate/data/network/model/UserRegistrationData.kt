/*
 * Pairs an email with a password in one plain data class.
 */
package de.solvonix.rate.data.network.model

data class UserRegistrationData(val email: String, val password: String)
