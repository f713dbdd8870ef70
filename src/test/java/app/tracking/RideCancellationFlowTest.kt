package app.tracking

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.composeNode
import testing.screenTexts
import testing.idleUntil

/**
 * Ride tracking in the booking screen's bottom sheet, from the launcher with a ride in progress: the screens follow the
 * booking's status as the passenger-API stand-in moves it on, through the fragments' own polling and ElnoViaCoordinatorImpl.
 */
/** Cancelling while a driver is assigned: the trip details' cancel, confirmed, cancels the booking and asks for the reason. */
@RunWith(RobolectricTestRunner::class)
class RideCancellationFlowTest : RideCancellationFlow() {
    @Test
    fun cancellingWhileADriverIsAssignedAsksForTheReason() {
        val screen = cancelledWhileAssigning()
        assertEquals(R.id.nav_graph_assigning_driver_cancellation_reasons, currentScreen(screen))
    }
}

@RunWith(RobolectricTestRunner::class)
class RideOtherReasonWhileAssigningFlowTest : RideCancellationFlow() {
    /** "Other" in the assigning driver's reasons opens the custom reason's sheet; the typed reason, confirmed, is sent. */
    @Test
    fun anOtherReasonWhileAssigningIsTypedAndSent() {
        val screen = cancelledWhileAssigning()
        val reasons = ShadowDialog.getLatestDialog()
        idleUntil { dialogNode(reasons, app.getString(R.string.cancellation_option_other_text)) != null }
        clickInDialog(reasons, app.getString(R.string.cancellation_option_other_text))
        settle()
        clickInDialog(reasons, app.getString(R.string.generic_menu_submit))
        typeOtherReason(screen, R.id.nav_graph_assigning_driver_custom_cancellation_reason, "The driver search takes too long")

        idleUntil { api.cancellationReason("b-9") != null }
        assertEquals("OTHER", api.cancellationReason("b-9")?.reasonCode)
        assertEquals("The driver search takes too long", api.cancellationReason("b-9")?.comment)
        // The ride's screens close on the booking screen's start, as after a listed reason
        assertRideClosed(screen, "b-9")
    }

}

@RunWith(RobolectricTestRunner::class)
class RideOtherReasonWithDriverFlowTest : RideCancellationFlow() {
    /** Once a driver is assigned, the driver details' cancel, confirmed, asks for the reason; "Other" opens the custom reason's sheet. */
    @Test
    fun anOtherReasonOnceADriverIsAssignedIsTypedAndSent() {
        val screen = openTracking(Booking(id = "b-8", status = BookingStatus.NEW,
            origin = BookingLocation(address = "1 Pickup Street"), destination = BookingLocation(address = "2 Drop Road")))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }
        api.moveBooking("b-8") { it.copy(status = BookingStatus.ENROUTE, estimatedTimeArrival = 7.0, driver = BookingDriver(id = "d-9", name = "Travis Bickle"),
            vehicle = BookingVehicle(make = "Skoda", model = "Octavia", colour = "Black", plate = "AB-123-CD")) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details &&
            composeNode(screen, app.getString(R.string.elnoVia_screen_button_cancel)) != null }
        click(screen, app.getString(R.string.elnoVia_screen_button_cancel))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { currentScreen(screen) == R.id.nav_graph_driver_details_cancellation_reasons &&
            dialogNode(ShadowDialog.getLatestDialog(), app.getString(R.string.cancellation_option_other_text)) != null }
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking("b-8")?.status)
        val reasons = ShadowDialog.getLatestDialog()
        clickInDialog(reasons, app.getString(R.string.cancellation_option_other_text))
        settle()
        clickInDialog(reasons, app.getString(R.string.generic_menu_submit))
        typeOtherReason(screen, R.id.nav_graph_driver_details_custom_cancellation_reason, "The driver went the wrong way")

        idleUntil { api.cancellationReason("b-8") != null }
        assertEquals("OTHER", api.cancellationReason("b-8")?.reasonCode)
        assertEquals("The driver went the wrong way", api.cancellationReason("b-8")?.comment)
        assertRideClosed(screen, "b-8")
    }

}

