/*
 * Component type that the favourite-actions sheet base casts to before injecting itself.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment;

public interface FavouriteActionsSheetInjector {

    void inject(FavouriteActionsBottomSheetFragment fragment);
}
