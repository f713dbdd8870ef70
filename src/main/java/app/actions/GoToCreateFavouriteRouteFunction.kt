/*
 * Callback that routes a CreateFavourite action to the settings flow by calling navigateTo on the
 * navigator as SettingsFlowNavigator.
 */
package app.actions

import app.events.Action.CreateFavourite
import app.navigation3.SettingsFlowNavigator
import app.navigation3.SettingsFlowNavigatorImpl

class GoToCreateFavouriteRouteFunction(
    private val receiver: SettingsFlowNavigatorImpl
) : Function1<CreateFavourite, Unit> {
    override fun invoke(p1: CreateFavourite) {
        (receiver as SettingsFlowNavigator).navigateTo(p1)
    }
}
