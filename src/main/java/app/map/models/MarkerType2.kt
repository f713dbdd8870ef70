package app.map.models

// The name the booking's view model and the map's marker cards (app/booking/mapmarker/MapMarkerComposables.kt) import
// the marker's type under.
typealias MarkerType2 = MarkerType
