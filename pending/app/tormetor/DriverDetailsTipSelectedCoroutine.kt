/*
 * Records an analytics event when a tip is selected on the driver details screen, choosing the
 * event by the current booking's status. Any other status, or no booking, records nothing.
 */
package app.tormetor

import app.analytics.ride.DriverOnTheWayToDestinationRideTipSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupRideTipSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import domain.RideStatus2

suspend fun DriverDetailsViewModel.driverDetailsTipSelected() {
    val rideBooking = booking
    val rideStatus = rideBooking?.status

    when (rideStatus) {
        RideStatus2.DRIVER_ON_THE_WAY_TO_PICKUP -> trackAnalyticsEvent(navigationEvents, DriverOnTheWayToPickupRideTipSelectedEvent)
        RideStatus2.DRIVER_ON_THE_WAY_TO_DESTINATION -> trackAnalyticsEvent(navigationEvents, DriverOnTheWayToDestinationRideTipSelectedEvent)
    }
}
