/*
 * This callback puts the bottom sheet into its loading state and then starts the cancellation
 * continuation for the current prebooking on the IO dispatcher.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelBookingRequest(private val viewModel: SytaTraAuthorizationViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            uiState.update { state -> state.copy(bottomSheetLoadingState = LoadingState.LOADING) }
            // With no prebooking or no id, nothing is launched and the bottom sheet stays in
            // LOADING.
            prebooking?.id?.let { bookingId -> viewModelScope.launch(Dispatchers.IO) { CancelBookingContinuation2(bookingId) } }
        }
    }
}
