package app.selritec

import androidx.lifecycle.viewModelScope
import app.prebooking.EditPrebookingViewModel
import history.navigation.HistoryCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The history's date sheet saved the new time on the placed booking: the sheet closes (the history's nav host) and the edit
 * screen reads the booking again and shows it (as EditDateSelectedRef does on the booking screen).
 */
class HistoryEditDateSelectedRef(
    private val viewModel: EditPrebookingViewModel,
    private val coordinator: HistoryCoordinator,
) : () -> Unit {
    override fun invoke() {
        coordinator.popBackStack()
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refreshBooking() }
    }
}
