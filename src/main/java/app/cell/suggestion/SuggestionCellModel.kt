package app.cell.suggestion

/** A row of the address-search list: the suggestion mapper's list item. */
typealias SuggestionCellModel = listitem.AutoCompleteListItem
