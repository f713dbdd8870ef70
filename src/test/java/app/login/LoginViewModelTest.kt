package app.login

import android.content.Intent
import android.os.Looper
import android.util.Base64
import account2.AccountTokensMapperImpl
import app.analytics2.TrackEventUseCaseImpl
import app.auth2.DomainTokens
import app.auth4.CurrentAccountStore
import app.auth4.LoginTokenRepository
import app.booking.access.BookingLoader
import app.di2.AppComponent
import app.error.AppError
import app.di2.BaseApplication
import app.login2.LoginUseCaseImpl
import auth2.AuthState
import auth2.DomainAuthRequest
import analytics.event.AnalyticsSink
import booking4.BookingStateProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import result.Outcome
import result.Result

/**
 * LoginViewModel as ActivityComponentImpl builds it (case 7), with the app's own login classes; only the
 * AppAuth boundary (the BookingLoader that AuthDataSource implements) answers what the identity provider would.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()

    private class IdentityAnswer(private val redirectState: AuthState) : BookingLoader {
        var authorizeRequest: DomainAuthRequest? = null
        override fun getStatus(tasks: String): Result = Result.Loading
        override suspend fun fetchBookingById(bookingId: String): AuthState = AuthState.Unknown
        override suspend fun fetchBookingFromIntent(intent: Intent): AuthState = redirectState
        override suspend fun fetchBookingFromNotification(authRequest: DomainAuthRequest): AuthState {
            authorizeRequest = authRequest
            return AuthState.Initial
        }
    }

    private var loginCompleted = 0

    private fun viewModel(loader: BookingLoader): Pair<LoginViewModel, KeyValueStore> {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Android starts the manifest's providers (FirebaseInitProvider: the default FirebaseApp) before
        // the application; Robolectric only on first use.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        val loginTokenRepository = LoginTokenRepository(userPreferences, userPreferences)
        val loginUseCase = LoginUseCaseImpl(
            loader,
            component.clearUserCacheUseCase(),
            AccountTokensMapperImpl(loginTokenRepository, CurrentAccountStore(userPreferences, loginTokenRepository))
        )
        val noDeepLink = object : BookingStateProvider {
            override fun observeState() = Outcome.ErrorOutcome(AppError("none"))
        }
        val viewModel = LoginViewModel(
            app, loginUseCase, {}, noDeepLink,
            TrackEventUseCaseImpl(component.analyticsDataSourceProvider.get() as AnalyticsSink),
            { loginCompleted++ }, {}
        )
        return viewModel to userPreferences
    }

    private fun idToken(sub: String): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("{\"alg\":\"none\"}") + "." + part("{\"sub\":\"$sub\"}") + "."
    }

    @Test
    fun signInStartsTheAuthorizationAndShowsLoading() {
        val loader = IdentityAnswer(AuthState.Cancelled)
        val (viewModel, _) = viewModel(loader)
        viewModel.checkSession()
        viewModel.signIn()
        val deadline = System.currentTimeMillis() + 5000
        while (loader.authorizeRequest == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("offline", "openid"), loader.authorizeRequest?.scopes)
        assertTrue(viewModel.loadingState.value == true)
        // resuming while the authorization is out keeps the loading state
        viewModel.onRetry()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.loadingState.value == true)
    }

    @Test
    fun aCancelledResultShowsTheErrorState() = runBlocking {
        val (viewModel, _) = viewModel(IdentityAnswer(AuthState.Cancelled))
        viewModel.handleLoginResult(Intent())
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.errorState.value == true)
        assertFalse(viewModel.loadingState.value == true)
        assertEquals(0, loginCompleted)
    }

    @Test
    fun anAuthenticatedResultStoresTheTokensAndCallsOnLoginComplete() = runBlocking {
        val tokens = DomainTokens(accessToken = "access-1", refreshToken = "refresh-1", idToken = idToken("user-42"))
        val (viewModel, userPreferences) = viewModel(IdentityAnswer(AuthState.Authenticated(tokens)))
        viewModel.handleLoginResult(Intent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, loginCompleted)
        assertEquals(Outcome.SuccessOutcome("user-42"), userPreferences.getString("LOGGED_IN_USER_ID", null))
        assertFalse(viewModel.errorState.value == true)
    }
}
