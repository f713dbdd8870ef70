/*
 * Drives AuthDataSource through a sign-in against a local identity provider built on the passenger
 * API server. It stores the resulting tokens the way the app does, then checks that the API
 * answers as the signed-in user and that the refresh token authenticates again. Every auth and
 * network call goes through onMain, which runs the call as a coroutine on the main dispatcher and
 * turns Robolectric's main looper until it finishes.
 */
package app.auth4

import account2.AccountTokensMapperImpl
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import auth2.AuthState
import auth2.DomainAuthRequest
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Sign-in through AppAuth against the identity provider stand-in: the code exchange yields the
 * user's tokens, and with them stored as the app stores them the API client is that user; the refresh
 * token gets new ones.
 */
@RunWith(RobolectricTestRunner::class)
class AuthDataSourceTest {
    private val api = PassengerApiServer().start()
    private val identity = IdentityProvider(api).start()

    /**
     * The identity provider is stopped before the API server it was built on.
     */
    @After
    fun tearDown() {
        identity.stop()
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs [block] on the main thread, as the app's view models do, while the main looper turns. */
    private fun <T> onMain(block: suspend () -> T): T {
        // Dispatchers.Main posts to the main looper, which nothing else runs here, so the
        // coroutine only progresses while idle() executes the queued work; the loop has no
        // deadline.
        val call = CoroutineScope(Dispatchers.Main).async { block() }
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { call.await() }
    }

    @Test
    fun signingInAtTheIdentityProviderAuthenticatesAndTheApiAnswersThatUser() {
        api.addAccount(User(userId = "u-7", firstName = "Ana", email = "ana@example.com"))
        SignInBrowser.install()
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        val requester = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val auth = AuthDataSource(component.contextProvider.get() as ActivityContextProvider)

        // The first call, with the scopes, answers AuthState.Initial; the tokens only come once
        // the browser sign-in below hands its result back.
        val started = onMain { auth.fetchBookingFromNotification(DomainAuthRequest(scopes = listOf("offline", "openid"))) }
        assertEquals(AuthState.Initial, started)
        val result = SignInBrowser.signIn(requester, "u-7")
        // The cast fails the test unless the exchange yields AuthState.Authenticated.
        val state = onMain { auth.fetchBookingFromIntent(result) } as AuthState.Authenticated

        // Kept as LoginUseCaseImpl keeps them: the account, then its tokens.
        val appPreferences = component.appPreferencesProvider.get() as KeyValueStore
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        val tokenRepository = LoginTokenRepository(userPreferences, userPreferences)
        // Storing the tokens for the account is what lets the user profile data source call the
        // API as u-7.
        AccountTokensMapperImpl(tokenRepository, CurrentAccountStore(appPreferences, tokenRepository)).toAccount(state.tokens)
        val user = onMain { component.userProfileNetworkDataSource().getUser() }

        assertEquals("u-7", (user as Outcome.SuccessOutcome).data.userId)
        assertEquals("Ana", user.data.firstName)
        // The refresh token alone, passed to fetchBookingById, must again give an authenticated
        // state.
        assertTrue(onMain { auth.fetchBookingById(state.tokens.refreshToken!!) } is AuthState.Authenticated)
    }
}
