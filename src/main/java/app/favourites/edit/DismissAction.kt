/*
 * Forwards to requestDismiss, which invokes the view model's onDismiss callback.
 */
package app.favourites.edit

class DismissAction(private val viewModel: EditFavouriteViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.requestDismiss()
    }
}
