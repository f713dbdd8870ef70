package app.history

import com.belronex.fleetcars.R
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.click
import testing.completeBankChallenge
import testing.idleUntil
import testing.screenTexts
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * A ride booked for later, opened again from the side menu's history (Upcoming tab -> its details,
 * SelriTecDetailsFragment), is edited there: the details' Edit opens the history's edit screen (HistoryEditPrebookingFragment,
 * nav_graph_history's action_to_prebooking_edit) and Save, after the fleet re-priced the ride, authorizes the card again (the
 * Stripe stand-in's bank challenge, let through by the test), then sends the update (PUT v1/bookings/{id}/request) and confirms
 * it: the stand-in's booking holds the new price and the upcoming details show again.
 */
class HistoryPrebookingEditFlowTest : HistoryPrebookingFlow() {
    @Test
    fun savingAPrebookingEditedFromHistoryAuthorizesTheCardAndUpdatesTheBooking() {
        val pickup = bookedForTomorrow()
        // the fleet's fare goes up: the edited ride is priced anew
        api.setFare("sedan", baseFare = 8.0, perKm = 3.0)
        val screen = openEditFromHistory(pickup)
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(pickup))

        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)

        idleUntil { api.activeBooking("booking-1")?.pricing?.price == 14.8 }
        val updated = api.activeBooking("booking-1")
        assertEquals(14.8, updated?.pricing?.price)
        assertEquals(tomorrow.toInstant(), Instant.parse(updated?.pickupTime).truncatedTo(ChronoUnit.MINUTES))
        assertEquals("card-1", updated?.payment?.paymentMethodId)
        // the confirmed update goes back to the upcoming details
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_prebooking_details &&
            screenTexts(screen).contains(app.getString(R.string.prebook_edit_cta)) }
        assertEquals(R.id.history_prebooking_details, historyNav(screen).currentDestination?.id)
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(app.getString(R.string.prebook_edit_cta)))
    }
}
