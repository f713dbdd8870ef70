/*
 * Holds only the activity context provider; it declares no methods at all.
 */
package app.navigation.help

import lifecycle.ActivityContextProvider

class HelpNavigator(
    val contextProvider: ActivityContextProvider,
)
