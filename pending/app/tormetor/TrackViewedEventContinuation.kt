/*
 * Sends a viewed analytics event based on the booking's current status. Only the two on-the-way
 * statuses send an event.
 */
package app.tormetor

import domain.BookingStatus2
import com.belronex.passengerapp.presentation.base.track
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

internal suspend fun trackViewedEventByStatus(viewModel: DriverDetailsViewModel) {
    // A null booking gives a null status, so it falls to the else branch and nothing is tracked.
    when (viewModel.booking?.status) {
        BookingStatus2.ON_THE_WAY_TO_PICKUP -> {
            viewModel.analyticsTracker.track(
                event = DriverOnTheWayToPickupViewedEvent,
            )
        }

        BookingStatus2.ON_THE_WAY_TO_DESTINATION -> {
            viewModel.analyticsTracker.track(
                event = DriverOnTheWayToDestinationViewedEvent,
            )
        }

        else -> Unit
    }
}
