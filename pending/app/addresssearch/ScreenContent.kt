package app.addresssearch

import addressSuggestions.AddressSuggestions
import r0.Composer

class ScreenContent(
    private val viewModel: BaseAddressSearchFragment<AddressViewModel>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips the content when the composer reports nothing changed
        if ((p2 and 11) != 2 || !p1.s()) {
            AddressSuggestions(viewModel.viewModel.suggestionsLiveData, null, p1, 8, 2)
        } else {
            p1.w()
        }
    }
}
