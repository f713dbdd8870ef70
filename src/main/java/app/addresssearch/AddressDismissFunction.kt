/*
 * Wraps the view model's dismiss request as a no-argument callback.
 */
package app.addresssearch

class AddressDismissFunction(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
