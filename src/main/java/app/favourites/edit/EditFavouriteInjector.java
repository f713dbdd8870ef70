/*
 * Declares the one call the base class makes to inject an EditFavouriteFragment.
 */
package app.favourites.edit;

import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment;

public interface EditFavouriteInjector {
  void inject(EditFavouriteFragment hiltBaseFragment);
}
