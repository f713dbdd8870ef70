package app.booking7

import domain.isInProgress
import result.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Unless eligible, loads the bookings, opens the in-progress one or the post-trip tip, then updates the stops label. */
internal suspend fun startScreenNavigationCoroutine(viewModel: BookingViewModel) {
    if (!viewModel.eligibility.isEligible()) {
        val bookings = withContext(Dispatchers.IO) { (viewModel.fetchBookings.fetch(null) as? Outcome.SuccessOutcome)?.data }
        if (!bookings?.filter { it.isInProgress }.isNullOrEmpty()) {
            withContext(Dispatchers.Main) { lastBookingNavigationCoroutine(viewModel, bookings) }
        } else {
            withContext(Dispatchers.Main) { tipNavigationCoroutine(viewModel) }
        }

        if (bookings != null) {
            viewModel.updateActiveBookingsBadge(bookings)
        }
    }
}
