/*
 * Marks both the screen and the bottom sheet as loaded, and fills the booking summary and payment
 * method from one booking in a single state update. The summary comes from BookingDetailsMapper,
 * which is given the view model's context, destination and pickup repositories, session store and
 * remote currency code.
 */
package app.prebooking

import app.ui.mapper.BookingDetailsMapper
import domain.Booking2
import kotlinx.coroutines.flow.update

// ------------------------------------------------------------------------
// Screen Updates
// ------------------------------------------------------------------------
internal suspend fun UpdateScreenCoroutine(viewModel: SytaTraAuthorizationViewModel, bookingData: Booking2) {
    with(viewModel) {
        // The update lambda may run again if the state changes while it runs, so the summary
        // mapping and the currency lookup can happen more than once for one call.
        uiState.update { state ->
            state.copy(
                screenLoadingState = LoadingState.SUCCESS,
                bottomSheetLoadingState = LoadingState.SUCCESS,
                bookingDetailsModel = BookingDetailsMapper.toBookingSummary(
                    context(),
                    bookingData,
                    destinationRepository,
                    pickupRepository,
                    sessionStore,
                    analyticsTracker.getCurrencyCodeRemote()
                ),
                bookingPaymentMethod = bookingData.paymentMethod
            )
        }
    }
}
