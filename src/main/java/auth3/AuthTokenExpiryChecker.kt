/*
 * Decides whether the stored ID token has expired by fetching tokens, reading the exp claim from
 * the ID token and comparing it with the current epoch second. A failed fetch and a missing claim
 * each become an ErrorOutcome with its own message.
 */
package auth3

import app.auth4.LoginTokenRepository
import app.auth4.LoginTokenRepository as LoginTokenRepositoryImpl
import app.error.AppError
import app.support.toIdTokenClaims
import java.time.ZonedDateTime
import result.Outcome

class AuthTokenExpiryChecker(repository: LoginTokenRepositoryImpl): TokenExpiryChecker {
    private val repository: LoginTokenRepository = repository

    override fun isTokenExpired(): Outcome<Boolean> {
        return when (val result = repository.getTokens(null)) {
            is Outcome.SuccessOutcome -> {
                val exp = result.data.idToken.toIdTokenClaims()?.exp
                if (exp != null) {
                    // Strictly greater: with exp 1000, now 1000 gives false and now 1001 gives
                    // true.
                    Outcome.SuccessOutcome(ZonedDateTime.now().toEpochSecond() > exp.toLong())
                } else {
                    Outcome.ErrorOutcome(AppError(message = "Token missing expiration."))
                }
            }
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError(message = "Unable to check tokens."))
        }
    }
}
