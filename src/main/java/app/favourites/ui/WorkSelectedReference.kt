/*
 * Turns a receiver into an Int callback that forwards to onWorkSelected; any other receiver,
 * including null, makes the cast throw.
 */
package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

class WorkSelectedReference(private val receiver: Any?) :
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        (receiver as FavouritesListViewModel).onWorkSelected(p1)
    }
}
