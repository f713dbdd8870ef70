package app.map.models

enum class MarkerType {
    PICKUP,
    DESTINATION,
    JOB_NEARBY
}
