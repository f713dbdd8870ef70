/*
 * Builds driver marker options, keeps them on the activity, and shows them on the map as the ETA
 * marker.
 */
package app.booking7

import app.address.DomainCoordinates
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

internal suspend fun BookingActivity.createNewDriverMarkerJob(
    location: DomainCoordinates,
    bearing: Float?,
    durationRemaining: String?
) {
    driverMarkerOptions = driverMapMarkerFactory.value.createDriverMapMarkerOptions(
        this,
        location,
        bearing,
        durationRemaining
    )
    driverMarkerOptions?.let {
        consumerMap?.addMarker(it)?.also { marker ->
            markerHolder.etaMarker?.remove()
            markerHolder.etaMarker = marker
        }
    }
}
