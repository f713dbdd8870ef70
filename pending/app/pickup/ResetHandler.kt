/*
 * Calls onRetry on the fragment's bookingViewModel once the config-holder event yields non-null
 * content. Otherwise the call does nothing.
 */
package app.pickup

import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class ResetHandler(private val fragment: PickupAddressFragment) :
    (Event<PickupConfigHolder?>) -> Unit {

    override fun invoke(event: Event<PickupConfigHolder?>) {
        if (event.getContentIfNotHandled() != null) {
            fragment.bookingViewModel.onRetry()
        }
    }
}
