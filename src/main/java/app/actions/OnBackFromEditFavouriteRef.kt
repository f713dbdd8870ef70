/*
 * No-argument callback that casts its ManageFavouritesNavigator to ManageFavouritesView and runs
 * onBackFromEditFavourite.
 */
package app.actions

import app.navigation3.ManageFavouritesNavigator
import app.navigation3.ManageFavouritesView

public class OnBackFromEditFavouriteRef(
  private val receiver: ManageFavouritesNavigator,
) : () -> Unit {
  public override fun invoke(): Unit = (receiver as ManageFavouritesView).onBackFromEditFavourite()
}
