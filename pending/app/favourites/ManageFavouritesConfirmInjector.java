/*
 * Component type that the confirm fragment base casts to before injecting itself.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowConfirmFavouriteFragment;

public interface ManageFavouritesConfirmInjector {

    void inject(ManageFavouritesFlowConfirmFavouriteFragment fragment);
}
