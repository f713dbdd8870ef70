package app.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.google.firebase.FirebaseApp
import net.openid.appauth.AuthorizationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import result.Outcome
import standin.IdentityProvider
import standin.PassengerApiServer
import testing.SignInBrowser
import testing.screenTexts
import testing.idleUntil

/**
 * The start as the app runs it for a signed-out user: the launcher opens the Login screen, whose view model the
 * activity component builds; signing in goes through AppAuth at the identity-provider stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val api = PassengerApiServer().start()
    private val identity = IdentityProvider(api).start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    init {
        // the sign-in's progress indicator animates forever: frames only come as the tests move the clock on
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        identity.stop()
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** The next activity started from the app, waiting (up to 10 s, main looper running) for the routing. */
    private fun nextStartedScreen(): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(5)
        }
        return null
    }

    /** Starts the app at its launcher and opens the screen it routes to: Login for a signed-out user. */
    private fun startAtLogin(): ActivityController<LoginActivity> {
        // Android starts the manifest's providers (the default FirebaseApp) before the first activity;
        // Robolectric only on first use.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = nextStartedScreen()!!
        // Robolectric also records each start as a start for result: take the launcher's, so that the next is sign-in's
        shadowOf(launcher.get()).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        idleUntil { screenTexts(login.get()).isNotEmpty() }
        return login
    }

    /** Signs in on the Login screen and waits for the authorization request that AppAuth starts for a result. */
    private fun requestSignIn(login: ActivityController<LoginActivity>) {
        login.get().viewModel.signIn()
        idleUntil { shadowOf(login.get()).peekNextStartedActivityForResult() != null }
        shadowOf(app).nextStartedActivity // the same start, as Robolectric also records it as a plain one
    }

    @Test
    fun aSignedOutUserSignsInAtTheIdentityProviderAndTheLauncherRoutesOnToOnboarding() {
        api.addAccount(User(userId = "u-7", firstName = "Ana", email = "ana@example.com"))
        SignInBrowser.install()
        val login = startAtLogin()
        assertEquals(listOf("Fleetcars", "Sign in to book your ride", "Sign in"), screenTexts(login.get()))

        requestSignIn(login)
        SignInBrowser.signIn(login, "u-7")

        assertEquals(
            "com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity",
            nextStartedScreen()?.component?.className
        )
        val component = app.generatedComponent() as AppComponent
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        assertTrue(LoginTokenRepository(userPreferences, userPreferences).getTokens() is Outcome.SuccessOutcome)
        // Signed in, this device is registered for push
        assertEquals(1, api.devices("u-7").size)
    }

    @Test
    fun aCancelledSignInShowsTheErrorWithRetryAndStaysOnLogin() {
        SignInBrowser.install()
        val login = startAtLogin()
        requestSignIn(login)
        val request = shadowOf(login.get()).nextStartedActivityForResult

        shadowOf(login.get()).receiveResult(
            request.intent, Activity.RESULT_CANCELED, AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent()
        )
        idleUntil { "Try again" in screenTexts(login.get()) }

        assertEquals(
            listOf("Fleetcars", "Sign in to book your ride", "Sign-in did not complete.", "Try again"),
            screenTexts(login.get())
        )
        assertEquals(null, nextStartedScreen())
    }
}
