package app.tormetor

import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.ride.DriverOnTheWayToPickupShareIconSelectedEvent

/**
 * Tracks the share icon event and then asks the view model to call the driver. The event is sent
 * before the call is requested.
 */
internal class RequestCallAction(
    private val viewModel: DriverDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(
            viewModel.analyticsTracker,
            DriverOnTheWayToPickupShareIconSelectedEvent,
        )
        viewModel.callDriver.invoke()
    }
}
