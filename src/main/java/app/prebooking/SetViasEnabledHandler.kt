package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Whether the edit screen offers extra stops (the pickup row's add icon), as the vias feature flag says. */
class SetViasEnabledHandler(private val viewModel: EditPrebookingViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val changed = viewModel.allowsExtraStops != enabled
        viewModel.allowsExtraStops = enabled
        // the view model reads its booking as it starts, so the rows may be built before the flag is read: build them again
        val booking = viewModel.booking
        if (changed && booking != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.buildStopRows(booking) }
        }
    }
}
