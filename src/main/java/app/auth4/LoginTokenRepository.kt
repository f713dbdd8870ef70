/*
 * Persists the three LOGIN_* tokens through the injected key-value store and rebuilds a Tokens
 * value from them. Reads go through readToken, which turns any non-success Outcome into null.
 * getTokens then needs both the refresh and ID tokens, while the access token may be missing.
 * Writes and removals pass a null user id to the store.
 */
package app.auth4

import app.error.AppError
import com.belronex.core.data.model.auth.Tokens
import preferences.KeyValueStore
import result.Outcome
import result.Result

/**
 * Reads and writes the LOGIN_* tokens in the key-value store.
 */
class LoginTokenRepository(
    private val tokenReader: KeyValueStore,
    private val tokenStore: KeyValueStore
) : TokenStore {

    override fun getTokens(userId: String?): Outcome<Tokens> {
        val accessToken = readToken("LOGIN_ACCESS_TOKEN", userId)
        val refreshToken = readToken("LOGIN_REFRESH_TOKEN", userId)
        val idToken = readToken("LOGIN_ID_TOKEN", userId)

        // Example: stored refresh and ID tokens with no access token still give a SuccessOutcome
        // whose accessToken is null, while a missing refresh or ID token gives the ErrorOutcome.
        val tokens = if (refreshToken != null && idToken != null) {
            Tokens(
                accessToken = accessToken,
                refreshToken = refreshToken,
                idToken = idToken
            )
        } else {
            null
        }
        return if (tokens != null) Outcome.SuccessOutcome(tokens)
        else Outcome.ErrorOutcome(AppError("Failed to get tokens"))
    }

    override fun saveTokens(tokens: Tokens): Result.Loading {
        // Null fields are skipped, so any value already stored under that key is left as it was
        // rather than erased.
        tokens.accessToken?.let { tokenStore.putString("LOGIN_ACCESS_TOKEN", it, null) }
        tokens.refreshToken?.let { tokenStore.putString("LOGIN_REFRESH_TOKEN", it, null) }
        tokens.idToken?.let { tokenStore.putString("LOGIN_ID_TOKEN", it, null) }
        return Result.Loading
    }

    /** Signs out: the LOGIN_* tokens go (SessionLogout). */
    fun clearTokens(): Result.Loading {
        listOf("LOGIN_ACCESS_TOKEN", "LOGIN_REFRESH_TOKEN", "LOGIN_ID_TOKEN").forEach { tokenStore.remove(it, null) }
        return Result.Loading
    }

    private fun readToken(key: String, userId: String?): String? =
        tokenStore.getString(key, userId).let { if (it is Outcome.SuccessOutcome) it.data else null }
}
