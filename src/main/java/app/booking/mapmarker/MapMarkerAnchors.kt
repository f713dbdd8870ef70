package app.booking.mapmarker

import app.map.models.Direction

// The marker's anchor, the tip of its arrow: at the top or at the bottom of its picture
fun getAnchor(direction: Direction): Pair<Float, Float> {
    return when (direction) {
        Direction.TOP -> 0.5f to 0.1f
        Direction.BOTTOM -> 0.5f to 0.9f
    }
}
