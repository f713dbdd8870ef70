/*
 * When invoked, logs a driver name update event and then updates the driver name for the captured
 * driver id.
 */
package app.tormetor

import domain.Booking2
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.ride.DriverNameUpdateEvent

internal class DriverNameUpdateAction(
    private val viewModel: DriverDetailsViewModel,
    private val driverId: String,
    private val ride: Booking2,
) : () -> Unit {
    override fun invoke() {
        // If the ride has no driver or no driver name, an empty name is used.
        val driverName = ride.driver?.name.orEmpty()

        viewModel.trackAsync(
            viewModel.analyticsTracker,
            DriverNameUpdateEvent,
        )
        viewModel.updateDriverName.invoke(
            driverId,
            driverName,
        )
    }
}
