/*
 * The booking value passed in is not used. Each update rebuilds the tip sheet from the view model
 * and posts it to the live data.
 */
package app.tormetor

import androidx.lifecycle.MediatorLiveData
import domain.Booking2
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

private class ViewModelStateUpdater(
    private val liveData: MediatorLiveData<CellModel>,
    private val viewModel: DriverDetailsViewModel,
) : (Booking2) -> Unit {
    override fun invoke(updateInput: Booking2) {
        val tipSheet = viewModel.createTipSheet()
        liveData.postValue(tipSheet)
    }
}
