package de.solvonix.rate.data.network.model

/**
 * Wraps a list of items (data) loaded from the backend.
 */
data class DataObject<out T>(val data: List<T>)
