/*
 * Holds the access, refresh and ID tokens, any of which may be null.
 */
package com.belronex.core.data.model.auth

data class Tokens(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?
)
