/*
 * Autocomplete row carrying a saved favourite, always with a non-null id.
 */
package app.address2

import com.belronex.core.domain.model.favourites.DomainFavourite

data class AddressAutoCompleteFavourite(
	override val id: String,
	val favourite: DomainFavourite
) : AddressAutoCompleteItem
