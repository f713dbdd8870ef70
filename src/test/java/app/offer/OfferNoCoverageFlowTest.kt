package app.offer

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.enterText
import testing.idleUntil
import testing.screenTexts

/**
 * A destination outside the covered area (the stand-in's setCoveredArea), chosen in the address search from the offer:
 * back on the offer, the changed route has the offer ask its fleets again, and it shows the no-coverage message; closed, it
 * opens the address search, where a covered destination chosen next gives a priced offer that books.
 */
class OfferNoCoverageFlowTest : OfferFlow() {
    @Test
    fun anUncoveredDestinationChosenFromTheOfferShowsTheNoCoverageMessage() {
        signedInWithOffers()
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        api.addAddress("a-1", "Grote Markt 1, Haarlem", 52.3812, 4.6366)
        api.addAddress("a-2", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        // a tap on the destination's marker: the address search, the uncovered match chosen
        tapMarker(screen, "Museumplein 6, Amsterdam")
        val destinationHint = app.getString(R.string.addresses_screen_hint_destination)
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_address_on_error &&
            screenTexts(screen).contains("Museumplein 6, Amsterdam") }
        val atOffer = { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer }
        val ok = app.getString(R.string.generic_menu_ok)
        // the destination [shown] cleared, [query] typed, [match] chosen; the complete route goes on by itself, or waits
        // for the toolbar's OK (as on the pickup sheet, PickupSheetFlowTest)
        fun changeDestination(shown: String, query: String, match: String) {
            click(screen, app.getString(R.string.address_field_clear, destinationHint))
            idleUntil { !screenTexts(screen).contains(shown) }
            enterText(screen, destinationHint, query)
            idleUntil { sheetTexts(screen).contains(match) }
            clickOnSheet(screen, match)
            idleUntil { atOffer() || ok in sheetTexts(screen) }
            if (!atOffer()) clickOnSheet(screen, ok)
        }
        changeDestination("Museumplein 6, Amsterdam", "haarlem", "Grote Markt 1, Haarlem")

        val message = app.getString(R.string.coverage_error_native_description)
        fun errors() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        idleUntil { errors().isNotEmpty() }
        assertTrue(errors().isNotEmpty())

        // closed, the message opens the address search for another route: a covered destination gives a priced offer that books
        (errors().single() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_address &&
            screenTexts(screen).contains("Grote Markt 1, Haarlem") }
        changeDestination("Grote Markt 1, Haarlem", "vondel", "Vondelpark 1, Amsterdam")
        idleUntil { atOffer() && sheetTexts(screen).any { it.startsWith("€") } }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().isNotEmpty() }
        assertEquals("Vondelpark 1, Amsterdam", api.requestedBookings().values.single().second.destination?.address)
    }
}
