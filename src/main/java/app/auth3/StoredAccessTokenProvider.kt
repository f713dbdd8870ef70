/*
 * Supplies an access token by reading the token store on each call; a missing token and a failed
 * read both return the same error.
 */
package app.auth3

import app.auth4.TokenStore as LoginTokenRepository
import app.auth4.TokenStore
import app.error.AppError
import result.Outcome

/**
 * Retrieves access token from cache
 */
class StoredAccessTokenProvider(
    tokenStore: TokenStore,
) : AccessTokenProvider {
    /**
     * Both imports name the same TokenStore type, so this is the constructor argument unchanged.
     */
    private val loginTokenRepository: LoginTokenRepository = tokenStore

    override fun fetchAccessToken(): Outcome<String> {
        return when (val cachedTokens = loginTokenRepository.getTokens(null)) {
            is Outcome.SuccessOutcome ->
                cachedTokens.data.accessToken?.let {
                    Outcome.SuccessOutcome(it)
                } ?: Outcome.ErrorOutcome(AppError("Missing access token"))
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Missing access token"))
        }
    }
}
