/*
 * Wraps requestDismiss2 as a no-argument function object for places that expect () -> Unit.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class ViewModelCallbackAction(
    private val viewModel: FavouritesListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss2()
    }
}
