package app.navigation

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import preferences.KeyValueStore
import standin.PassengerApiServer

/**
 * The launcher's routing as the app's components join it: LauncherActivity's view model loads the screen through
 * the launcher flow coordinator (AppComponent.launcherFlowCoordinator()), answered by the passenger-API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherRoutingTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Starts the app at its launcher activity (its view model comes from the activity component) and waits,
     * with the main looper running, until the route is taken.
     */
    private fun startLauncher(intent: Intent? = null): LauncherActivity {
        // Android starts the manifest's providers (the default FirebaseApp) before the first activity;
        // Robolectric only on first use.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        val loading = launcher.viewModel.viewModelScope.coroutineContext[Job]!!
        while (loading.children.any { it.isActive }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return launcher
    }

    /**
     * The activity the launcher started; one that this build does not hold yet (its issue comes later) is
     * the one the flow launcher reported unavailable.
     */
    private fun openedScreen(): String? =
        shadowOf(app).nextStartedActivity?.component?.className
            ?: ShadowLog.getLogs().firstNotNullOfOrNull { Regex("Flow for class name : (\\S+) is unavailable").find(it.msg)?.groupValues?.get(1) }

    private fun signIn(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    }

    @Test
    fun aSignedOutUserIsSentToLogin() {
        startLauncher()

        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", openedScreen())
    }

    @Test
    fun aSignedInNewUserIsSentToOnboarding() {
        signIn(User("u-new", email = "new@example.com"))

        startLauncher()

        assertEquals("com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity", openedScreen())
    }

    @Test
    fun anOnboardedUserGoesOnToTheBookingScreenAfterTheRidesInProgress() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addActiveBooking("u-1", Booking(id = "b-7"))
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }

        startLauncher()

        assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", openedScreen())
    }

    @Test
    fun anUpdateRequiredAnswerShowsTheDeprecationNotice() {
        api.setVersionPolicy("99.0.0", null, "market://details?id=com.belronex.fleetcars")
        val launcher = startLauncher()

        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals(app.getString(R.string.deprecation_notice_description), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(launcher.isFinishing)
        assertEquals(null, openedScreen())
    }
}
