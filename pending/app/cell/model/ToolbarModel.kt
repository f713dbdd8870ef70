package app.cell.model

import cellmodel.ActionableTextModel
import cellmodel.IconModel
import k1.u_2

data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
    val color: u_2? = null
)
