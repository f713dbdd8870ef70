package app.pickup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.auth4.LoginTokenRepository
import app.offer.OfferFlow
import com.belronex.core.data.model.auth.Tokens
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.KeyValueStore
import testing.idleUntil
import java.util.Base64

/** The booking screen as the launcher opens it for a signed-in, onboarded user, the device at [latitude], [longitude] (needs FusedLocation). */
fun openBookingFromLauncher(app: PassengerAppApplication, userPreferences: KeyValueStore, latitude: Double = 52.3760, longitude: Double = 4.8970): BookingActivity =
    bookingScreenFromLauncher(app, userPreferences, latitude, longitude).get()

/** [openBookingFromLauncher]'s screen with its lifecycle, for tests that leave it for another screen and come back. */
fun bookingScreenFromLauncher(app: PassengerAppApplication, userPreferences: KeyValueStore, latitude: Double = 52.3760, longitude: Double = 4.8970): ActivityController<BookingActivity> {
    val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"u-1"}""".toByteArray())
    LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "e30.$claims."))
    userPreferences.putString("LOGGED_IN_USER_ID", "u-1", null)
    listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
        .forEach { userPreferences.putBoolean(it, true, null) }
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
    app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
    Robolectric.buildActivity(LauncherActivity::class.java).setup()
    var next: Intent? = null
    idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
    assertEquals(BookingActivity::class.java.name, next!!.component!!.className)
    return Robolectric.buildActivity(BookingActivity::class.java, next).setup()
}

/**
 * The booking screen's main sheet (PickupAddressFragment, the start of nav_graph_booking) as the launcher opens it:
 * the pickup at the device's position, then "Where to?" opens the route's fields, the destination typed there is
 * searched in the stand-in's address book, and the chosen match (confirmed with OK where the sheet asks) opens the
 * offer (nav_graph_booking_action_offer): OfferFlow.openOffer's steps.
 */
class PickupSheetFlowTest : OfferFlow() {

    @Test
    fun thePickupIsAtThePositionAndTheChosenDestinationOpensTheOffer() {
        signedInWithOffers()
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        val screen = openOffer("Sedan")

        assertEquals(R.id.nav_graph_booking_offer, navController(screen).currentDestination?.id)
        val booking = runBlocking { currentBooking() }
        assertEquals("Damrak 1, Amsterdam" to "Museumplein 6, Amsterdam",
            booking.pickupAddress?.description to booking.destinationAddress?.description)
    }
}
