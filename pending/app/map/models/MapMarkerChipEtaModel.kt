package app.map.models

import e9.MapMarkerChip

data class MapMarkerChipEtaModel(
    override val canShow: Boolean,
    val eta: Int?
) : MapMarkerChip()
