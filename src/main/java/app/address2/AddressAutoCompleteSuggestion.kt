/*
 * Autocomplete row carrying a suggested address, always with a non-null id.
 */
package app.address2

import com.belronex.core.domain.model.address.DomainAddress

data class AddressAutoCompleteSuggestion(
	override val id: String,
	val address: DomainAddress
) : AddressAutoCompleteItem
