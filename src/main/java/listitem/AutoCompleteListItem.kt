package listitem

/** One row of the address suggestions list: a section header or an address cell. */
sealed interface AutoCompleteListItem
