/*
 * Checks how the update repository from the generated AppComponent turns the server's app-version
 * support answer into a DomainUpdate. LocalApi replies with whatever body and status the test
 * sets, and it records each request so its line and query can be checked. checkForUpdate runs the
 * repository on the IO dispatcher while the test thread keeps idling the main looper. Every case,
 * a 503 included, is expected to come back as a success.
 */
package app.update

import android.os.Looper
import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.update.DomainUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.Outcome
import testing.LocalApi

/**
 * The forced-update check: the server's app-version support check decides whether this version must
 * update or is deprecated; the store (Play's in-app update stand-in) has no update of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationUpdateRepositoryTest {
    private val api = LocalApi()

    @After
    fun tearDown() {
        api.close()
        FirebaseApp.clearInstancesForTest()
    }

    private fun checkForUpdate(): DomainUpdate {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val repository = (app.generatedComponent() as AppComponent).applicationUpdateRepository()
        // As in the app: off the main thread, whose looper delivers the store's answer.
        val check = CoroutineScope(Dispatchers.IO).async { repository.checkForUpdate() }
        // The test polls instead of awaiting. The check needs the main looper to deliver the
        // store's answer, and blocking this thread would stop the looper from ever being idled.
        while (!check.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The cast fails the test if the repository returns anything other than a success.
        return (runBlocking { check.await() } as Outcome.SuccessOutcome).data
    }

    @Test
    fun aDeprecatedVersionIsReportedWithTheServersStoreLink() {
        api.body = """{"isUpdateRequired":true,"isDeprecated":true,"storeUrl":"market://details?id=com.belronex.fleetcars"}"""

        val update = checkForUpdate()

        assertEquals("GET /v1/public/configurations/app-version/support-check", api.requests.single().line)
        assertEquals(
            "bookingChannelId=YOUR_BOOKING_CHANNEL_ID&platform=android&appProductVersion=34.14.0",
            api.requests.single().query,
        )
        // The server says both required and deprecated. The result's first flag is still false and
        // its second true, and it keeps the server's store link.
        assertEquals(DomainUpdate(false, true, "market://details?id=com.belronex.fleetcars"), update)
    }

    @Test
    fun aSupportedVersionOrAFailedCheckNeedsNoUpdate() {
        api.body = """{"isUpdateRequired":false,"isDeprecated":false}"""
        assertEquals(DomainUpdate(false, false, null), checkForUpdate())

        // With a 503 and an empty body, the result is still a success, with both flags false and
        // no link.
        api.status = 503
        api.body = ""
        assertEquals(DomainUpdate(false, false, null), checkForUpdate())
    }
}
