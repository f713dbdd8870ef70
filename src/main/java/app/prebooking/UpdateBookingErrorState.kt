/*
 * Puts SytaTraAuthorizationViewModel's uiState into the error state: the screen and bottom sheet
 * load states both become ERROR, and the booking details reset to a default BookingDetailsModel.
 * update applies the copy atomically to the state flow, retrying on concurrent change and keeping
 * every other field.
 */
package app.prebooking

import app.booking.model.BookingDetailsModel
import kotlinx.coroutines.flow.update

internal class UpdateBookingErrorState(
    private val viewModel: SytaTraAuthorizationViewModel,
) {
    suspend fun invoke() {
        viewModel.uiState.update { uiState ->
            uiState.copy(
                screenLoadingState = LoadState.ERROR,
                bottomSheetLoadingState = LoadState.ERROR,
                bookingDetailsModel = BookingDetailsModel(),
            )
        }
    }
}
