/*
 * Sends the booking update and turns each BookingResult into effects on the view model. Most
 * branches stop the primary button's loading indicator, dismiss the booking and post a one-shot
 * error dialog event. That dialog uses the returned error when it carries a displayMessage, and a
 * fixed local error otherwise. A confirmed booking instead calls onSaved and requests confirmation
 * through the confirmation channel, and an updated booking is handed to onBookingUpdated without
 * touching the button.
 */
package app.prebooking

import app.dialogs.BookingCountValidationError
import app.dialogs.BookingDateValidationError
import app.dialogs.DuplicatedPrebookError
import app.dialogs.ErrorMessageDialogEvent
import app.dialogs.GenericPrebookingUpdateDialogErrorEvent
import app.dialogs.NoCoverageDispatchError
import app.dialogs.PickupTimeTooFarError
import app.dialogs.PickupTimeTooSoonError
import app.dialogs.PreAuthAmountTooLargeError
import app.util2.Event
import booking.BookingResult

class RequestSaveCoroutine(private val viewModel: EditPrebookingViewModel) {
	suspend fun invoke() {
		when (val bookingResult = viewModel.updateBookingUseCase.updateBooking()) {
			is BookingResult.BookingConfirmed -> {
				// Posts a copy of the current button state with isLoading false; if
				// primaryButtonState holds no value, let yields null and null is posted.
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				viewModel.onSaved()
				// onSaved runs before the confirmation request is sent through the channel.
				viewModel.confirmationChannel.requestConfirmation()
			}

			is BookingResult.BookingCountValidationError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				viewModel.dismissBooking()
				val error = bookingResult.error
				// For example, an error with a non-null displayMessage yields
				// ErrorMessageDialogEvent with BookingCountErrorMessageRef as its callback, while
				// a null error or null displayMessage falls back to BookingCountValidationError
				// with BookingCountErrorRef.
				val event =
					if (error?.displayMessage != null) {
						ErrorMessageDialogEvent(error, BookingCountErrorMessageRef(viewModel))
					} else {
						BookingCountValidationError(BookingCountErrorRef(viewModel))
					}
				viewModel.errorEvent.postValue(Event(event))
			}

			is BookingResult.BookingDateValidationError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				viewModel.dismissBooking()
				val error = bookingResult.error
				val event =
					if (error?.displayMessage != null) {
						ErrorMessageDialogEvent(error, BookingDateErrorMessageRef(viewModel))
					} else {
						BookingDateValidationError(BookingDateErrorRef(viewModel))
					}
				viewModel.errorEvent.postValue(Event(event))
			}

			is BookingResult.BookingDispatchError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				viewModel.dismissBooking()
				val error = bookingResult.error
				val event =
					if (error?.displayMessage != null) {
						// When the error carries a displayMessage, dismissing the dialog runs
						// TrackNoCoverageErrorRef, which calls trackNoCoverageErrorShown. The
						// fallback dialog uses NoCoverageErrorRef instead.
						ErrorMessageDialogEvent(error, TrackNoCoverageErrorRef(viewModel))
					} else {
						NoCoverageDispatchError(NoCoverageErrorRef(viewModel))
					}
				viewModel.errorEvent.postValue(Event(event))
			}

			is BookingResult.BookingUpdated -> {
				val booking = bookingResult.booking
				// A BookingUpdated with a null booking does nothing: the button keeps its loading
				// state and no event is posted.
				if (booking != null) {
					viewModel.onBookingUpdated(booking)
				}
			}

			is BookingResult.DuplicateBookingError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				viewModel.dismissBooking()
				val error = bookingResult.error
				val event =
					if (error?.displayMessage != null) {
						// The duplicate, too-far, too-soon and pre-auth branches build their
						// dialogs with no callback argument.
						ErrorMessageDialogEvent(error)
					} else {
						DuplicatedPrebookError
					}
				viewModel.errorEvent.postValue(Event(event))
			}

			is BookingResult.PickupTimeUpdateTooFarIntoTheFutureError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				val error = bookingResult.error
				val event =
					if (error?.displayMessage != null) {
						ErrorMessageDialogEvent(error)
					} else {
						PickupTimeTooFarError
					}
				viewModel.errorEvent.postValue(Event(event))
				// In both pickup-time branches the error is posted before dismissBooking is
				// called, the reverse of the earlier branches.
				viewModel.dismissBooking()
			}

			is BookingResult.PickupTimeUpdateTooSoonError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				val error = bookingResult.error
				val event =
					if (error?.displayMessage != null) {
						ErrorMessageDialogEvent(error)
					} else {
						PickupTimeTooSoonError
					}
				viewModel.errorEvent.postValue(Event(event))
				viewModel.dismissBooking()
			}

			is BookingResult.PreAuthAmountTooLargeError -> {
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
				viewModel.dismissBooking()
				val error = bookingResult.error
				val event =
					if (error?.displayMessage != null) {
						ErrorMessageDialogEvent(error)
					} else {
						PreAuthAmountTooLargeError
					}
				viewModel.errorEvent.postValue(Event(event))
			}

			else -> {
				// Any other result dismisses the booking, posts the generic update error with a
				// null argument and only then resets the button.
				viewModel.dismissBooking()
				viewModel.errorEvent.postValue(Event(GenericPrebookingUpdateDialogErrorEvent(null)))
				viewModel.primaryButtonState.postValue(
					viewModel.primaryButtonState.value?.let {
						it.copy(isLoading = false)
					}
				)
			}
		}
	}
}
