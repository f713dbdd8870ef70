package app.login2

import android.content.Intent
import account2.AccountTokensMapper
import auth2.AuthState
import auth2.DomainAuthRequest
import app.booking.access.BookingLoader
import clearusercache.ClearUserCacheUseCase

/**
 * Implementation of [LoginUseCase] which delegates authentication to [BookingLoader], hands the
 * tokens to [AccountTokensMapper] and clears user data via [ClearUserCacheUseCase].
 */
internal class LoginUseCaseImpl(
    private val authRepository: BookingLoader,
    private val tokenStore: ClearUserCacheUseCase, // TODO : Investigate why we clear cache that often?
    private val sessionManager: AccountTokensMapper
) : LoginUseCase {
    /**
     * Handles redirect with a token in the intent.
     * Persists tokens and clears user data.
     */
    override suspend fun redirect(intent: Intent): AuthState {
        val state = authRepository.fetchBookingFromIntent(intent)

        if (state is AuthState.Authenticated) {
            sessionManager.toAccount(state.tokens)
            tokenStore.clear()
        }

        return state
    }

    // TODO : use constant for scopes
    override suspend fun authorize(): AuthState {
        // send the request through the auth repository
        val request = DomainAuthRequest(scopes = listOf("offline", "openid"))
        return authRepository.fetchBookingFromNotification(request)
    }
}
