/*
 * Entry point through which a component fills the manage-favourites flow activity's dependencies.
 */
package app.presentation.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;

public interface FavouritesListInjector {
    void injectManageFavouritesFlowActivity(ManageFavouritesFlowActivity activity);
}
