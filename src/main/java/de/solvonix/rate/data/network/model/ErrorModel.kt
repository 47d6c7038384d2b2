package de.solvonix.rate.data.network.model

/**
 * Error with a title, messages and a status code.
 */
data class ErrorModel(val title: String,
                      val messages: List<String>,
                      val status: Int)
