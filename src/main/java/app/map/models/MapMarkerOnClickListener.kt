package app.map.models

@JvmInline
value class MapMarkerOnClickListener constructor(val onClick: () -> Unit)
