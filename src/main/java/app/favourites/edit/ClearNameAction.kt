/*
 * Clears the name by passing an empty string to updateName.
 */
package app.favourites.edit

class ClearNameAction(private val viewModel: EditFavouriteViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.updateName("")
    }
}
