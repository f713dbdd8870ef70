/*
 * Builds the rating submit use case from the app component's Retrofit builder and rated-booking
 * gateway, with LocalApi answering the HTTP calls. A rating answered with 200 becomes exactly one
 * POST for the booking and adds the booking's id to the gateway's list. A 500 answer yields an
 * error result.
 */
package rating

import app.di2.AppComponent
import app.network.NetworkClient
import app.ratings2.RatingsApi
import app.ratings2.RatingsNetworkDataSource
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import gateway.Gateway
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result
import retrofit2.Retrofit
import testing.LocalApi

/**
 * The trip rating's submit use case as the activity component builds it (ActivityComponentImpl.submitRatingUseCase):
 * the rating goes to the passenger API and the booking joins the rated ones.
 */
@RunWith(RobolectricTestRunner::class)
class CreateBookingRatingUseCaseTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts its own server on the
     * port the app calls. tearDown must close it so the next test can bind that port.
     */
    private val api = LocalApi()

    @After
    fun tearDown() {
        api.close()
        FirebaseApp.clearInstancesForTest()
    }

    private fun component(): AppComponent {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        return app.generatedComponent() as AppComponent
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aRatingIsPostedAndTheBookingRemembered() = runBlocking {
        val component = component()
        // The component's builder carries the app's base URL, which is where LocalApi listens.
        val retrofitBuilder = component.retrofitBuilderProvider.get() as Retrofit.Builder
        val ratedBookingIds = component.ratedBookingIdsRepositoryProvider.get() as Gateway<List<String>>
        val useCase = CreateBookingRatingUseCaseImpl(
            RatingsNetworkDataSource(NetworkClient(RatingsApi::class.java, retrofitBuilder)), ratedBookingIds
        )

        val result = useCase.createRating("b-1", 4f, " Friendly driver ", listOf("clean"), "en")

        // Success is reported as Result.Loading.
        assertEquals(Result.Loading, result)
        // single() fails unless the use case made exactly one request.
        assertEquals("POST /v1/ratings/bookings/b-1", api.requests.single().line)
        assertTrue("b-1" in ratedBookingIds.get().successOrNull()!!)
    }

    @Test
    fun aRefusedRatingIsAnError() = runBlocking {
        // This is set before anything is built, so every request, whatever its path, gets 500.
        api.status = 500
        val component = component()
        val retrofitBuilder = component.retrofitBuilderProvider.get() as Retrofit.Builder
        @Suppress("UNCHECKED_CAST")
        val useCase = CreateBookingRatingUseCaseImpl(
            RatingsNetworkDataSource(NetworkClient(RatingsApi::class.java, retrofitBuilder)),
            component.ratedBookingIdsRepositoryProvider.get() as Gateway<List<String>>
        )

        assertTrue(useCase.createRating("b-2", 2f, null, emptyList(), "en") is Result.ErrorResult)
    }
}
