/*
 * Autocomplete row for adding a favourite of a type; id optional.
 */
package app.address2

import com.belronex.core.domain.model.favourites.DomainFavouriteType

data class AddressAutoCompleteAddFavourite(
	override val id: String? = null,
	val type: DomainFavouriteType
) : AddressAutoCompleteItem
