/*
 * A section header row in the address suggestions list, wrapping its header cell.
 */
package listitem

import cellmodel.HeaderCellModel

data class AutoCompleteHeaderItem(val headerCell: HeaderCellModel) : AutoCompleteListItem
