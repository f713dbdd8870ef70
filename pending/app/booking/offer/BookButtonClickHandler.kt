package app.booking.offer

import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.events.CreateBookingSelected
import app.analytics.events.CreatePrebookSelected
import kotlin.jvm.internal.FunctionReferenceImpl

class BookButtonClickHandler(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, OfferViewModelImpl::class.java, "onBookButtonClick", "onBookButtonClick()V", 0
), () -> Unit {
    override operator fun invoke() {
        val viewModel = receiver as OfferViewModelImpl
        viewModel.apply {
            trackAsync(analyticsTracker, if (preBookingTime != null) CreatePrebookSelected else CreateBookingSelected)
            sendBookingRequest()
        }
    }
}
