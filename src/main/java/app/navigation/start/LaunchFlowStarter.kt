/*
 * Wraps the launcher coordinator as a single public property, nothing more.
 */
package app.navigation.start

import app.navigation.flow.LauncherCoordinator

class LaunchFlowStarter(
    val launcherCoordinator: LauncherCoordinator,
)
