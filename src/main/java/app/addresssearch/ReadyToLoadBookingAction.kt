/*
 * Restores the selection from the current booking: an unplaced booking is restored as it is, no
 * booking gives an empty Booking2, and a placed booking changes nothing.
 */
package app.addresssearch

import booking2.BookingLookupResult
import domain.Booking2

suspend fun readyToLoadBookingAction(viewModel: AddressViewModel) {
    when (val result = viewModel.geocodeRepository.fetchCurrentBooking()) {
        is BookingLookupResult.NotPlacedBooking -> {
            viewModel.restoreSelection(result.domainBooking)
        }
        is BookingLookupResult.NoBooking -> {
            viewModel.restoreSelection(Booking2())
        }
        is BookingLookupResult.PlacedBooking -> {}
    }
}
