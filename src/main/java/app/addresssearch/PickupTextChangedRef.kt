package app.addresssearch

class PickupTextChangedRef(private val viewModel: AddressViewModel) : Function2<String, Any?, Unit> {

    override fun invoke(newText: String, extra: Any?) {
        // 1. Update the description in the ViewModel
        viewModel.updatePickupDescription(newText)

        // 2. Fetch suggestions based on the new text
        viewModel.fetchSuggestions(newText)
    }
}
