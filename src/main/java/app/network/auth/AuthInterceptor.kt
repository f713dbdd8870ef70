/*
 * Adds a bearer Authorization header to outgoing requests whenever a stored access token exists.
 * The stored login tokens are read from the user preferences afresh on every request, so a token
 * saved after login applies to the next call.
 */
package app.network.auth

import app.auth.logout.SessionExpiredHandler
import app.auth4.LoginTokenRepository
import app.onboarding.next.NextOnboardingStepUseCase
import app.session.refresh.RefreshTokenUseCase
import app.session.token.AccessTokenUseCase
import app.session.usecase.IsLoggedInUseCase
import okhttp3.Interceptor
import okhttp3.Response
import result.Outcome

class AuthInterceptor(
    val accessTokenUseCase: AccessTokenUseCase,
    val refreshTokenUseCase: RefreshTokenUseCase,
    val isLoggedInUseCase: IsLoggedInUseCase,
    val sessionExpiredHandler: SessionExpiredHandler,
    val nextOnboardingStepUseCase: NextOnboardingStepUseCase,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userPreferences = accessTokenUseCase.sessionPreferences.userPreferences
        val tokens = LoginTokenRepository(userPreferences, userPreferences).getTokens()
        // A failed token read, missing data or a null access token all fall through to the
        // unchanged request.
        val accessToken = (tokens as? Outcome.SuccessOutcome)?.data?.accessToken
            ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
    }
}