@RunWith(RobolectricTestRunner::class)
class RideOtherReasonWhileWaitingFlowTest : RideCancellationFlow() {
    /** While waiting for confirmation, the cancel, confirmed, asks for the reason; "Other" opens the custom reason's sheet. */
    @Test
    fun anOtherReasonWhileWaitingForConfirmationIsTypedAndSent() {
        val screen = openTracking(Booking(id = "b-7", status = BookingStatus.NEW))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }
        // Assumed here: the waiting screen (PendingElnoViaFragment) has no cancel control in the sources; its view model's cancel asks first
        val host = screen.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)!!
        val pending = host.childFragmentManager.fragments.filterIsInstance<PendingElnoViaFragment>().single()
        idleUntil { pending.viewModel.bookingLiveData.value != null }
        pending.viewModel.showCancelDialog()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { currentScreen(screen) == R.id.nav_graph_waiting_confirmation_cancellation_reasons &&
            dialogNode(ShadowDialog.getLatestDialog(), app.getString(R.string.cancellation_option_other_text)) != null }
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking("b-7")?.status)
        val reasons = ShadowDialog.getLatestDialog()
        clickInDialog(reasons, app.getString(R.string.cancellation_option_other_text))
        settle()
        clickInDialog(reasons, app.getString(R.string.generic_menu_submit))
        typeOtherReason(screen, R.id.nav_graph_waiting_confirmation_custom_cancellation_reason, "I found another ride")

        idleUntil { api.cancellationReason("b-7") != null }
        assertEquals("OTHER", api.cancellationReason("b-7")?.reasonCode)
        assertEquals("I found another ride", api.cancellationReason("b-7")?.comment)
        assertRideClosed(screen, "b-7")
    }

}

/** The ride's cancellation, one flow a class: surefire gives each class a fresh JVM, and a second booking-sheet flow in one
 * JVM finds Compose's state stale. */
abstract class RideCancellationFlow : RideTrackingHarness() {
    /** Waits for the custom reason's sheet [destination], types [reason] in it and confirms it. */
    protected fun typeOtherReason(screen: BookingActivity, destination: Int, reason: String) {
        val why = app.getString(R.string.cancellation_option_other_why)
        idleUntil { currentScreen(screen) == destination && dialogNode(ShadowDialog.getLatestDialog(), why) != null }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(destination, currentScreen(screen))
        enterTextInDialog(sheet, reason)
        idleUntil { typedInDialog(sheet, reason) }
        clickInDialog(sheet, app.getString(R.string.cancellation_option_other_confirm_cta))
    }

    /** The assigning screen's cancel, confirmed: the booking cancelled at the stand-in and its reasons sheet shown. */
    protected fun cancelledWhileAssigning(): BookingActivity {
        val screen = openTracking(Booking(id = "b-9", status = BookingStatus.NEW))
        api.moveBooking("b-9") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.long_, 20)) }
        // The long wait's details, once the assigning screen has the booking
        val longWait = app.getString(R.string.assigning_driver_long_wait_push_notification_info_1)
        idleUntil { screenTexts(screen).any { it.contains(longWait) } }

        // The trip details sheet's cancel, confirmed in the cancel dialog
        click(screen, app.getString(R.string.assigning_driver_trip_details_button))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        clickInDialog(ShadowDialog.getLatestDialog(), app.getString(R.string.elnoVia_screen_button_cancel))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.elnoVia_dialog_text_cancel), confirmation.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { currentScreen(screen) == R.id.nav_graph_assigning_driver_cancellation_reasons }
        assertEquals(BookingStatus.CUSTOMER_CANCELLED, api.activeBooking("b-9")?.status)
        return screen
    }
}
