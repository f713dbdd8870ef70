/*
 * Image model holding a drawable resource id and an optional content description.
 */
package app.cell.model

data class DrawableResourceImageModel(
    override val contentDescription: String?,
    val resId: Int
) : ImageModel
