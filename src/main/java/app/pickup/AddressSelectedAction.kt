/*
 * A callback that takes the partner delivery's URL and passes it to onPartnerZenvoZoSelected in a
 * coroutine on the IO dispatcher.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.events.Delivery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressSelectedAction(
    private val viewModel: PickupViewModel,
    private val address: Delivery
) : () -> Unit {
    override fun invoke() {
        // The cast runs on the calling thread before launch and throws ClassCastException unless
        // the address is a PartnerDelivery.
        val screenUrl = (address as Delivery.PartnerDelivery).urlConfig.url
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onPartnerZenvoZoSelected(
                partnerName = screenUrl,
            )
        }
    }
}
