/*
 * Adapts RideTabsViewModel.requestDismiss into a plain no-argument callback for views.
 */
package app.history.hilt

class RideTabsDismissReference(
    private val viewModel: RideTabsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }
}
