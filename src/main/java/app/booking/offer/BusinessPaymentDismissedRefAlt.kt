/*
 * A no-argument callback that launches businessPaymentAcknowledgedCoroutine with true in
 * viewModelScope on the IO dispatcher. This matches BusinessPaymentConfirmedRef when that callback
 * is given true.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessPaymentDismissedRefAlt(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.businessPaymentAcknowledgedCoroutine(true)
        }
    }
}
