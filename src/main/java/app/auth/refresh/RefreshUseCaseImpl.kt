/*
 * Resolves a refresh token, falling back to tokenRepository.getTokens(null) when none is passed,
 * and hands it to authRepository.fetchBookingById. An Authenticated state has its tokens passed to
 * tokenStorage.toAccount before Result.Loading is returned. Any other state, or no token at all,
 * yields Result.ErrorResult.
 */
package app.auth.refresh

import account2.AccountTokensMapperImpl
import app.auth4.LoginTokenRepository
import app.booking.access.BookingLoader
import app.error.AppError
import auth2.AuthState
import result.Outcome
import result.Result

class RefreshUseCaseImpl(
    private val authRepository: BookingLoader,
    private val tokenRepository: LoginTokenRepository,
    private val tokenStorage: AccountTokensMapperImpl
) : RefreshUseCase {
    override suspend fun refresh(refreshToken: String?): Result {
        // Only a null argument triggers the fallback. A non-success outcome or a null stored
        // refreshToken ends in the early error return.
        val validRefreshToken = refreshToken ?: run {
            val tokensResponse = tokenRepository.getTokens(null)
            if (tokensResponse is Outcome.SuccessOutcome) {
                tokensResponse.data.refreshToken
            } else {
                null
            }
        } ?: return Result.ErrorResult(AppError("Failed to get refresh token"))

        val authState = authRepository.fetchBookingById(validRefreshToken)
        return if (authState is AuthState.Authenticated) {
            tokenStorage.toAccount(
                authState.tokens
            )
            return Result.Loading
        } else {
            Result.ErrorResult(AppError("Failed to refresh"))
        }
    }
}
