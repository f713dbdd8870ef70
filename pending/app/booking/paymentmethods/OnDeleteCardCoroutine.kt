/*
 * Deletes one card through the view model's deleteCardUseCase. It first posts the
 * DeleteCardLoaderInput loader event. It then branches on the returned Result, so all results from
 * the use case go through this path.
 */
package app.booking.paymentmethods

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.DeleteCardLoaderInput
import result.Result

internal class OnDeleteCardCoroutine(
    private val viewModel: PaymentMethodListViewModel,
    private val card: DomainCard
) {

    suspend operator fun invoke() {
        with(viewModel) {
            _loaderEvent.postValue(Event(DeleteCardLoaderInput))
            val result = deleteCardUseCase.deleteCreditCard(card)

            // A Loading result runs onCardDeleted and then a full reload. An ErrorResult posts a
            // generic error dialog. Any other result posts nothing further.
            when (result) {
                is Result.Loading -> {
                    onCardDeleted()
                    loadPaymentMethods()
                }

                is Result.ErrorResult -> {
                    _primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }
}
