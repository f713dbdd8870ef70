/*
 * Component type that the add-flow confirm base casts to for injection.
 */
package app.favourites;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment;

public interface AddFavouriteConfirmInjector {

    void inject(AddFavouriteFlowConfirmFavouriteFragment fragment);
}
