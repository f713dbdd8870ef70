/*
 * Component type that the add-flow address base casts to when injecting itself.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment;

public interface AddFavouriteAddressInjector {

    void inject(AddFavouriteFlowAddFavouriteAddressFragment fragment);
}
