/*
 * Pairs an ordered list of autocomplete rows with an optional address source.
 */
package app.address2

import app.address.AddressSource

data class AddressAutoCompleteItems(
	val items: List<AddressAutoCompleteItem>,
	val source: AddressSource?
)
