/*
 * Entry point through which a component fills the add-favourite flow activity's dependencies.
 */
package app.presentation.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;

public interface FavouritesInjector {
    void injectAddFavouriteFlowActivity(AddFavouriteFlowActivity activity);
}
