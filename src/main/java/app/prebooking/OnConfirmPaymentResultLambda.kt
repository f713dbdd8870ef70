/*
 * Handles the result of the payment confirmation screen. The repository reads resultCode and data,
 * and errors either pick a decline bottom sheet or go to handleAuthorizationFailure. All errors
 * are tracked as failures. When the result is Result.Loading, the prebooking is authorized, either
 * through the view model after a payment method change or through the repository. The success
 * sheet is then shown and tracked, and navigation follows two seconds later.
 */
package app.prebooking

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics.events.SytaTraAuthorizationFailed
import app.analytics.events.SytaTraAuthorizationSucceeded
import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result

class OnConfirmPaymentResultLambda(
    private val viewModel: SytaTraAuthorizationViewModel,
    private val resultCode: Int,
    private val data: Intent?) {
    suspend operator fun invoke() {

        val result = viewModel.prebookingRepository.handleActivityResult(resultCode, data)
        if (result is Result.ErrorResult) {
            // The code string selects the sheet; for example, "expired_card" shows
            // ERROR_CARD_EXPIRED. A null error or any unlisted code falls through to
            // handleAuthorizationFailure.
            when (result.error?.code) {
                "card_declined" -> {
                    viewModel.uiState.update {
                        it.copy(bottomSheetState = PaymentAuthorizationStep.ERROR_CARD_DECLINED)
                    }
                }

                "expired_card" -> {
                    viewModel.uiState.update {
                        it.copy(bottomSheetState = PaymentAuthorizationStep.ERROR_CARD_EXPIRED)
                    }
                }

                "insufficient_funds" -> {
                    viewModel.uiState.update {
                        it.copy(bottomSheetState = PaymentAuthorizationStep.ERROR_INSUFFICIENT_FUNDS)
                    }
                }

                else -> {
                    viewModel.handleAuthorizationFailure()
                }
            }
            trackAnalyticsEvent(viewModel.dialogManager, event = SytaTraAuthorizationFailed)
            return
        }

        // Any non-error result other than Result.Loading ends here, with nothing shown or tracked.
        if (result != Result.Loading) {
            return
        }
        val booking = viewModel.prebooking ?: return

        // The flag is cleared after authorizeBooking, so the next result takes the repository path
        // again.
        if (viewModel.changingPaymentMethod) {
            viewModel.authorizeBooking(booking)
            viewModel.changingPaymentMethod = false
            return
        }
        val authorizationResult = viewModel.prebookingRepository.authorizePrebooking(booking)
        if (authorizationResult is Result.ErrorResult) {
            viewModel.primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            viewModel.handleAuthorizationFailure()
            trackAnalyticsEvent(viewModel.dialogManager, event = SytaTraAuthorizationFailed)
            return
        }

        if (authorizationResult != Result.Loading) {
            return
        }

        trackAnalyticsEvent(viewModel.dialogManager, event = SytaTraAuthorizationSucceeded)

        viewModel.uiState.update {
            it.copy(bottomSheetState = PaymentAuthorizationStep.SUCCESS)
        }

        // The 2000 ms suspension keeps the success sheet visible before navigateToBookingDetails
        // runs on the main dispatcher.
        delay(2000)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.navigateToBookingDetails()
        }
    }
}
