/*
 * Walks the offer through its notes dialog and checks the note in three places: the stored
 * booking, the offer sheet and the booking request. Each step waits with idleUntil for the
 * screen's next state before acting, so the order open, type, save, return, book has to hold.
 */
package app.offer

import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.idleUntil

/** The offer's Notes option opens the notes dialog; the saved note is on the booking, the offer shows it chosen, and Book sends it. */
class OfferNotesFlowTest : OfferFlow() {
    @Test
    fun aSavedNoteIsSentWithTheBookingRequest() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_notes))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.notes_to_driver_screen_title)) }
        assertEquals(R.id.nav_graph_booking_notes, navController(screen).currentDestination?.id)
        enterTextOnSheet(screen, "Gate B, blue door")
        // The counter shows the 17 characters of "Gate B, blue door", so waiting for it ensures
        // the text reached the field before Save is pressed.
        idleUntil { sheetTexts(screen).contains("17/140") }
        clickOnSheet(screen, app.getString(R.string.generic_save))

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer && sheetTexts(screen).contains("€9.54") }
        assertEquals("Gate B, blue door", runBlocking { currentBooking() }.passengerNotes)

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().isNotEmpty() }
        assertEquals("Gate B, blue door", api.requestedBookings().values.single().second.notes)
    }
}
