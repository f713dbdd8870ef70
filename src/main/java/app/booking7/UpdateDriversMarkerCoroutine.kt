/*
 * Adds a driver marker at the given point with its bearing and icon, tags it with idWithIconUrl
 * and keeps it in markerHolder; nothing happens if the factory returns null or no map exists.
 */
package app.booking7

import app.map.models.DriverMarkerModel
import app.address.DomainCoordinates
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

internal suspend fun BookingActivity.updateDriverMarker(
    requiredPoint: DomainCoordinates,
    driverMarkerData: DriverMarkerModel
) {
    val driverMarkerOptions = driverMapMarkerFactory.value.createDriverMapMarkerOptions(
        this, requiredPoint,
        driverMarkerData.bearing,
        driverMarkerData.iconUrl
    )

    driverMarkerOptions?.let {
        val marker = consumerMap?.addMarker(it)
        marker?.apply {
            tag = driverMarkerData.idWithIconUrl()
            markerHolder.markers.add(this)
        }
    }
}
