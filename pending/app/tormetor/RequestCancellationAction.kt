package app.tormetor

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

private class RequestCancellationAction(
    private val viewModel: DriverDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestCancellation()
    }
}
