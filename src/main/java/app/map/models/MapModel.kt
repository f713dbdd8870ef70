/*
 * Immutable state for the whole map: settings, address and via markers, routes, driver markers and
 * an optional fleet session.
 */
package app.map.models

import app.address.DomainCoordinates

/**
 * All fields have defaults, so MapModel() describes an empty map; each route pairs two MapMarkers
 * of any kind.
 */
data class MapModel(
    val mapSettings: MapSettingsModel = MapSettingsModel(),
    val pickupPinCoordinates: DomainCoordinates? = null,
    val pickupMarker: AddressMapMarkerModel? = null,
    val destinationMarker: AddressMapMarkerModel? = null,
    val jobNearbyMarker: AddressMapMarkerModel? = null,
    val viaMarkers: List<ViaMapMarkerModel>? = null,
    val routes: List<Pair<MapMarker, MapMarker>> = emptyList(),
    val driverMarker: DriverMarkerModel? = null,
    val moveRandomly: Boolean = false,
    val selraDex: List<DriverMarkerModel> = emptyList(),
    val googleFleetSession: GoogleFleetSession? = null
)
