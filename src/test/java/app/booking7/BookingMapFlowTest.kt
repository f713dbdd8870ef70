package app.booking7

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.map.models.MapMarkerChipEtaModel
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.FusedLocation
import java.util.Base64
import testing.idleUntil

/**
 * The booking map (B1) as the launcher opens it for an onboarded user: BookingActivity's view model finds the device's
 * position, the pickup address there, its ETA and the cars around it, against the passenger-API stand-in. Play
 * services' map renderer doesn't load here: what the map would be handed is read from the view model's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FusedLocation::class])
class BookingMapFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun signInOnboarded(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"${user.userId}"}""".toByteArray())
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "e30.$claims."))
        userPreferences.putString("LOGGED_IN_USER_ID", user.userId, null)
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
    }

    /** The device is at [latitude], [longitude], and the app may know it. */
    private fun placeDevice(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER).forEach { provider ->
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).simulateLocation(Location(provider).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
            })
        }
    }

    private fun openBookingScreen(): BookingActivity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var next: android.content.Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(BookingActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
    }

    @Test
    fun theMapShowsThePickupAddressAtThePositionItsEtaAndTheCarsAround() {
        signInOnboarded(User("u-1", "Ana", "Silva", "ana@example.com"))
        placeDevice(52.3731, 4.8926)
        api.addAddress("p-1", "Dam 1, Amsterdam", 52.3731, 4.8927)
        api.addAddress("p-2", "Damrak 80, Amsterdam", 52.3760, 4.8950)
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        // 550 m north of the pickup: two minutes away; the other car is outside the 7 km the app asks about
        api.addVehicle(BookingDriver(id = "v-1", ref = "d-1", currentPosition = BookingLocation(52.3780, 4.8926)))
        api.addVehicle(BookingDriver(id = "v-2", ref = "d-2", currentPosition = BookingLocation(52.5200, 4.8926)))

        val booking = openBookingScreen()
        val viewModel = booking.viewModel
        idleUntil {
            (booking.bookingState.value.pickupMarker.chip as? MapMarkerChipEtaModel)?.eta != null &&
                viewModel.selraDexEvents.value != null
        }

        // the pickup is the place at the device's position; its marker (the screen's state) carries the ETA
        val pickup = viewModel.booking.pickupAddress!!
        assertEquals("p-1" to "Dam 1, Amsterdam", pickup.id to pickup.description)
        assertEquals(52.3731 to 4.8926, pickup.coordinates!!.latitude to pickup.coordinates!!.longitude)
        assertEquals(2, (booking.bookingState.value.pickupMarker.chip as MapMarkerChipEtaModel).eta)
        val cars = viewModel.selraDexEvents.value!!.peekContent()
        assertEquals(listOf("d-1" to (52.3780 to 4.8926)), cars.map { it.id to (it.position!!.latitude to it.position!!.longitude) })
    }
}
