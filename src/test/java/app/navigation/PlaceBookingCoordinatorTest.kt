/*
 * Robolectric tests that drive the booking coordinator through the function-reference wrappers
 * that the booking view model takes. Each test sets up an activity before it asks for the
 * component, so the coordinator acts on that activity. component() starts the Firebase init
 * provider before it returns the app component. After each call the main looper is idled, so work
 * posted to the main thread runs before the asserts.
 */
package app.navigation

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import app.navigation7.GoBackReferenceBooking
import app.navigation7.GoToAppSettingsReferenceBooking
import app.update.AppInfo
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The booking flow's coordinator as AppComponent builds it, driven through the function references
 * that BookingViewModel takes, on top of a started activity.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceBookingCoordinatorTest {

    /**
     * Clears the Firebase instances after each test, so the next test's provider start can
     * register again.
     */
    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * The getter reads the application on each access, not once at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    private fun component(): AppComponent {
        // Starts the Firebase init provider as a device would before use; the client itself is not
        // needed, so it is closed at once.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        return app.generatedComponent() as AppComponent
    }

    @Test
    fun goToAppSettingsOpensThisAppsDetailsInTheSystemSettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val component = component()
        // The application id for the expected package URI comes from the same repository that the
        // app uses.
        val appInfo = component.applicationInfoRepositoryProvider.get() as AppInfo

        GoToAppSettingsReferenceBooking(component.placeBookingCoordinatorImpl()).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The settings screen is expected as a started-for-result activity, so the request code is
        // available to check.
        val intent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.intent.action)
        assertEquals(Uri.fromParts("package", appInfo.getApplicationId(), null), intent.intent.data)
        assertEquals(999, intent.requestCode)
    }

    @Test
    fun goBackLeavesTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        GoBackReferenceBooking(component().placeBookingCoordinatorImpl()).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // isFinishing turns true once the activity's finish has been called.
        assertTrue(activity.isFinishing)
    }
}
