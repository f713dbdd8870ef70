/*
 * Carries only the activity context provider, with no methods of its own.
 */
package app.navigation.settings

import lifecycle.ActivityContextProvider

class SettingsNavigator(
    val contextProvider: ActivityContextProvider,
)
