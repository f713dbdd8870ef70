package app.tormetor

import domain.Booking2
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

private class DriverNameUpdateAction(
    private val viewModel: DriverDetailsViewModel,
    private val driverId: String,
    private val ride: Booking2,
) : () -> Unit {
    override fun invoke() {
        val driverName = ride.driver?.name.orEmpty()

        viewModel.trackAsync(
            tracker = viewModel.analyticsTracker,
            event = DriverNameUpdateEvent,
        )
        viewModel.updateDriverName.invoke(
            driverId,
            driverName,
        )
    }
}
