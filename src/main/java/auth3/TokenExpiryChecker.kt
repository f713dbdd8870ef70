package auth3

import result.Outcome

/**
 * Defines a contract for checking whether a stored authentication token has expired.
 */
interface TokenExpiryChecker {
    /**
     * Checks if the currently stored token is expired.
     *
     * @return An [Outcome] containing `true` if the token is expired, `false` if valid,
     * or an [app.error.AppError] if the check failed.
     */
    fun isTokenExpired(): Outcome<Boolean>
}
