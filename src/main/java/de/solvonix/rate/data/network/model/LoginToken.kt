package de.solvonix.rate.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * This object store the returned token from backend.
 */
data class LoginToken(@SerializedName("access_token")
                      val accessToken: String,
                      @SerializedName("token_type")
                      val tokenType: String)
