/*
 * Checks two data sources the booking map reads, each built from the application's component and
 * pointed at a local HTTP server. Before each call the test sets that server's response body and
 * status, and afterwards it reads back the requests the server received. One source turns a
 * reverse-geocode response into the pickup address, the other turns a nearby-vehicles response
 * into drivers. Each test also checks the error outcome for an empty or failing response.
 */
package app.booking7

import address2.FetchAddressForCoordinatesUseCaseImpl
import addressdata.AddressRepositoryFactory
import app.di2.AppComponent
import app.nearby.NearbyVehiclesApi
import app.nearby.NearbyVehiclesNetworkDataSource
import app.network.NetworkClient
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import location.LocatorImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Outcome
import retrofit2.Retrofit
import testing.LocalApi

/**
 * What the booking view model reads for its map, built as the activity component builds it: the
 * pickup address at a point (places service) and the drivers around the pickup (nearby vehicles).
 */
@RunWith(RobolectricTestRunner::class)
class BookingMapSourcesTest {
    private val api = LocalApi()

    @After
    fun tearDown() {
        api.close()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Makes the resolver resolve the Firebase init provider before the generated component is
     * read; each test builds its data source from this component.
     */
    private fun component(): AppComponent {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        return app.generatedComponent() as AppComponent
    }

    @Test
    fun thePickupAddressIsTheFirstAddressThePlacesServiceNamesAtThePoint() = runBlocking {
        api.body = """{"source":"google","suggestions":[{"id":"a1","description":"Damrak 1, Amsterdam",
            "info":{"coordinates":{"latitude":52.376,"longitude":4.897}},"locationTypes":["street_address"]},
            {"id":"a2","description":"Damrak 2"}]}"""
        val useCase = FetchAddressForCoordinatesUseCaseImpl(AddressRepositoryFactory(component().placesDataSource()))

        // Of the two suggestions the first is taken, with its coordinates and location types.
        val address = (useCase.fetchAddress(52.376, 4.897) as Outcome.SuccessOutcome).data

        // single() also asserts that exactly one request was made for the lookup.
        assertEquals("GET /v1/places/reverse-geocode", api.requests.single().line)
        assertEquals("a1", address.id)
        assertEquals("Damrak 1, Amsterdam", address.description)
        assertEquals(52.376, address.coordinates!!.latitude, 0.0)
        assertEquals(listOf("street_address"), address.types)

        api.body = """{"suggestions":[]}"""
        // An empty suggestion list gives an ErrorOutcome.
        assertTrue(useCase.fetchAddress(52.376, 4.897) is Outcome.ErrorOutcome)
    }

    @Test
    fun theDriversAroundThePickupComeFromTheNearbyVehiclesService() = runBlocking {
        api.body = """[{"ref":"d7","name":"Ann","currentPosition":{"latitude":52.37,"longitude":4.89}}]"""
        val retrofitBuilder = component().retrofitBuilderProvider.get() as Retrofit.Builder
        val locator = LocatorImpl(NearbyVehiclesNetworkDataSource(NetworkClient(NearbyVehiclesApi::class.java, retrofitBuilder)))

        val drivers = (locator.fetch(52.37, 4.89) as Outcome.SuccessOutcome).data

        val request = api.requests.single()
        assertEquals("GET /v1/vehicles/nearby", request.line)
        // The radius of 7 and the AVAILABLE status are added to the point by the code under test,
        // not passed by this call.
        assertEquals("latitude=52.37&longitude=4.89&radius=7&status=AVAILABLE", request.query)
        // The response's ref becomes the driver's id.
        assertEquals(listOf("d7"), drivers.map { it.id })

        api.status = 500
        // A 500 status turns into an ErrorOutcome.
        assertTrue(locator.fetch(52.37, 4.89) is Outcome.ErrorOutcome)
    }
}
