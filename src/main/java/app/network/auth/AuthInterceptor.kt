package app.network.auth

import app.auth.logout.SessionExpiredHandler
import app.onboarding.next.NextOnboardingStepUseCase
import app.session.refresh.RefreshTokenUseCase
import app.session.token.AccessTokenUseCase
import app.session.usecase.IsLoggedInUseCase
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    val accessTokenUseCase: AccessTokenUseCase,
    val refreshTokenUseCase: RefreshTokenUseCase,
    val isLoggedInUseCase: IsLoggedInUseCase,
    val sessionExpiredHandler: SessionExpiredHandler,
    val nextOnboardingStepUseCase: NextOnboardingStepUseCase,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
