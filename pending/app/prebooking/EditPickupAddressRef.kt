/*
 * Wraps EditPrebookingViewModel.requestEditPickupAddress as a no-argument () -> Unit callback.
 */
package app.prebooking

internal class EditPickupAddressRef(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestEditPickupAddress()
    }
}
