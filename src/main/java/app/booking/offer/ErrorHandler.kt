/*
 * Handles a failure, which may be null, by saving the current offer on an IO coroutine and
 * recording an ETA-viewed analytics event.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import app.analytics.events.BookingEtaViewedEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // The launch returns at once, so the event below is tracked without waiting for the save
        // to finish.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveCurrentOfferCoroutine()
        }
        viewModel.trackAsync(viewModel.resourceManager, BookingEtaViewedEvent)
    }
}
