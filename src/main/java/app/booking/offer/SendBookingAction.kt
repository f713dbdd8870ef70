package app.booking.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendBookingAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override operator fun invoke() {
        viewModel.requestDismiss()
    }
}
