/*
 * Autocomplete row carrying a recent entry, always with a non-null id.
 */
package app.address2

import domain.recents.DomainRecent

data class AddressAutoCompleteRecent(
	override val id: String,
	val recent: DomainRecent
) : AddressAutoCompleteItem
