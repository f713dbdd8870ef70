package app.pickup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth4.LoginTokenRepository
import app.offer.OfferFlow
import com.belronex.core.data.model.auth.Tokens
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import preferences.KeyValueStore
import testing.FusedLocation
import testing.composeNode
import testing.idleUntil
import testing.screenTexts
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
 * B2: the booking screen's main sheet (PickupAddressFragment, the start of nav_graph_booking) as the launcher opens it:
 * the pickup at the device's position, then "Where to?" opens the route's fields, the destination typed there is
 * searched in the stand-in's address book, and the chosen match (confirmed with OK where the sheet asks) opens the
 * offer (nav_graph_booking_action_offer).
 */
@Config(shadows = [FusedLocation::class])
class PickupSheetFlowTest : OfferFlow() {

    @Test
    fun thePickupIsAtThePositionAndTheChosenDestinationOpensTheOffer() {
        signedInWithOffers()
        api.addAddress("p-1", "Damrak 1, Amsterdam", 52.3760, 4.8971)
        api.addAddress("d-1", "Museumplein 6, Amsterdam", 52.3579, 4.8816)
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        val screen = openBookingFromLauncher(app, userPreferences)

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pickup_address &&
            screenTexts(screen).contains("Damrak 1, Amsterdam") }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains("Damrak 1, Amsterdam"))
        // the sheet shows the resolved pickup before the booking holds it: a destination chosen earlier can't open the offer
        idleUntil { runBlocking { currentBooking() }.pickupAddress?.description == "Damrak 1, Amsterdam" }

        clickOnSheet(screen, app.getString(R.string.pickup_screen_label_anonymousEnterDestination))
        // the destination field (its hint is its description)
        val destinationHint = app.getString(R.string.addresses_screen_hint_destination)
        idleUntil { composeNode(screen, destinationHint) != null }
        var field = composeNode(screen, destinationHint)
        while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString("museum"))
        idleUntil { sheetTexts(screen).contains("Museumplein 6, Amsterdam") }
        clickOnSheet(screen, "Museumplein 6, Amsterdam")

        // the complete route goes on by itself unless the sheet's toolbar already shows OK (the address view model
        // reads its menu state after posting it, so either can happen): then the user confirms with OK
        val atOffer = { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer }
        val ok = app.getString(R.string.generic_menu_ok)
        idleUntil { atOffer() || ok in sheetTexts(screen) }
        idleUntil(3_000) { atOffer() }
        // (the sheet goes back to the pickup screen meanwhile: the route's fields open again with their OK)
        if (!atOffer() && ok !in sheetTexts(screen)) clickOnSheet(screen, app.getString(R.string.pickup_screen_label_anonymousEnterDestination))
        idleUntil { atOffer() || ok in sheetTexts(screen) }
        if (!atOffer()) clickOnSheet(screen, ok)
        idleUntil { atOffer() }
        assertEquals(R.id.nav_graph_booking_offer, navController(screen).currentDestination?.id)
        val booking = runBlocking { currentBooking() }
        assertEquals("Damrak 1, Amsterdam" to "Museumplein 6, Amsterdam",
            booking.pickupAddress?.description to booking.destinationAddress?.description)
    }
}
