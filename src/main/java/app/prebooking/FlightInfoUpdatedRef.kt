package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The flight form saved the flight on the placed booking: the edit screen reads the booking again and shows it. */
class FlightInfoUpdatedRef(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { flightInfoUpdatedContinuation(viewModel) }
    }
}
