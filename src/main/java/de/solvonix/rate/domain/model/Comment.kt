/*
 * Pairs a CommentType with its data string under a random default UUID.
 */
package de.solvonix.rate.domain.model

import java.util.UUID

data class Comment(
    val uuid: String = UUID.randomUUID().toString(),
    val type: CommentType,
    val data: String
)
