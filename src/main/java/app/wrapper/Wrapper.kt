/*
 * Exposes the given flow launcher implementation only through its FlowLauncher interface.
 */
package app.wrapper

import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl

class Wrapper(flowNavigator: FlowLauncherImpl) {
    val flowNavigator: FlowLauncher = flowNavigator
}
