/*
 * Toolbar display state in which every field is optional and defaults to null, including the
 * title, navigation icon, action and color.
 */
package app.cell.model

import cellmodel.ActionableTextModel
import cellmodel.IconModel
import androidx.compose.ui.graphics.Color

data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
    val color: Color? = null
)
