package app.settings

import android.os.Looper
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity
import com.google.firebase.FirebaseApp
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import org.junit.After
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
import standin.PassengerApiServer
import testing.screenTexts
import java.time.Duration
import testing.idleUntil

/**
 * The settings flow: SettingsActivity sets its nav graph from SettingsFlowNavigatorImpl, whose one screen in the
 * sources is the favourites list (its view model navigates through the settings navigator), against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // Frames run only as the test advances the main looper.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Held so tearDown can destroy the activity; it stays null if building the activity failed.
     */
    private var screen: ActivityController<SettingsActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        // Lets the destroyed screen's last queued frames run before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theSettingsFlowOpensOnTheSavedPlaces() {
        api.addAccount(User("u-1", email = "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        // One favourite of type HOME with its label, address and coordinates.
        api.addFavourite("u-1", Favourite("f-home", "Home", "1 Rua Augusta, Lisboa", 38.71, -9.14, type = FavouriteType.HOME))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()

        screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = screen!!.get()
        idleUntil { screenTexts(settings).contains("1 Rua Augusta, Lisboa") }

        // Besides the saved home place, the list must show the "Add work" entry.
        assertTrue(screenTexts(settings).toString(), screenTexts(settings).containsAll(listOf("Home", "1 Rua Augusta, Lisboa", "Add work")))
    }
}
