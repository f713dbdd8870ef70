/*
 * Records text typed into a via field. It finds the entry whose input tag matches, replaces it
 * with a copy carrying the new text and the same resolved address, republishes the field list, and
 * requests suggestions for the text.
 */
package app.addresssearch

class ViaTextChangedFunction(private val viewModel: AddressViewModel) :
    Function2<String, Any?, Unit> {
    override fun invoke(text: String, tag: Any?) {
        val index = viewModel.selectedAddresses.indexOfFirst {
            it.first.inputFieldModel.tag == tag
        }
        // An unknown tag changes nothing and fetches no suggestions.
        if (index != -1) {
            val findVia = viewModel.selectedAddresses[index]
            val updatedVia = Pair(
                first = findVia.first.copy(
                    inputFieldModel = findVia.first.inputFieldModel.copy(
                        value = text
                    )
                ),
                second = findVia.second
            )
            viewModel.selectedAddresses[index] = updatedVia
            viewModel.suggestionItems.value =
                viewModel.selectedAddresses.map { it.first }
            viewModel.fetchSuggestions(text)
        }
    }
}
