/*
 * Callback that records the selection through showError, makes the looked-up payment method the
 * view model's selection and applies it on the IO dispatcher.
 */
package app.booking.paymentmethods

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentMethod

class SelectPaymentMethodAction(
    private val viewModel: PaymentMethodListViewModel,
    private val item: PaymentMethod
) : () -> Unit {
    override fun invoke() {
        val itemId = item.id
        viewModel.showError()
        val foundPayment = viewModel.findPaymentMethodById(itemId)
        // Live data is refreshed only on a real change. A null lookup clears the selection, so
        // nothing is launched below.
        if (viewModel.selectedPaymentMethod != foundPayment) {
            viewModel.selectedPaymentMethod = foundPayment
            viewModel.updatePaymentListLiveData()
        }
        viewModel.selectedPaymentMethod?.let { safeItem ->
            viewModel.viewModelScope.launch(Dispatchers.IO){
                viewModel.paymentMethodSelected(safeItem)
            }.invokeOnCompletion(LoadErrorHandler(viewModel))
        }
    }

}
