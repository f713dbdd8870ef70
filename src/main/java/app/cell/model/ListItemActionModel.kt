/*
 * Describes one list-item action: label, icon, type and click callback, all required.
 */
package app.cell.model

import cellmodel.IconModel

data class ListItemActionModel (
    val text: String,
    val onClick: () -> Unit,
    val icon: IconModel,
    val type: ListItemActionType,
)
