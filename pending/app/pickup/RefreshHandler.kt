/*
 * Ignores the event and its content, and on every call launches readyToLoadBookingAction on
 * Dispatchers.Default. The receiver is resolved through the nested apply on the sheet and its
 * viewModel property.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RefreshHandler(private val fragment: PickupAddressFragment) :
    (Event<PickupEventHolder?>) -> Unit {

    override fun invoke(event: Event<PickupEventHolder?>) {
        val sheet = fragment.viewModel
        sheet.apply {
            viewModel.apply {
                viewModelScope.launch(Dispatchers.Default) { readyToLoadBookingAction() }
            }
        }
    }
}
