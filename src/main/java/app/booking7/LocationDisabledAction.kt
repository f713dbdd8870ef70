/*
 * Runs the view model's location-disabled coroutine on Dispatchers.Default in viewModelScope and
 * returns at once without waiting for it.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationDisabledAction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.OnLocationDisabledActionCoroutine()
        }
    }
}
