/*
 * Describes an address pin for the map; as a MapMarker it can be a route endpoint.
 */
package app.map.models

import app.address.DomainCoordinates
import app.map.models.MapMarkerChip

/**
 * Only description, type and chip lack defaults; position defaults to null.
 */
data class AddressMapMarkerModel constructor(
    override val position: DomainCoordinates? = null,
    val onClick: MapMarkerOnClickListener? = null,
    val description: String,
    val type: MarkerType,
    val direction: Direction = Direction.BOTTOM,
    val chip: MapMarkerChip,
    val isVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isLocationOnly: Boolean = false,
    val isGooglePlusCode: Boolean = false
) : MapMarker
