package app.placeholder

import app.navigation2.FlowLauncherImpl

/**
 * Holder that only receives the flow launcher on construction and keeps no state.
 *
 * @see [FlowLauncherImpl]
 */
class PlaceholderHolder (
    flowLauncher: FlowLauncherImpl
)
