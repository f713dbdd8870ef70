/*
 * Ignores the Throwable it gets, records the selected offer's id and saves that offer on the IO
 * dispatcher, reacting to the save result inside that coroutine. Both analytics events are queued
 * right after the launch, so they go out without waiting for the save.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import app.dialogs.GenericDialogErrorEvent
import app.analytics.events.BookingEtaViewedEvent
import app.analytics.events.VehicleTypeUpdatedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result
import app.util2.Event

class OnErrorHandler(private val viewModel: OfferViewModelImpl): (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        viewModel.apply {
            selectedOfferId = selectedDomainOffer?.id
            viewModelScope.launch(Dispatchers.IO) {
                // Loading refreshes vehicle items back on the main dispatcher, ErrorResult posts a
                // generic error dialog, and any other result is ignored.
                when (clearDataUseCase.saveOffer(offer = selectedDomainOffer)) {
                    is Result.Loading -> viewModelScope.launch(Dispatchers.Main) { updateVehicleItems() }
                    is Result.ErrorResult -> {
                        primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                    }
                    else -> Unit
                }
            }
            trackAsync(analyticsTracker, BookingEtaViewedEvent)
            trackAsync(analyticsTracker, VehicleTypeUpdatedEvent)
        }
    }
}
