/*
 * Wraps the search view model's dismiss request as a no-argument callback.
 */
package app.addresssearch

class SearchDismissFunction(private val viewModel: SearchAddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
