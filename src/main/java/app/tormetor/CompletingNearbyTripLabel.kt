package app.tormetor

import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import domain.Booking2

class CompletingNearbyTripLabel(private val viewModel: DriverDetailsViewModel) : (Booking2) -> String? {

    override fun invoke(booking: Booking2): String? {
        val rideBooking = booking
        val rideStatus = rideBooking.status
        // position of the status in the view model's status mapping, -1 when there is no status
        val statusCase = rideStatus?.let { RideStatusOrdinalMap[it.ordinal] } ?: -1

        return if (statusCase == 2) {
            viewModel.getAppString(R.string.ride_tracking_driver_completing_nearby_trip)
        } else {
            null
        }
    }
}
