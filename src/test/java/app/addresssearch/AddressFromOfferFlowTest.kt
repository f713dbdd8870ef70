package app.addresssearch

import app.offer.OfferFlow
import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.click
import testing.enterText
import testing.screenTexts
import testing.idleUntil

/**
 * From the offer, tapping the destination's marker on the map (the consumer SDK's stand-in) opens the address screen the offer opens for it
 * (AddressNoCoverageOnOfferErrorFragment, nav_graph_booking_action_offer_address_on_error); the cleared field searches the
 * stand-in's address book, the chosen match and "OK" save the new route on the booking and open the offer again.
 */
class AddressFromOfferFlowTest : OfferFlow() {
    @Test
    fun anAddressChangedFromTheOfferIsSearchedChosenAndTakenBackToTheOffer() {
        signedInWithOffers()
        api.addAddress("a-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        api.addAddress("a-2", "Damrak 1, Amsterdam", 52.3760, 4.8970)
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        // the map holds the route's pickup and destination markers; the destination's is tapped
        val map = screen.consumerMap!!
        idleUntil { map.markers.map { it.title }.containsAll(listOf("Damrak 1, Amsterdam", "Museumplein 6, Amsterdam")) }
        tapMarker(screen, "Museumplein 6, Amsterdam")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_address_on_error &&
            screenTexts(screen).contains("Museumplein 6, Amsterdam") }
        // the route's fields hold the offer's pickup and destination
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(listOf("Damrak 1, Amsterdam", "Museumplein 6, Amsterdam")))

        val destinationHint = app.getString(R.string.addresses_screen_hint_destination)
        click(screen, app.getString(R.string.address_field_clear, destinationHint))
        idleUntil { !screenTexts(screen).contains("Museumplein 6, Amsterdam") }
        enterText(screen, destinationHint, "vondel")
        idleUntil { sheetTexts(screen).contains("Vondelpark 1, Amsterdam") }

        clickOnSheet(screen, "Vondelpark 1, Amsterdam")
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.generic_menu_ok)) }
        clickOnSheet(screen, app.getString(R.string.generic_menu_ok))

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer }
        assertEquals("Vondelpark 1, Amsterdam", runBlocking { currentBooking() }.destinationAddress?.description)
        assertEquals("Damrak 1, Amsterdam", runBlocking { currentBooking() }.pickupAddress?.description)
        idleUntil { sheetTexts(screen).contains("Sedan") }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.booking_screen_button_bookRide)))
    }
}
