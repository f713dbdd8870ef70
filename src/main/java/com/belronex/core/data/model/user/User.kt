/*
 * The user profile as JSON: the key id lands in userId and emailVerified lands in isEmailVerified.
 * Every parameter has a default, so missing text fields stay null and a missing emailVerified
 * reads as false.
 */
package com.belronex.core.data.model.user

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val userId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("analyticsId") val analyticsId: String? = null,
    @SerializedName("languageCode") val languageCode: String? = null,
    @SerializedName("emailVerified") val isEmailVerified: Boolean = false
)
