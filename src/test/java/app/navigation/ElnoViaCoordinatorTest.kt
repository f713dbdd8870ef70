/*
 * Robolectric tests that take the ride-tracking coordinator from the app component and check the
 * intents it starts from the activity on screen. showActivity starts the Firebase init provider
 * and then creates and sets up an activity. Each test must call it before the coordinator, so the
 * started intent can be read from that activity's shadow. One test checks that showDetails wraps a
 * send intent in a chooser. The other checks that awaitResult opens a store page.
 */
package app.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ride-tracking coordinator as the booking screen's view models get it (AppComponent.elnoViaCoordinatorImpl()),
 * acting on the activity that is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ElnoViaCoordinatorTest {
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
    }

    private fun showActivity(): AppCompatActivity {
        // Acquiring and closing the provider's client makes Robolectric start the Firebase init
        // provider before the activity, in the order a device would use.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun sharesTheRideTrackingLink() {
        val activity = showActivity()

        // The first argument is expected as the share text, and the second inside the subject, as
        // the asserts below show.
        component.elnoViaCoordinatorImpl().showDetails("https://track.example/ride/1", "Fleetcars")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT, so the share is checked
        // there.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://track.example/ride/1", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Follow my Fleetcars ride", share.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun opensTheAppsStorePage() = runBlocking {
        val activity = showActivity()

        component.elnoViaCoordinatorImpl().awaitResult()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The package pins the view intent to the store app, not any browser.
        assertEquals("com.android.vending", intent.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.citytaxi", intent.data.toString())
    }
}
