/*
 * Sets the booking's pickup address, then rebuilds the stop rows from the changed booking on an IO
 * coroutine; nothing happens while no booking is set.
 */
package app.prebooking

import com.belronex.core.domain.model.address.DomainAddress
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun updatePickup(
    viewModel: EditPrebookingViewModel,
    pickupAddress: DomainAddress?
) {
    viewModel.booking = viewModel.booking?.copy(pickup = pickupAddress)
    viewModel.booking?.let {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.buildStopRows(it)
        }
    }
}
