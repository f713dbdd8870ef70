package app.delivery

import android.widget.TextView
import app.address.DomainCoordinates
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/** The form's drop-off opens the address search; a match from the address book becomes the parcel's drop-off. One outside
 * the stand-in's covered area gets no delivery offer: the no-coverage message. */
class DeliveryAddressSearchFlowTest : DeliveryFlow() {
    @Test
    fun aSearchedDropOffReplacesTheFormsDropOffAndTheBookings() {
        signedInWithOffers()
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        api.addAddress("a-7", "Dam Square 1, Amsterdam", 52.3731, 4.8926)
        api.addAddress("a-8", "Leidseplein 12, Amsterdam", 52.3641, 4.8826)
        api.addAddress("a-9", "Grote Markt 1, Haarlem", 52.3812, 4.6366)
        val damrak = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970))
        val museumplein = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816))
        val screen = openDeliveryForm(pickup = damrak, destination = museumplein)

        idleUntil { runCatching { clickOnSheet(screen, app.getString(R.string.delivery_form_destination_title)) }.isSuccess }
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_search_delivery_destination_address }
        // the favourites the search screen lists before anything is typed (the stand-in has none: offers to add them)
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.favourites_label).uppercase()) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf("Drop-off", "Search address")))
        enterTextOnSheet(screen, "dam square")
        idleUntil { sheetTexts(screen).contains("Dam Square 1, Amsterdam") }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains("Dam Square 1, Amsterdam"))
        assertFalse(sheetTexts(screen).contains("Leidseplein 12, Amsterdam"))
        clickOnSheet(screen, "Dam Square 1, Amsterdam")

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_order_form }
        idleUntil { sheetTexts(screen).contains("Dam Square 1, Amsterdam") }
        assertFalse(sheetTexts(screen).contains("Museumplein 6, Amsterdam"))
        assertEquals("Dam Square 1, Amsterdam", runBlocking { currentBooking() }.destinationAddress?.description)

        // a drop-off outside the covered area: the delivery offer is refused, the form shows the no-coverage message
        chooseOnForm(screen, R.string.delivery_form_destination_title, R.id.nav_graph_delivery_search_delivery_destination_address, "Grote Markt 1, Haarlem")
        val message = app.getString(R.string.coverage_error_native_description)
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message } }
    }
}
