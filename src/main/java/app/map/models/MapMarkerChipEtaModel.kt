/*
 * Marker chip carrying an ETA, which may be null, plus a visibility flag.
 */
package app.map.models

import app.map.models.MapMarkerChip

data class MapMarkerChipEtaModel(
    override val canShow: Boolean,
    val eta: Int?
) : MapMarkerChip()
