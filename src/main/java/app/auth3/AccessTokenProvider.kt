package app.auth3

import result.Outcome

/**
 * Describes a class used to get access token for the current user
 * @see StoredAccessTokenProvider
 */
interface AccessTokenProvider {
    /**
     * Retrieves the access token of logged in user, or [Outcome.ErrorOutcome] if user is not logged in
     */
    fun fetchAccessToken(): Outcome<String>
}
