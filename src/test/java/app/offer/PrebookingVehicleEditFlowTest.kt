package app.offer

import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.idleUntil

/**
 * The prebooking edit's vehicle row opens the fleet's vehicle types (EditPrebookingConfirmationVehicleListFragment,
 * nav_graph_booking_action_edit_pre_booking_confirmation_vehicle_list), the one picked priced; Confirm puts it on the booking
 * being edited and goes back to the edit screen, which shows it, and Save sends it (PUT v1/bookings/{id}/request): the
 * stand-in's booking holds the van, at the van's price.
 */
class PrebookingVehicleEditFlowTest : PrebookingEditRowFlow() {
    @Test
    fun aVehicleTypePickedFromTheEditScreenIsShownAndSaved() {
        signedInWithPrebooking()
        val screen = openPrebookingEdit()

        clickOnSheet(screen, "Sedan")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation_vehicle_list &&
            sheetTexts(screen).containsAll(listOf("Van", "€9.54")) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf(app.getString(R.string.offers_screen_title), "Sedan", "Van")))

        // the van: 8 + 3 a km from Damrak to Museumplein
        clickOnSheet(screen, "Van")
        idleUntil { sheetTexts(screen).contains("€14.80") }
        clickOnSheet(screen, app.getString(R.string.offers_screen_button_confirm))

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).containsAll(listOf("Van", app.getString(R.string.prebook_save_cta))) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains("Van"))

        saveEdit(screen)
        idleUntil { api.activeBooking("booking-1")?.offer?.id == "van" }
        val booking = api.activeBooking("booking-1")
        assertEquals("van", booking?.offer?.id)
        assertEquals(14.8, booking?.pricing?.price)
    }
}
