/*
 * Injection entry point that the generated component is cast to in order to fill a
 * FavouriteActionsBottomSheetFragment.
 */
package app.favourites2;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment;

public interface FavouriteActionsInjector {
    void injectFavouriteActions(FavouriteActionsBottomSheetFragment favouriteActionsBottomSheetFragment);
}
