/*
 * On a destination marker tap, launches the view model's click coroutine in the background and,
 * without waiting for it, posts a marker-selected event carrying EmptyFieldType.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import app.util2.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fieldmodel.EmptyFieldType

class DestinationMarkerClickAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.OnDestinationMarkerClickedCoroutine()
        }
        // Posted straight after the launch, so observers can receive it before the coroutine has
        // finished.
        viewModel.markerSelectedEvent.postValue(Event(BookingViewEvent.OnMarkerSelectedEvent(EmptyFieldType)))
    }
}
