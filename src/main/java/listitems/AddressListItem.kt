package listitems

/** A row of the address-search list: the suggestion mapper's list item. */
typealias AddressListItem = listitem.AutoCompleteListItem
