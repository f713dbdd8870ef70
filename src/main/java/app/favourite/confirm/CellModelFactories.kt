package app.favourite.confirm

import cellmodel.ActionableTextModel
import cellmodel.IconModel

// The cell models under the argument names the favourite confirm screen uses.

internal fun ActionableTextModel(text: String, isEnabled: Boolean, onClick: () -> Unit): ActionableTextModel =
    ActionableTextModel(text = text, enabled = isEnabled, onClick = onClick)

internal fun IconModel(icon: Int, onClick: (() -> Unit)?): IconModel = IconModel(resourceId = icon, onClick = onClick)
