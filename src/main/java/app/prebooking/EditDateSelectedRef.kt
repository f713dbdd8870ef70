package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The date sheet saved the new time on the placed booking: the edit screen reads the booking again and shows it. */
class EditDateSelectedRef(private val viewModel: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refreshBooking() }
    }
}
