/*
 * Declares reading tokens, optionally by key, and saving them.
 */
package app.auth4

import com.belronex.core.data.model.auth.Tokens
import result.Outcome
import result.Result

interface TokenStore {
    fun getTokens(key: String? = null): Outcome<Tokens>
    fun saveTokens(tokens: Tokens): Result.Loading
}
