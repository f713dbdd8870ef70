/*
 * Keeps an ActivityContextProvider as a property and declares no methods.
 */
package app.system.settings

import lifecycle.ActivityContextProvider

class PlayServicesChecker(
    val contextProvider: ActivityContextProvider,
)
