/*
 * Posts each received chip model, as is, to zenvoZoLiveData on the fragment's bookingViewModel.
 */
package app.pickup

import app.cell.model.ChipModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

internal class PostRideStateHandler(private val fragment: PickupAddressFragment) :
    (ChipModel) -> Unit {

    override fun invoke(p1: ChipModel) {
        fragment.bookingViewModel.zenvoZoLiveData.postValue(p1)
    }
}
