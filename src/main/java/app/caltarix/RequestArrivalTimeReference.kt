/*
 * Asks the view model's arrival time resolver for a new time, starting from the chosen time or
 * else the scheduled arrival.
 */
package app.caltarix

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestArrivalTimeReference(
    private val viewModel: CaltaRixViewModel
) : () -> Unit {
    override fun invoke() {
        val currentArrivalTime = viewModel.arrivalTime ?: viewModel.scheduledArrival
        // Runs on the main dispatcher because it sets Compose state and LiveData; a failed outcome
        // changes nothing.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.arrivalTimeResolver(currentArrivalTime).onSuccess {
                viewModel.arrivalTime = it
                // A null result clears both the stored time and the shown text.
                viewModel.setArrivalTime(it?.let(viewModel.dateFormatter::formatDateTime).orEmpty())
                viewModel.refreshSaveEnabled()
            }
        }
    }
}
