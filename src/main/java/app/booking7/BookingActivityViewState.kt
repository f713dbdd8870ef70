/*
 * Holds booking screen map state; by default the pickup marker is visible, has an empty
 * description and carries an ETA chip model.
 */
package app.booking7

import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarkerChipEtaModel
import app.map.models.MarkerType

data class BookingActivityViewState(
    val pickupMarker: AddressMapMarkerModel = AddressMapMarkerModel(
        description = "",
        type = MarkerType.PICKUP,
        chip = MapMarkerChipEtaModel(true, null),
        isVisible = true
    ),
)
