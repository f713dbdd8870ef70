package app.support

/**
 * The claims of an OpenID id token that the app reads: subject, expiry and issue time (epoch seconds).
 */
data class IdTokenClaims(
    val sub: String?,
    val exp: Long?,
    val iat: Long?,
)
