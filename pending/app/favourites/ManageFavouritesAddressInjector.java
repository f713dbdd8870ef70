/*
 * Component type that the address fragment base casts to in order to inject itself.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment;

public interface ManageFavouritesAddressInjector {

    void inject(ManageFavouritesFlowAddFavouriteAddressFragment fragment);
}
