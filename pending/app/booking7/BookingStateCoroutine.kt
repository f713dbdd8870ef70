package app.booking7

import domain.Booking
import domain.isInProgress
import navigation.Destination

/** Loads the first in-progress booking and opens ride tracking for it. */
internal suspend fun lastBookingNavigationCoroutine(viewModel: BookingViewModel, bookings: List<Booking>?) {
    val inProgress = bookings?.filter { it.isInProgress() }
    val lastCreatedActiveBooking = inProgress?.firstOrNull() ?: return
    viewModel.loader.load(lastCreatedActiveBooking)
    viewModel.events.post(Destination.ElnoVia(lastCreatedActiveBooking.id))
}
