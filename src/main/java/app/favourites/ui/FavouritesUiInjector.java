/*
 * An injection contract: an implementer supplies dependencies to a FavouritesListFragment through
 * its single method.
 */
package app.favourites.ui;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;

public interface FavouritesUiInjector {
    void injectFavouritesListFragment(FavouritesListFragment favouritesListFragment);
}
