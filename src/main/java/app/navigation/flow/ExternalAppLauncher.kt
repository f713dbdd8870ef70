/*
 * Keeps the activity context provider; it declares no methods of its own.
 */
package app.navigation.flow

import lifecycle.ActivityContextProvider

class ExternalAppLauncher(
    val contextProvider: ActivityContextProvider,
)
