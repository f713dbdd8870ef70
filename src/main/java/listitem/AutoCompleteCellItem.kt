/*
 * An address suggestion row: its id, its cell and its search action type.
 */
package listitem

import cellmodel.CellModel

data class AutoCompleteCellItem(
    val id: String,
    val cell: CellModel,
    val actionType: SearchActionType,
) : AutoCompleteListItem
