package app.history

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil

/**
 * R8 from history (issue 14): the prebooking, cancelled from the history's edit screen ("Cancel ride", confirmed):
 * POST v1/bookings/{id}/cancel (the stand-in's booking is cancelled), then the history's reasons sheet
 * (nav_graph_history's action_to_cancellation_reasons, HistoryConfirmationCancellationReasonListBottomSheetFragment) for that
 * booking, where a listed reason is sent (POST /v1/bookings/{id}/cancellation-reason).
 */
class HistoryPrebookingCancellationFlowTest : HistoryPrebookingFlow() {
    @Test
    fun aPrebookingCancelledFromTheHistoryAsksForTheReason() {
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

        // a listed reason, submitted: POST /v1/bookings/{id}/cancellation-reason
        clickOnDialog(app.getString(R.string.cancellation_option_wait_time_text))
        idleUntil { dialogTexts().contains(app.getString(R.string.generic_menu_submit)) }
        clickOnDialog(app.getString(R.string.generic_menu_submit))
        idleUntil { api.cancellationReason("booking-1") != null }
        assertEquals("WAIT_TIME", api.cancellationReason("booking-1")?.reasonCode)
    }
}
