/*
 * Reloads the saved via stops on an IO coroutine, copies them into the current booking, stores
 * that copy on the view model and saves it through updateVias in a second IO coroutine.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome

class OnViaSetLambda(
    private val viewModel: EditPrebookingViewModel
) {
    suspend operator fun invoke() {

        viewModel.viewModelScope.launch(Dispatchers.IO) {

            val result = viewModel.userPreferences.fetchAddresses()

            val vias = when (result) {
                is Outcome.SuccessOutcome -> result.data.vias
                is Outcome.ErrorOutcome -> null
            }

            // viaNames is emptied even when the fetch fails or there is no booking.
            viewModel.viaNames.clear()

            // A failed fetch still copies the booking, with vias set to null; with no booking,
            // nothing is saved.
            val copy = if (viewModel.booking != null) {
                viewModel.booking!!.copy(vias = vias)
            } else {
                null
            }
            viewModel.booking = copy
            copy?.let {

                viewModel.viewModelScope.launch(Dispatchers.IO) {

                    viewModel.updateVias(it)
                }
            }
            return@launch
        }
    }
}
