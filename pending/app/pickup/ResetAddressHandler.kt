/*
 * When the event yields non-null content, it clears the search through onSearchCleared on the
 * fragment's bookingViewModel. Events without content do nothing.
 */
package app.pickup

import app.util2.Event
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class ResetAddressHandler(private val fragment: PickupAddressFragment) :
    (Event<PickupEventHolder?>) -> Unit {

    override fun invoke(event: Event<PickupEventHolder?>) {
        if (event.getContentIfNotHandled() != null) {
            fragment.bookingViewModel.onSearchCleared()
        }
    }
}
