/*
 * Wraps a PrebookingViewModel as a () -> Unit that forwards to onAction().
 */
package prebooking

class OnConfirmAction (
    private val viewModel: PrebookingViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onAction()
}
