package app.booking.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendBookingAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override operator fun invoke() {
        // the first commit's SendBookingCoroutine: the no-coverage message closed, the address search opens for another route
        viewModel.viewModelScope.launch(Dispatchers.IO) { FetchFleetsCoroutine(viewModel).invokeSuspend() }
    }
}
