package de.solvonix.rate.data.network.model

/**
 * URL of a media file.
 */
data class MediaUrl(val url: String)
