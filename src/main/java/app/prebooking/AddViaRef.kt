/*
 * Appends an empty stop, with a random UUID id, to a fresh copy of the booking's address list. It
 * stores the new booking and hands it to AddViaSuspendLambda on the IO dispatcher.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

internal class AddViaRef(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        val currentViaAddresses = viewModel.booking?.addresses?.size ?: 0
        // Caps the whole address list at three. With two addresses a third is appended; with three
        // the call does nothing. A null booking counts as zero.
        if (currentViaAddresses >= 3) return
        val newAddresses = ArrayList<DomainAddress>()
        viewModel.booking?.addresses?.forEach { newAddresses.add(it) }
        val emptyAddress = DomainAddress(id = UUID.randomUUID().toString())
        newAddresses.add(emptyAddress)
        val updatedBooking = viewModel.booking?.copy(addresses = newAddresses)
        viewModel.booking = updatedBooking
        // With a null booking, copy yields null, booking stays null and no coroutine starts.
        if (updatedBooking != null) {
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = AddViaSuspendLambda(
                    viewModel,
                    updatedBooking,
                    null
                )
            )
        }
    }
}
