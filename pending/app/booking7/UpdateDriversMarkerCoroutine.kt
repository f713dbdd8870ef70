package app.booking7

import app.map.models.DriverMarkerModel
import app.address.DomainCoordinates
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

internal suspend fun BookingActivity.UpdateDriversMarkerCoroutine(
    requiredPoint: DomainCoordinates,
    driverMarkerData: DriverMarkerModel
) {
    val driverMarkerOptions = driverMapMarkerFactory.value.createDriverMapMarkerOptions(
        this, requiredPoint,
        driverMarkerData.bearing,
        driverMarkerData.iconUrl
    )

    driverMarkerOptions?.let {
        val marker = consumerGoogleMap?.addMarker(it)
        marker?.apply {
            tag = driverMarkerData.idWithIconUrl()
            mapModel.viaMarkers.add(this)
        }
    }
}
