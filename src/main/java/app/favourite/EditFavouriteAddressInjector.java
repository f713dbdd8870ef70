/*
 * HiltEditFavouriteAddressFragment casts a()'s result to this to inject
 * EditFavouriteAddressFragment instances.
 */
package app.favourite;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment;

public interface EditFavouriteAddressInjector {
    void inject(EditFavouriteAddressFragment editFavouriteAddressFragment);
}
