/*
 * Autocomplete section header row of a given type, id optional.
 */
package app.address2

import autocomplete.AutoCompleteHeaderType

data class AddressAutoCompleteHeader(
	override val id: String? = null,
	val type: AutoCompleteHeaderType
) : AddressAutoCompleteItem
