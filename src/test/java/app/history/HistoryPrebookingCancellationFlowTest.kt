package app.history

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil

/**
 * The prebooking, cancelled from the history's edit screen ("Cancel ride", confirmed):
 * POST v1/bookings/{id}/cancel (the stand-in's booking is cancelled), then the history's reasons sheet
 * (nav_graph_history's action_to_cancellation_reasons, HistoryConfirmationCancellationReasonListBottomSheetFragment) for that
 * booking, where a listed reason is sent (POST /v1/bookings/{id}/cancellation-reason), or "Other" opens the custom reason's
 * sheet (action_to_custom_cancellation_reason, HistoryConfirmationCustomCancellationReasonBottomSheetFragment) and the typed
 * reason is sent with it.
 */
class HistoryPrebookingCancellationFlowTest : HistoryPrebookingFlow() {
    @Test
    fun aPrebookingCancelledFromTheHistoryAsksForTheReason() {
        cancelledFromTheHistory()

        // a listed reason, submitted: POST /v1/bookings/{id}/cancellation-reason
        clickOnDialog(app.getString(R.string.cancellation_option_wait_time_text))
        idleUntil { dialogTexts().contains(app.getString(R.string.generic_menu_submit)) }
        clickOnDialog(app.getString(R.string.generic_menu_submit))
        idleUntil { api.cancellationReason("booking-1") != null }
        assertEquals("WAIT_TIME", api.cancellationReason("booking-1")?.reasonCode)
    }

    /** "Other" in the history's reasons opens the custom reason's sheet; the typed reason, confirmed, is sent. */
    @Test
    fun anOtherReasonIsTypedAndSent() {
        val screen = cancelledFromTheHistory()
        clickOnDialog(app.getString(R.string.cancellation_option_other_text))
        idleUntil { dialogTexts().contains(app.getString(R.string.generic_menu_submit)) }
        clickOnDialog(app.getString(R.string.generic_menu_submit))
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_custom_cancellation_reason &&
            dialogTexts().contains(app.getString(R.string.cancellation_option_other_why)) }
        assertEquals(R.id.history_custom_cancellation_reason, historyNav(screen).currentDestination?.id)

        enterTextOnDialog("The pickup time no longer suits me")
        idleUntil { typedOnDialog("The pickup time no longer suits me") }
        clickOnDialog(app.getString(R.string.cancellation_option_other_confirm_cta))
        idleUntil { api.cancellationReason("booking-1") != null }
        assertEquals("OTHER", api.cancellationReason("booking-1")?.reasonCode)
        assertEquals("The pickup time no longer suits me", api.cancellationReason("booking-1")?.comment)
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking("booking-1")?.status)
    }

    /** The history once its prebooking is cancelled from the history's edit screen, the reasons sheet shown. */
    private fun cancelledFromTheHistory(): HistoryActivity {
        val pickup = bookedForTomorrow()
        val screen = openEditFromHistory(pickup)

        click(screen, app.getString(R.string.preBookConfirmation_screen_button_cancel))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_cancellation_reasons &&
            dialogTexts().contains(app.getString(R.string.cancellation_option_wait_time_text)) }
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking("booking-1")?.status)
        assertEquals(R.id.history_cancellation_reasons, historyNav(screen).currentDestination?.id)
        assertTrue(dialogTexts().toString(), dialogTexts().contains(app.getString(R.string.cancellation_option_wait_time_text)))
        return screen
    }
}
