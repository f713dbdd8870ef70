/*
 * Chip with an image, a click handler and a badge that is hidden by default.
 */
package app.cell.model

data class ChipModel(
    val image: ImageModel,
    val iconOnly: Boolean = false,
    val onClick: () -> Unit,
    val badge: BadgeModel = BadgeModel()
)
