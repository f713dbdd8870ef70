/*
 * Builds NavigateToTipPostTripUseCaseImpl from the app component against a LocalApi. The LocalApi
 * serves canned bodies and records each request, so the tests can assert which endpoints the check
 * calls. Each test sets its responses first, runs gotoTipPostTripIfNeeded inside runBlocking, and
 * then compares the recorded request lines.
 */
package app.tipping

import app.bookinglist.PastBookingsProvider
import app.config.GoToTipPostTripFunction
import app.di2.AppComponent
import app.history.fetch.FetchHistoryDetailsUseCaseImpl
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.KeyValueStore
import testing.LocalApi

/**
 * The booking screen's check for a tip prompt after a finished ride, built as ActivityComponentImpl case 1 builds it
 * for BookingViewModel, against a local passenger API.
 */
@RunWith(RobolectricTestRunner::class)
class NavigateToTipPostTripUseCaseTest {
    /**
     * Each test instance gets its own LocalApi, which tearDown closes.
     */
    private val api = LocalApi()

    @After
    fun tearDown() {
        api.close()
        FirebaseApp.clearInstancesForTest()
    }

    private fun useCase(): NavigateToTipPostTripUseCaseImpl {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        return NavigateToTipPostTripUseCaseImpl(
            PastBookingsProvider(component.historyNetworkDataSource()),
            FetchHistoryDetailsUseCaseImpl(component.historyNetworkDataSource()),
            GoToTipPostTripFunction(component.elnoViaCoordinatorImpl()),
            component.userPreferencesProvider.get() as KeyValueStore,
            component.configurationRepositoryProvider.get() as ConfigurationRepository,
        )
    }

    /**
     * Each recorded request becomes its method and path line, such as "GET /v2/history/me".
     */
    private fun paths() = api.requests.map { it.line }

    @Test
    fun withoutFleetEngineTheHistoryIsNotAsked() = runBlocking {
        // Every path answers with an empty object, so the configuration has no googleFleetEngine
        // entry.
        api.body = "{}"

        useCase().gotoTipPostTripIfNeeded()

        // Only the configuration is requested; the history endpoints are never called.
        assertEquals(listOf("GET /v1/public/configurations/app-settings"), paths())
    }

    @Test
    fun looksAtThePastRidesOnceAndStopsWhenTheLatestIsNotCompleted() = runBlocking {
        // Bodies are set per path, and here the configuration does include a fleet engine project.
        api.bodies["/v1/public/configurations/app-settings"] = """{"googleFleetEngine":{"projectId":"fleet-project"}}"""
        // The only past ride was cancelled, not completed.
        api.bodies["/v2/history/me"] = """[{"id":"b1","bookingId":"1001","status":"CUSTOMER_CANCELLED"}]"""
        val useCase = useCase()

        useCase.gotoTipPostTripIfNeeded()
        // The second call must not fetch the history again.
        useCase.gotoTipPostTripIfNeeded()

        assertEquals(1, paths().count { it == "GET /v2/history/me" })
        // With no completed ride, no details request is made.
        assertEquals(0, paths().count { it.startsWith("GET /v3/history/details/") })
        val history = api.requests.single { it.line == "GET /v2/history/me" }
        // The history request asks for both past and cancelled bookings through repeated filter[]
        // parameters.
        assertEquals(true, history.query!!.contains("filter[]=past&filter[]=cancelled"))
    }
}
