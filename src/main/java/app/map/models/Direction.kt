/*
 * A two-value enum naming a top or a bottom side.
 */
package app.map.models

enum class Direction {
    TOP,
    BOTTOM
}
