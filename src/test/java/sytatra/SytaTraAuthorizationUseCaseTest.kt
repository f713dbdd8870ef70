/*
 * Checks the payment-authorization use case that the app component provides, against LocalApi. The
 * use case reads future bookings from /v2/history/me. It answers true for an entry that requires
 * payment authorization and false when the entry does not.
 */
package sytatra

import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.LocalApi

/**
 * The prebooking payment-authorization check (SytaTra) as the AppComponent provides it to the activity
 * component's view models, against a local passenger API.
 */
@RunWith(RobolectricTestRunner::class)
class SytaTraAuthorizationUseCaseTest {
    private val api = LocalApi()

    @After
    fun tearDown() {
        api.close()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Starting the Firebase init provider first ensures the default FirebaseApp exists before the
     * component hands out the use case.
     */
    private fun useCase(): SytaTraAuthorizationUseCase {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        return component.sytaTraAuthorizationUseCaseProvider.get() as SytaTraAuthorizationUseCase
    }

    @Test
    fun aFutureBookingAwaitingPaymentAuthorizationIsFound() = runBlocking {
        // Only this path gets the canned history; other requests get LocalApi's default empty
        // body.
        api.bodies["/v2/history/me"] = """[{"id":"p1","bookingId":"2001","status":"NEW","requiresPaymentAuthorization":true}]"""

        assertTrue(useCase().doWeHavePrebookingThatNeedsAuthorization())
        // Other calls may reach the API too, so the history request is picked out by its request
        // line.
        val history = api.requests.single { it.line == "GET /v2/history/me" }
        assertTrue(history.query!!.contains("filter[]=future"))
    }

    @Test
    fun futureBookingsWithoutPendingAuthorizationNeedNone() = runBlocking {
        api.bodies["/v2/history/me"] = """[{"id":"p1","bookingId":"2001","status":"NEW","requiresPaymentAuthorization":false}]"""

        assertFalse(useCase().doWeHavePrebookingThatNeedsAuthorization())
    }
}
