/*
 * Resets the pickup sheet view model's state when an ErrorCleared event yields non-null content.
 * Events without content leave the sheet unchanged.
 */
package app.pickup

import app.favourites2.ErrorCleared
import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class ResetStateHandler(private val fragment: PickupAddressFragment) :
    (Event<ErrorCleared?>) -> Unit {

    override fun invoke(event: Event<ErrorCleared?>) {
        if (event.getContentIfNotHandled() != null) {
            fragment.viewModel.resetState()
        }
    }
}
