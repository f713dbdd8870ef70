/*
 * Navigates to the cancellation reasons destination for the current placed booking. The booking is
 * read on the calling coroutine, and the navigation runs on the UI thread.
 */
package app.prebooking

import androidx.core.os.bundleOf
import app.navigation.PlaceBookingCoordinatorImpl
import booking2.BookingLookupResult
import app.booking3.CurrentBookingUseCase
import com.belronex.fleetcars.R

/**
 * After the edit screen cancelled the prebooking: the confirmation's cancellation reasons
 * (nav_graph_prebooking_confirmation_action_cancellation_reasons), for the booking just cancelled.
 */
class GoToConfirmPrebookingAdapter(
    private val coordinator: PlaceBookingCoordinatorImpl,
    private val currentBooking: CurrentBookingUseCase,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Any lookup result other than a placed booking gives a null id, which is still put in the
        // bundle.
        val bookingId = (currentBooking.fetchCurrentBooking() as? BookingLookupResult.PlacedBooking)?.domainBooking?.id
        // With no current activity, nothing navigates.
        coordinator.activityProvider.currentActivity?.runOnUiThread {
            coordinator.getNavController()?.navigate(R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons, bundleOf("bookingId" to bookingId))
        }
    }
}
