package app.offer

import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.idleUntil
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A ride booked for later opens the "ride scheduled" confirmation (nav_graph_booking_action_pre_booking_confirmation,
 * PrebookingConfirmationFragment) with the prebooking's summary, Edit and Add to calendar (Robolectric's package
 * manager can't resolve the calendar intent with this Guava: the event itself isn't checked).
 */
class PrebookingConfirmationFlowTest : PrebookFlow() {
    @Test
    fun aRideBookedForLaterOpensTheRideScheduledConfirmation() {
        signedInWithPrebooking()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        pickOnDateSheet(screen, tomorrow)
        idleUntil { sheetTexts(screen).contains(tomorrow.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault()))) }

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_book_prebook_state))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pre_booking_confirmation &&
            sheetTexts(screen).contains(app.getString(R.string.add_calendar_button_title)) }
        val texts = sheetTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.prebook_confirmation_title),
            "Damrak 1, Amsterdam", "Museumplein 6, Amsterdam", "10:30", app.getString(R.string.prebook_edit_cta))))
        assertEquals(R.id.nav_graph_booking_pre_booking_confirmation, navController(screen).currentDestination?.id)
    }
}
