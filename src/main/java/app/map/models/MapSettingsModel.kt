/*
 * Display and interaction switches for the map, plus optional starting coordinates.
 */
package app.map.models

import app.address.DomainCoordinates

/**
 * Defaults turn every feature off except shouldRecenter, which is true.
 */
data class MapSettingsModel(
    val currentLocationEnabled: Boolean = false,
    val shouldSetDefaultZoom: Boolean = false,
    val gestureEnabled: Boolean = false,
    val mapMarkersClickable: Boolean = false,
    val isIndoorLevelPickerEnabled: Boolean = false,
    val initialCoordinates: DomainCoordinates? = null,
    val shouldRecenter: Boolean = true
)
