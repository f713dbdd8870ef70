/*
 * Handles a book button click: tracks a prebook event if a pre-booking time is set, else a booking
 * event, then sends the booking request.
 */
package app.booking.offer

import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.events.CreateBookingSelected
import app.analytics.events.CreatePrebookSelected
import zz.i_2 as FunctionReferenceImpl

class BookButtonClickHandler(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, OfferViewModelImpl::class.java, "onBookButtonClick", "onBookButtonClick()V", 0
), () -> Unit {
    override operator fun invoke() {
        // Throws ClassCastException if this value is not an OfferViewModelImpl.
        val viewModel = w as OfferViewModelImpl
        viewModel.apply {
            trackAsync(resourceManager, if (preBookingTime != null) CreatePrebookSelected else CreateBookingSelected)
            sendBookingRequest()
        }
    }
}
