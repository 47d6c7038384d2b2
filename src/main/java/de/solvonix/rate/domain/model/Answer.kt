/*
 * Holds one answer to a question on a page. Each default UUID is random, so two answers with the
 * same content are still unequal.
 */
package de.solvonix.rate.domain.model

import java.util.UUID

data class Answer(

    val uuid: String = UUID.randomUUID().toString(),
    val questionID: Int,
    val pageId: Int,
    val text: String,
    val details: String?,
    val date: Long,
    val comments: List<Comment>?
)
