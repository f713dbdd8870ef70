/*
 * Rating bar state: current rating, star count and a Float callback for changes.
 */
package app.cell.model

data class RatingBarModel(
    val rating: Float,
    val numStars: Int,
    val onRatingChanged: (Float) -> Unit
)
