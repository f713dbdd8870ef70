/*
 * Holds the three nullable token strings as one immutable value.
 */
package app.auth2

data class DomainTokens(
    @JvmField val accessToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val idToken: String?
)
