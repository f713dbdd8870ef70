package app.booking7

import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarkerChipEtaModel
import app.map.models.MarkerType

data class BookingActivityViewState(
    val pickupMarker: AddressMapMarkerModel = AddressMapMarkerModel(
        addressLabel = "",
        markerType = MarkerType.PICKUP,
        chipModel = MapMarkerChipEtaModel(true, null),
        isVisible = true,
        isDefaultStartStep = false
    ),
)
