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

/**
 * The history edit screen's vehicle row opens the fleet's vehicle types (nav_graph_history's
 * action_to_set_vehicle, HistoryEditPrebookingVehicleListFragment), the one picked priced; Confirm puts it on the booking being
 * edited and goes back to the edit screen, which shows it, and Save sends it (PUT v1/bookings/{id}/request): the stand-in's
 * booking holds the van, at the van's price.
 */
class HistoryPrebookingVehicleEditFlowTest : HistoryPrebookingFlow() {
    @Test
    fun aVehicleTypePickedFromTheHistoryEditScreenIsShownAndSaved() {
        val pickup = bookedForTomorrow()
        val screen = openEditFromHistory(pickup)

        click(screen, "Sedan")
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking_vehicle_list &&
            screenTexts(screen).containsAll(listOf("Van", "€9.54")) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(listOf("Sedan", "Van", "€9.54")))

        // the van: 8 + 3 a km from Damrak to Museumplein
        click(screen, "Van")
        idleUntil { screenTexts(screen).contains("€14.80") }
        click(screen, app.getString(R.string.offers_screen_button_confirm))

        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking &&
            screenTexts(screen).containsAll(listOf("Van", app.getString(R.string.prebook_save_cta))) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains("Van"))

        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        idleUntil { api.activeBooking("booking-1")?.offer?.id == "van" }
        val booking = api.activeBooking("booking-1")
        assertEquals("van", booking?.offer?.id)
        assertEquals(14.8, booking?.pricing?.price)
    }
}
