/*
 * Callback that forwards an Action.EditFavourite to SettingsFlowNavigator.navigateToDetails,
 * casting the SettingsFlowNavigatorImpl receiver first.
 */
package app.actions

import app.navigation3.SettingsFlowNavigator
import app.navigation3.SettingsFlowNavigatorImpl
import app.events.Action

class GoToEditFavouriteRef(
  private val receiver: SettingsFlowNavigatorImpl,
) : (Action.EditFavourite) -> Unit {
  override fun invoke(p1: Action.EditFavourite):
    Unit = (receiver as SettingsFlowNavigator).navigateToDetails(p1)
}
