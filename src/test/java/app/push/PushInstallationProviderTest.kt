/*
 * Checks that the push installation id is written to the app preferences during application start,
 * and that a later ensureInstallation call leaves the stored value unchanged.
 */
package app.push

import android.os.Looper
import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import result.Outcome

@RunWith(RobolectricTestRunner::class)
class PushInstallationProviderTest {

    // Robolectric makes a new Application for each test in one JVM; Firebase keeps its apps statically.
    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()


    @Test
    fun theInstallationIdIsMadeOnceAndKeptAcrossStarts() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Runs the start-up work queued on the main looper before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle()
        val preferences = (app.generatedComponent() as AppComponent).appPreferencesProvider.get() as KeyValueStore

        val first = preferences.getString(PushInstallationProvider.PUSH_INSTALLATION_ID, null)
        assertTrue(first is Outcome.SuccessOutcome)

        // Called after start-up has already stored an id, so the check below compares the value
        // before and after this call.
        app.initializeNotificationsUseCase.ensureInstallation()
        assertEquals(first, preferences.getString(PushInstallationProvider.PUSH_INSTALLATION_ID, null))
    }
}
