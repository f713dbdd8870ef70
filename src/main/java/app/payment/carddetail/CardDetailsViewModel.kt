/*
 * Base view model for adding a card. It supplies the client secret from the fetch service, maps
 * the payment sheet outcome onto the dialog flags in viewState, and exposes onDone for the screen
 * to call after a dialog closes.
 */
package app.payment.carddetail

import android.app.Application
import app.fetch.FetchService
import app.fetch.FetchServiceImpl
import app.logging.AppLogger
import app.support.BookingLogHelper
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

abstract class CardDetailsViewModel(
    application: Application,
    paymentRepository: FetchServiceImpl,
    val onDone: () -> Unit,
) : BaseViewModel(application) {

    val paymentRepository: FetchService = paymentRepository

    /**
     * This state is public and mutable because the screen writes to it directly to hide the
     * dialogs.
     */
    val viewState: MutableStateFlow<CardDetailsViewState> = MutableStateFlow(CardDetailsViewState())

    suspend fun getCurrentClientSecret(): String {
        // A null fetch result becomes an empty string instead of failing.
        return paymentRepository.fetch() ?: ""
    }

    fun onPaymentSheetResult(result: PaymentSheetResult) {
        when (result) {
            is PaymentSheetResult.Completed -> {
                viewState.update {
                    it.copy(isCardAddedDialogVisible = true)
                }
            }
            is PaymentSheetResult.Canceled -> {
                viewState.update {
                    it.copy(isCardAddedFailedVisible = true)
                }
            }
            is PaymentSheetResult.Failed -> {
                viewState.update {
                    it.copy(isCardAddedFailedVisible = true)
                }
                AppLogger.errorWithException(
                    tag = BookingLogHelper.tag(this),
                    message = "Adding card failed: ${result.error}"
                )
            }
        }
    }
}
