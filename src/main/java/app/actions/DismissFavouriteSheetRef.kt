/*
 * Internal no-argument callback that casts the ManageFavouritesNavigator to ManageFavouritesView
 * and calls its dismiss.
 */
package app.actions

import app.navigation3.ManageFavouritesNavigator
import app.navigation3.ManageFavouritesView

internal class DismissFavouriteSheetRef(
  private val receiver: ManageFavouritesNavigator,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as ManageFavouritesView).dismiss()
}
