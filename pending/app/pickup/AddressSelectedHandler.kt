/*
 * Reacts to a location event from the pickup sheet. It acts only when the event yields content,
 * the sheet is in its NEW state and no pickup address is pending. It then stores the event as the
 * pickup state and hands it to handleCurrentLocation on the main dispatcher.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.dialogs.LocationEvent
import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddressSelectedHandler(private val fragment: PickupAddressFragment) :
    (Event<LocationEvent>) -> Unit {

    override fun invoke(event: Event<LocationEvent>) {
        val locationEvent = event.getContentIfNotHandled()
        if (locationEvent != null) {
            val sheet = fragment.viewModel
            // When a pending pickup address exists, the located position is dropped and neither
            // pickupState nor handleCurrentLocation is touched.
            if (sheet.state == PickupSheetState.NEW &&
                sheet.pickupViewModel.pendingPickupAddress == null
            ) {
                sheet.pickupViewModel.pickupState = locationEvent
                sheet.pickupViewModel.viewModelScope.launch(Dispatchers.Main) {
                    sheet.pickupViewModel.handleCurrentLocation(locationEvent)
                }
            }
        }
    }
}
