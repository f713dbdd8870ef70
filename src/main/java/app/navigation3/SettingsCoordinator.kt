package app.navigation3

import app.events.Action
import appexit.FlowLauncher

/**
 * Opens the app's main flow with the action that a settings screen asks for.
 */
class SettingsCoordinator(
    private val flowLauncher: FlowLauncher,
) {

    fun start(params: Action) {
        flowLauncher.openFlow(false, params)
    }
}
