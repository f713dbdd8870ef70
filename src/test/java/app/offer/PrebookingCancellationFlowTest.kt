package app.offer

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/**
 * The ride scheduled for later, cancelled from its edit screen (the confirmation's Edit, then "Cancel ride", confirmed):
 * POST v1/bookings/{id}/cancel (the stand-in's booking is cancelled), then the reasons sheet
 * (nav_graph_prebooking_confirmation_action_cancellation_reasons) for that booking, where a listed reason is sent
 * (POST /v1/bookings/{id}/cancellation-reason) and a new ride books from the pickup sheet that follows, or "Other"
 * opens the custom reason's sheet (nav_graph_prebooking_confirmation_custom_cancellation_reason) and the typed reason is sent
 * with it.
 */
class PrebookingCancellationFlowTest : PrebookingCancellationFlow() {
    @Test
    fun aPrebookingCancelledFromItsEditScreenAsksForTheReason() {
        val screen = cancelledFromItsEditScreen()

        // a listed reason, submitted: POST /v1/bookings/{id}/cancellation-reason
        clickOnSheet(screen, app.getString(R.string.cancellation_option_wait_time_text))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.generic_menu_submit)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.generic_menu_submit)))
        clickOnSheet(screen, app.getString(R.string.generic_menu_submit))
        idleUntil { api.cancellationReason("booking-1") != null }
        assertEquals("WAIT_TIME", api.cancellationReason("booking-1")?.reasonCode)

        // back on the pickup sheet, at the device's pickup: a new ride books from it
        offerFromPickupSheet(screen, "Sedan")
        // (the offer's book button shows the cancelled prebooking's time until the offer has read the new booking's)
        idleUntil { sheetTexts(screen).containsAll(listOf("€9.54", app.getString(R.string.booking_screen_button_bookRide))) }
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().size == 2 }
        assertEquals("Damrak 1, Amsterdam", api.requestedBookings().filterKeys { it != "booking-1" }.values.single().second.origin?.address)
    }

}

/** "Other" in the reasons sheet opens the custom reason's sheet; the typed reason, confirmed, is sent (a class of its
 * own: surefire gives each class a fresh JVM, and the booking sheet's Compose state doesn't survive a second flow in one). */
class PrebookingOtherReasonFlowTest : PrebookingCancellationFlow() {
    @Test
    fun anOtherReasonIsTypedAndSent() {
        val screen = cancelledFromItsEditScreen()
        clickOnSheet(screen, app.getString(R.string.cancellation_option_other_text))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.generic_menu_submit)) }
        clickOnSheet(screen, app.getString(R.string.generic_menu_submit))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_prebooking_confirmation_custom_cancellation_reason &&
            sheetTexts(screen).contains(app.getString(R.string.cancellation_option_other_why)) }
        assertEquals(R.id.nav_graph_prebooking_confirmation_custom_cancellation_reason, navController(screen).currentDestination?.id)

        enterTextOnSheet(screen, "The pickup time no longer suits me")
        idleUntil { typedOnSheet(screen, "The pickup time no longer suits me") }
        clickOnSheet(screen, app.getString(R.string.cancellation_option_other_confirm_cta))
        idleUntil { api.cancellationReason("booking-1") != null }
        assertEquals("OTHER", api.cancellationReason("booking-1")?.reasonCode)
        assertEquals("The pickup time no longer suits me", api.cancellationReason("booking-1")?.comment)
    }

}

abstract class PrebookingCancellationFlow : PrebookFlow() {
    /** The booking sheet once the prebooking is cancelled from its edit screen, its reasons sheet shown. */
    protected fun cancelledFromItsEditScreen(): BookingActivity {
        signedInWithPrebooking()
        val screen = prebookSedan()

        clickOnSheet(screen, app.getString(R.string.prebook_edit_cta))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).contains(app.getString(R.string.preBookConfirmation_screen_button_cancel)) }
        assertTrue("${navController(screen).currentDestination} ${sheetTexts(screen)}",
            sheetTexts(screen).containsAll(listOf(app.getString(R.string.prebook_edit_title), "Damrak 1, Amsterdam", "Museumplein 6, Amsterdam")))
        clickOnSheet(screen, app.getString(R.string.preBookConfirmation_screen_button_cancel))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_prebooking_confirmation_cancellation_reasons &&
            sheetTexts(screen).contains(app.getString(R.string.cancellation_option_wait_time_text)) }
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking("booking-1")?.status)
        assertTrue("${navController(screen).currentDestination} ${sheetTexts(screen)}",
            sheetTexts(screen).contains(app.getString(R.string.cancellation_option_wait_time_text)))
        assertEquals(R.id.nav_graph_prebooking_confirmation_cancellation_reasons, navController(screen).currentDestination?.id)
        return screen
    }
}
