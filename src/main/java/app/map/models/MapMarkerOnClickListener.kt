package app.map.models

@JvmInline
value class MapMarkerOnClickListener constructor(val onClick: () -> Unit) : () -> Unit {
    // the map's marker cards (app/booking/mapmarker/MapMarkerComposables.kt) take the listener as their click
    override fun invoke() = onClick()
}
