/*
 * Ignores the Throwable it receives and re-binds the view model's state.
 */
package fees.tooltip

internal class ErrorHandlerFunction(
    private val viewModel: FeesTooltipViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.bindState()
    }
}
