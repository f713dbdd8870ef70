/*
 * Forwards each chip model unchanged by posting it to pairingChipLiveData on the fragment's
 * bookingViewModel.
 */
package app.pickup

import app.cell.model.ChipModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class PostDestinationHandler(private val fragment: PickupAddressFragment) :
    (ChipModel) -> Unit {

    override fun invoke(chipModel: ChipModel) {
        fragment.bookingViewModel.pairingChipLiveData.postValue(chipModel)
    }
}
