/*
 * Handles back navigation by asking the view model to dismiss.
 */
package app.favourite.confirm

internal class RefreshAction(
    private val viewModel: ConfirmFavouriteViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
