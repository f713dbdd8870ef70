/*
 * On each text change, stores the new destination text, then requests suggestions for it.
 */
package app.addresssearch

class DestinationTextChangedFunction(
    private val viewModel: AddressViewModel
) : Function2<String, Any?, Unit> {

    override fun invoke(text: String, source: Any?) {
        viewModel.updateDestination(text)

        viewModel.fetchSuggestions(text)
    }
}
