/*
 * Checks the coverage use case against a local HTTP server: each call becomes one GET with the
 * coordinates as query, and only an answer carrying a coverage flag counts as success. The use
 * case is built fresh from the app component's coverage client for each call, while the same
 * server serves every call in a test.
 */
package app.location2

import app.coverage2.CoverageNetworkDataSource
import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Outcome
import testing.LocalApi

/**
 * The booking map's coverage check as the booking view model gets it: the coverage API on the app's
 * Retrofit client, read by CoverageNetworkDataSource.
 */
@RunWith(RobolectricTestRunner::class)
class LocationRangeUseCaseTest {
    /**
     * Closed after each test; its body and status stay in force until changed.
     */
    private val api = LocalApi()

    @After
    fun tearDown() {
        api.close()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Builds the use case on the app component's own coverage client, so requests go through the
     * app's Retrofit setup.
     */
    private fun useCase(): LocationRangeUseCaseImpl {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        return LocationRangeUseCaseImpl(CoverageNetworkDataSource(component.coverageNetworkClient()))
    }

    @Test
    fun asksTheServerWhetherThePlaceIsServed() = runBlocking {
        api.body = """{"coverage":true}"""

        val result = useCase().isWithinArea(52.37, 4.89)

        // single() also proves that one call makes exactly one request.
        val request = api.requests.single()
        assertEquals("GET /v1/coverage", request.line)
        // Latitude comes before longitude in the query.
        assertEquals("latitude=52.37&longitude=4.89", request.query)
        assertEquals(true, (result as Outcome.SuccessOutcome).data)
    }

    @Test
    fun anAnswerWithoutCoverageOrAnErrorAnswerIsAnError() = runBlocking {
        // A successful answer lacking the coverage field still gives ErrorOutcome.
        api.body = "{}"
        assertTrue(useCase().isWithinArea(52.37, 4.89) is Outcome.ErrorOutcome)

        // Same server, now failing: an error status gives ErrorOutcome too.
        api.status = 500
        api.body = """{"message":"down"}"""
        assertTrue(useCase().isWithinArea(52.37, 4.89) is Outcome.ErrorOutcome)
    }
}
