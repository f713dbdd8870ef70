/*
 * On a pickup marker tap, launches the view model's click coroutine in the background and, without
 * waiting for it, posts a marker-selected event carrying DefaultFieldType.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import app.util2.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fieldmodel.DefaultFieldType

class PickupMarkerClickAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.OnPickupMarkerClickedCoroutine()
        }
        // Posted straight after the launch, so it may reach observers before the coroutine has
        // done its work.
        viewModel.markerSelectedEvent.postValue(Event(BookingViewEvent.OnMarkerSelectedEvent(DefaultFieldType)))
    }
}
