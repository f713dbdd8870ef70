/*
 * Exposes the given FlowLauncherImpl only through its FlowLauncher interface type.
 */
package app.config2

import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl

class ConfigHolder(flowLauncher: FlowLauncherImpl) {
    val flowLauncher: FlowLauncher = flowLauncher
}
