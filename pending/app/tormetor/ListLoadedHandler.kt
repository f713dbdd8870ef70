/*
 * The loaded list is not used. Each call builds a new tip sheet from the view model and posts it,
 * and postValue allows this to run off the main thread.
 */
package app.tormetor

import androidx.lifecycle.MediatorLiveData
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

private class ListLoadedHandler(
    private val liveData: MediatorLiveData<CellModel>,
    private val viewModel: DriverDetailsViewModel,
) : (List<Any>) -> Unit {
    override fun invoke(paymentMethods: List<Any>) {
        val tipSheet = viewModel.createTipSheet()
        liveData.postValue(tipSheet)
    }
}
