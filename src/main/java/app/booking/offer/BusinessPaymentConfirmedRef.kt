/*
 * A callback taking the dontAskAgain flag. It returns at once and runs
 * businessPaymentAcknowledgedCoroutine with that flag in viewModelScope on the IO dispatcher.
 */
package app.booking.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessPaymentConfirmedRef(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(dontAskAgain: Boolean) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.businessPaymentAcknowledgedCoroutine(dontAskAgain)
        }
    }
}
