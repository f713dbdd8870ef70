/*
 * Navigates the booking flow to the custom cancellation reason screen, passing the booking id,
 * which may be null.
 */
package app.navigation2

import androidx.core.os.bundleOf
import app.navigation.PlaceBookingCoordinatorImpl
import com.belronex.fleetcars.R

/** The prebooking confirmation's custom cancellation reason ("Other"), for the booking [bookingId]. */
fun BookingFlowView.goToPrebookingConfirmationCustomCancellationReason(bookingId: String?) {
    // Only a PlaceBookingCoordinatorImpl receiver works here; any other BookingFlowView throws
    // ClassCastException.
    val coordinator = this as PlaceBookingCoordinatorImpl
    coordinator.activityProvider.currentActivity?.runOnUiThread {
        coordinator.getNavController()?.navigate(R.id.nav_graph_prebooking_confirmation_action_custom_cancellation_reason, bundleOf("bookingId" to bookingId))
    }
}
