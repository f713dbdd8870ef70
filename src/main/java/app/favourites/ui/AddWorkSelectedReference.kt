/*
 * Turns a receiver into an Int callback that forwards to onAddWorkSelected; any other receiver,
 * including null, makes the cast throw.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class AddWorkSelectedReference(private val receiver: Any?) :
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        (receiver as FavouritesListViewModel).onAddWorkSelected(p1)
    }
}
