package app.booking7

import domain.Booking2 as Booking
import domain.isInProgress
import app.events.Action as Destination

/** Loads the first in-progress booking and opens ride tracking for it. */
internal suspend fun lastBookingNavigationCoroutine(viewModel: BookingViewModel, bookings: List<Booking>?) {
    val inProgress = bookings?.filter { it.isInProgress }
    val lastCreatedActiveBooking = inProgress?.firstOrNull() ?: return
    viewModel.loaderUseCase.load(lastCreatedActiveBooking)
    viewModel.navigator.navigate(Destination.ElnoVia(lastCreatedActiveBooking.id))
}
