/*
 * Fetches a booking by id, copies in its fare when that fetch succeeds, then stores the result as
 * the view model's prebooking and finalizes it.
 */
package app.prebooking

import domain.Booking
import fare2.Fare
import result.Outcome

internal suspend fun loadPrebookingContinuation(viewModel: SytaTraAuthorizationViewModel, bookingId: String) {
    val booking = (viewModel.bookingMapper.getBooking(id = bookingId) as? Outcome.SuccessOutcome<Booking>)?.data?.let { b ->
        // Attach the fetched fare to the booking when it is available.
        val fare = (viewModel.bookingRepository.getFare(b) as? Outcome.SuccessOutcome<Fare>)?.data
        if (fare != null) b.copy(fare = fare) else b
    }
    // A failed booking fetch leaves prebooking null, yet finalizeBooking still runs.
    viewModel.prebooking = booking
    viewModel.finalizeBooking()
}
