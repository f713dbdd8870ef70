/*
 * Loads the saved addresses on an IO coroutine, copies their destination into the view model's
 * booking, then saves the changed booking in a second IO coroutine.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome

internal fun onDestinationAddressSet(viewModel: EditPrebookingViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // An error result counts as no addresses, so the destination is cleared to null rather
        // than left unchanged.
        val addresses = when (val result = viewModel.userPreferences.fetchAddresses()) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> null
        }
        val destination = addresses?.destination
        viewModel.booking = viewModel.booking?.copy(destination = destination)
        viewModel.booking?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.userPreferences.updateDestinationAddress(it)
            }
        }
    }
}
