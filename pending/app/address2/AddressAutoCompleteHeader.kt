package app.address2

data class AddressAutoCompleteHeader(
	override val id: String? = null,
	val type: SuggestionType
) : AddressAutoCompleteItem
