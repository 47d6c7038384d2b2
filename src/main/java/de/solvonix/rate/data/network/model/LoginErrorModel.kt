package de.solvonix.rate.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * An error object returned by backend.
 */
data class LoginErrorModel(
        val error: String,
        @SerializedName("error_description") val errorDescription: String,
        @SerializedName("e-mail") val email: String?
)
