/*
 * Fetches the current booking and, when it is placed, stores it on the view model, refreshes the
 * vehicle offer, fare and stop rows, then updates the state. Any other result posts a generic
 * error dialog whose dismissal calls requestDismiss.
 */
package app.prebooking

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import booking2.BookingLookupResult

class FetchPreBookingCoroutine2(private val viewModel: EditPrebookingViewModel) {
	suspend fun invoke() {
		val bookingLookupResult = viewModel.currentBookingUseCase.fetchCurrentBooking()
		if (bookingLookupResult is BookingLookupResult.PlacedBooking) {
			// initialBooking is set only on the first successful fetch, while currentBooking is
			// replaced every time.
			if (viewModel.initialBooking == null) {
				viewModel.initialBooking = bookingLookupResult.domainBooking
			}
			viewModel.currentBooking = bookingLookupResult.domainBooking
			viewModel.updateVehicleOffer()
			viewModel.updateFare()
			viewModel.buildStopRows(bookingLookupResult.domainBooking)
			viewModel.updateState(0)
			return
		}
		viewModel.errorEvent.postValue(Event(GenericDialogErrorEvent(onDismiss = RequestDismissRef(viewModel))))
	}
}
