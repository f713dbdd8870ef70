package app.booking7

import androidx.lifecycle.viewModelScope
import app.util2.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationMarkerClickAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            onDestinationMarkerClicked()
        }
        viewModel.bookingViewEvent.postValue(Event(BookingViewEvent.OnMarkerSelectedEvent(EmptyFieldType)))
    }
}
