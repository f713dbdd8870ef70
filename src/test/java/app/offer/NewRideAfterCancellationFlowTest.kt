/*
 * An end-to-end Robolectric flow on the OfferFlow base. It books a sedan, has the server give the
 * booking a long waiting time so the screen moves to assigning a driver, and cancels from the trip
 * details with a confirm dialog and a listed reason. It then books again from the pickup sheet.
 * Each step waits with idleUntil on screen texts or server state, not a fixed time. The end checks
 * that no error title shows and that the second request is a different booking with the same
 * pickup origin.
 */
package app.offer

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts

/** The ride booked and cancelled while a driver is assigned leaves the pickup sheet, where a new ride books. */
class NewRideAfterCancellationFlowTest : OfferFlow() {
    @Test
    fun aCancelledRideIsNoLongerTheBookingAndANewRideBooks() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        // The fare 9.54 is the base fare 5 plus 2 a km over the route's 2.27 km.
        idleUntil { sheetTexts(screen).contains("€9.54") }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().isNotEmpty() }
        // single() fails if more than one booking was requested, so this also checks that Book
        // sent exactly one request.
        val first = api.requestedBookings().keys.single()
        idleUntil { api.activeBooking(first) != null }
        // Changing the booking on the server to a long waiting type is what moves the tracking
        // screen to assigning a driver.
        api.moveBooking(first) { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.long_, 20)) }
        // The wait needs both the destination and its button text, since the destination can be
        // reached before the button is composed.
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_ride_tracking_assigning_driver &&
            screenTexts(screen).contains(app.getString(R.string.assigning_driver_trip_details_button)) }

        // the trip details' cancel, confirmed, then a listed reason
        click(screen, app.getString(R.string.assigning_driver_trip_details_button))
        idleUntil { app.getString(R.string.elnoVia_screen_button_cancel) in sheetTexts(screen) }
        clickOnSheet(screen, app.getString(R.string.elnoVia_screen_button_cancel))
        // The cancel confirmation is a View-based AlertDialog, so it is found through ShadowDialog
        // rather than the sheet's Compose nodes.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val reason = app.getString(R.string.cancellation_option_alternative_option_text)
        idleUntil { reason in sheetTexts(screen) }
        clickOnSheet(screen, reason)
        idleUntil { app.getString(R.string.generic_menu_submit) in sheetTexts(screen) }
        clickOnSheet(screen, app.getString(R.string.generic_menu_submit))
        // The server records the reason only after submit posts the cancellation.
        idleUntil { api.cancellationReason(first) != null }
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking(first)?.status)

        // the ride's screens close on the pickup sheet, with no error, and the route to book is a new one
        offerFromPickupSheet(screen, "Sedan")
        // The screen texts are the message, so a failure shows what was on screen.
        assertFalse(screenTexts(screen).toString(), screenTexts(screen).contains(app.getString(R.string.generic_error_title)))
        val book = app.getString(R.string.booking_screen_button_bookRide)
        idleUntil { sheetTexts(screen).containsAll(listOf("€9.54", book)) }
        clickOnSheet(screen, book)
        idleUntil { api.requestedBookings().size == 2 }
        // The new booking is the requested id other than the first; single() fails unless exactly
        // one such id exists.
        val second = api.requestedBookings().keys.single { it != first }
        assertEquals("Damrak 1, Amsterdam", api.requestedBookings()[second]?.second?.origin?.address)
    }
}
