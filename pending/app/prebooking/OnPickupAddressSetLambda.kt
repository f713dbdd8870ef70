/*
 * Loads the saved addresses on an IO coroutine and passes the pickup address to updatePickup on
 * the main dispatcher; a failed fetch passes null.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome

class OnPickupAddressSetLambda(
    private val viewModel: EditPrebookingViewModel
) {
    suspend operator fun invoke() {

        // invoke returns as soon as this coroutine is launched, so the pickup is updated some time
        // after the caller resumes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {

            val result = viewModel.userPreferences.fetchAddresses()
            val addresses = when (result) {
                is Outcome.SuccessOutcome -> result.data
                is Outcome.ErrorOutcome -> null
            }
            val pickUpFrom = addresses?.pickup

            viewModel.viewModelScope.launch(Dispatchers.Main) {

                viewModel.updatePickup(pickUpFrom)
            }
            return@launch
        }
    }
}
