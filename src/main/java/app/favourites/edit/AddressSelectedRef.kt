/*
 * Re-applies the current favourite's type through onTypeChanged; a null favourite passes null.
 */
package app.favourites.edit

internal class AddressSelectedRef(private val viewModel: EditFavouriteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onTypeChanged(viewModel.favourite?.type)
    }
}
