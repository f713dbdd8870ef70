/*
 * Adapts the view model into a click handler that calls its onAction().
 */
package prebooking

class OnCancelAction (
    private val viewModel: PrebookingViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onAction()
}
