/*
 * Resolves an account from domain tokens by parsing the ID token, selecting the parsed user
 * through the booking selector and then saving all three tokens to the token store.
 */
package account2

import app.auth2.DomainTokens
import app.auth4.TokenStore
import app.auth4.parseAccount
import app.booking.access.BookingSelector
import app.error.AppError
import app.support.BookingLogHelper
import com.belronex.core.data.model.auth.Tokens
import result.Result

class AccountTokensMapperImpl(
    private val authApi: TokenStore,
    private val accountStore: BookingSelector,
) : AccountTokensMapper {
    override fun toAccount(tokens: DomainTokens): Result {
        // A parsed user makes the function return from inside let, so this val only ever holds the
        // parse-failure error.
        val result = BookingLogHelper.parseAccount(tokens.idToken)?.let { user ->
            return when (val selectAccountResult = accountStore.select(user)) {
                is Result.Loading -> {
                    // Only a Loading selection saves the tokens, and the store's own Result
                    // becomes the answer.
                    authApi.saveTokens(Tokens(accessToken = tokens.accessToken, refreshToken = tokens.refreshToken, idToken = tokens.idToken))
                }
                is Result.ErrorResult -> Result.ErrorResult(AppError("Failed to add tokens"))
            }
        } ?: Result.ErrorResult(AppError("Failed to parse account from tokens"))

        return result
    }
}
