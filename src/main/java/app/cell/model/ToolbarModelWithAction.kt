package app.cell.model

import cellmodel.ActionableTextModel
import cellmodel.IconModel

/** A toolbar with a back icon, a title and one action, as the favourite confirm screen builds it. */
fun ToolbarModel(navBack: IconModel?, title: String?, actionableText: ActionableTextModel?): ToolbarModel =
    ToolbarModel(title = title, toolbarNavigationIconModel = navBack, toolbarAction = actionableText)
