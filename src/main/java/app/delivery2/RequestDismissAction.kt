/*
 * No-argument callback that forwards to the view model's requestDismiss each time it runs.
 */
package app.delivery2

internal class RequestDismissAction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
