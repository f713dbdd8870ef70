package app.login

import account2.AccountTokensMapperImpl
import analytics.event.AnalyticsSink
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.TrackEventUseCaseImpl
import app.auth4.AuthDataSource
import app.auth4.CurrentAccountStore
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.login2.LoginUseCaseImpl
import app.navigation7.DismissLoginAction
import app.navigation7.LoginNavigationAdapter
import app.navigation7.OnLoginCompleteReferenceLogin
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ActivityContextProvider
import net.openid.appauth.AuthorizationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import result.Outcome
import standin.IdentityProvider
import standin.PassengerApiServer
import testing.SignInBrowser
import testing.screenTexts
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import com.belronex.fleetcars.R

/**
 * LoginViewModel built as ActivityComponentImpl builds it (case 7), signing in through AppAuth at the
 * identity provider stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val api = PassengerApiServer().start()
    private val identity = IdentityProvider(api).start()

    /** The activities started since the last call (the launcher routing starts the next screen from the application). */
    private fun startedScreens(): List<String?> {
        val app = RuntimeEnvironment.getApplication()
        return generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
    }

    @After
    fun tearDown() {
        identity.stop()
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun viewModel(): LoginViewModel {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Android starts the manifest's providers (FirebaseInitProvider: the default FirebaseApp) before
        // the application; Robolectric only on first use.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        val contextProvider = component.contextProvider.get() as ActivityContextProvider
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        val appPreferences = component.appPreferencesProvider.get() as KeyValueStore
        val loginTokenRepository = LoginTokenRepository(userPreferences, userPreferences)
        val loginUseCase = LoginUseCaseImpl(
            AuthDataSource(contextProvider),
            component.clearUserCacheUseCase(),
            AccountTokensMapperImpl(loginTokenRepository, CurrentAccountStore(appPreferences, loginTokenRepository))
        )
        val loginNavigator = component.launcherFlowCoordinator()
        return LoginViewModel(
            app, loginUseCase, LoginNavigationAdapter(loginNavigator), AppComponent.errorMessageMapper(component),
            TrackEventUseCaseImpl(component.analyticsDataSourceProvider.get() as AnalyticsSink),
            // the first-commit reference class is the Function1<Continuation, Any?> that a suspend () -> Unit compiles to
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            (OnLoginCompleteReferenceLogin(component.launcherFlowCoordinator()) as Any as suspend () -> Unit),
            DismissLoginAction(loginNavigator)
        )
    }

    /** Hands the result on as LoginActivity.onActivityResult does, and lets the main looper turn until it is handled. */
    private fun handleResult(viewModel: LoginViewModel, data: Intent?) {
        val handling = viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.handleLoginResult(data) }
        idleUntil { handling.isCompleted }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signingInAtTheIdentityProviderStoresTheUsersTokensAndCallsOnLoginComplete() {
        api.addAccount(User(userId = "u-7", firstName = "Ana", email = "ana@example.com"))
        SignInBrowser.install()
        val requester = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val viewModel = viewModel()

        viewModel.checkSession()
        viewModel.signIn()
        idleUntil { shadowOf(requester.get()).peekNextStartedActivityForResult() != null }
        assertTrue(viewModel.loadingState.value == true)
        val result = SignInBrowser.signIn(requester, "u-7")
        viewModel.onRetry()
        startedScreens()
        handleResult(viewModel, result)

        // login complete: the launcher routing goes on, to onboarding for this new user
        assertEquals(listOf("com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity"), startedScreens())
        assertFalse(viewModel.errorState.value == true)
        val component = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        val tokens = LoginTokenRepository(userPreferences, userPreferences).getTokens()
        assertTrue(tokens is Outcome.SuccessOutcome)
    }

    @Test
    fun aCancelledSignInShowsTheErrorStateAndStaysOnLogin() {
        val viewModel = viewModel()
        viewModel.checkSession()

        handleResult(viewModel, AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent())
        assertTrue(viewModel.errorState.value == true)

        handleResult(viewModel, null)
        assertTrue(viewModel.errorState.value == true)
        assertFalse(viewModel.loadingState.value == true)
        assertEquals(emptyList<String?>(), startedScreens())
    }

    @Test
    fun theScreenShowsTheSignInAndAfterACancelTheErrorWithRetry() {
        val viewModel = viewModel()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.BaseAppTheme_Login_Light)
        activity.setContentView(ComposeView(activity).apply {
            setContent { MaterialTheme { LoginScreen(viewModel) } }
        })
        controller.start().resume().visible()
        viewModel.checkSession()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Fleetcars", "Sign in to book your ride", "Sign in"), screenTexts(activity))

        handleResult(viewModel, null)
        assertEquals(
            setOf("Fleetcars", "Sign in to book your ride", "Sign-in did not complete.", "Try again"),
            screenTexts(activity).toSet()
        )
    }
}
