/*
 * An icon by resource id; size, description and click handler default to null.
 */
package cellmodel

import androidx.compose.ui.unit.Dp

data class IconModel(
    val resourceId: Int,
    val size: Dp? = null,
    val contentDescription: String? = null,
    val onClick: (() -> Unit)? = null,
)
