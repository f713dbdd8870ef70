package app.tormetor

import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

private class RequestCallAction(
    private val viewModel: DriverDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(
            tracker = viewModel.analyticsTracker,
            event = DriverOnTheWayToPickupShareIconSelectedEvent,
        )
        viewModel.callDriver.invoke()
    }
}
