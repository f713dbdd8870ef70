/*
 * Wraps EditPrebookingViewModel.requestEditDate as a no-argument () -> Unit callback.
 */
package app.prebooking

internal class EditDateRef(
    private val viewModel: EditPrebookingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestEditDate()
    }
}
