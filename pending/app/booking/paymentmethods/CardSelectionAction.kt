/*
 * Callback that finds its item's payment method by id and deletes it only if the match is a
 * DomainCard, otherwise doing nothing.
 */
package app.booking.paymentmethods

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.payment.DomainCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentMethod

class CardSelectionAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {
    override fun invoke() {
        val itemId = item.id
        val card = viewModel.findPaymentMethodById(itemId)

        if (card is DomainCard) {
            // DeleteCardErrorHandler is handed the job's completion, whether the job ends normally
            // or with an exception.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.onDeleteCard(card)
            }.invokeOnCompletion(DeleteCardErrorHandler(viewModel))
        }
    }

}
