/*
 * Declares the navigation the settings screen requests: starting favourite creation or editing,
 * and closing the screen.
 */
package app.navigation3

import app.events.Action
import app.navigation2.NavigationEventHandler

interface SettingsFlowNavigator : NavigationEventHandler {
    fun navigateTo(params: Action.CreateFavourite)
    fun navigateToDetails(params: Action.EditFavourite)
    fun dismiss()
}
