/*
 * Wraps EditPrebookingViewModel.requestEditDestinationAddress as a no-argument () -> Unit
 * callback.
 */
package app.prebooking

internal class EditDestinationAddressRef(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestEditDestinationAddress()
    }
}
